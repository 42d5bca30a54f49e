/*
 * Keeps app state such as tokens, user data, sign-up progress and filter settings in one named
 * SharedPreferences store. Each property is a delegate from the base class keyed by a
 * PreferenceConstants name, with objects converted through the shared Gson instance. Interceptors
 * read `tokens` from here on each request.
 */
package com.alvotec.modelnow.core.preference

import android.content.Context
import com.google.gson.Gson
import com.alvotec.modelnow.models.network.responses.UserResponse
import com.alvotec.modelnow.models.preference.CastingFiltersPO
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.ModelFiltersPO
import com.alvotec.modelnow.models.preference.TokensPO
import com.alvotec.modelnow.models.preference.UserSignUpPO

class Preference(context: Context, val gson: Gson) :
    SharedPreferences(context, PreferenceConstants.PREFERENCE_NAME, gson) {

    /**
     * Delegated to the base class's boolean preference under the first-launch key, so reads and
     * writes go straight through the store.
     */
    var isFirstTimeAppOpened: Boolean by booleanPref(
        PreferenceConstants.KEY_FIRST_TIME_APP_OPEN
    )

    /**
     * Converts by writing the response to JSON and parsing it back as CurrentUserPO, so only
     * fields whose JSON names match are carried over.
     */
    fun mapUserResponseToCurrentUserPo(userResponseJson: UserResponse): CurrentUserPO {
        return gson.fromJson(gson.toJson(userResponseJson) ?: "", CurrentUserPO::class.java)
    }

    var userData: CurrentUserPO? by objectPref(PreferenceConstants.KEY_USER_DATA)

    var tokens: TokensPO? by objectPref(PreferenceConstants.KEY_TOKEN)

    var filtersAndConfigurations: FiltersAndConfigsPO? by objectPref(PreferenceConstants.KEY_FILTERS_AND_CONFIGS)

    var userSignUpObject:UserSignUpPO? by objectPref(PreferenceConstants.KEY_USER_SIGN_UP_OBJECT)

    var modelFiltersPO: ModelFiltersPO? by objectPref(PreferenceConstants.KEY_MODEL_FILTER)

    var castingFiltersPO: CastingFiltersPO? by objectPref(PreferenceConstants.KEY_CASTING_FILTER)

    /**
     * Runs after the delegated properties are set up. It assigns empty filter objects when the
     * delegates return null, so later reads of both filter properties start from a default
     * instance.
     */
    init {
        if(castingFiltersPO == null){
            castingFiltersPO = CastingFiltersPO()
        }

        if(modelFiltersPO == null){
            modelFiltersPO = ModelFiltersPO()
        }

    }


}
