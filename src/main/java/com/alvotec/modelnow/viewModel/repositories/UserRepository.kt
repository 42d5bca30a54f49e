/*
 * Wraps the user API calls in flows and reads or clears the signed-in user's state held in
 * Preference. Each network method returns a flow that makes its single call only when collected
 * and emits that call's result once, so the caller chooses when and where the request runs. The
 * other methods read and write preference fields directly. Being signed in needs both a non-empty
 * access token and a stored user, so the two clear methods each end the signed-in state on their
 * own.
 */
package com.alvotec.modelnow.viewModel.repositories

import com.alvotec.modelnow.core.network.apiServices.UserApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.SubscriptionRequest
import com.alvotec.modelnow.models.network.requests.UpdateAccountInformationRequest
import com.alvotec.modelnow.models.network.responses.UserResponse
import com.alvotec.modelnow.models.preference.CastingFiltersPO
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.preference.ModelFiltersPO
import kotlinx.coroutines.flow.flow

class UserRepository(
    private val userApiService: UserApiService,
    private val preference: Preference
) {

    /**
     * Nothing is requested until the flow is collected, and collecting it twice calls the API
     * twice.
     */
    suspend fun fetchUserData() = flow {
        emit(userApiService.fetchUserData())
    }

    suspend fun updateAccountInformation(
        accountInformationRequest: UpdateAccountInformationRequest
    ) = flow<NetResult<*>> {
        // The request subtype picks the endpoint. Both send mobile and location fields; model
        // requests add names, gender, ethnicity and height, and member requests add name, website
        // and description. A request of neither subtype completes the flow with no emission.
        when (accountInformationRequest) {
            is UpdateAccountInformationRequest.UpdateModelAccountInformationRequest -> {
                emit(
                    userApiService.updateModelAccountInformation(
                        mobile = accountInformationRequest.mobile,
                        countryName = accountInformationRequest.countryName,
                        cityName = accountInformationRequest.cityName,
                        countryIso = accountInformationRequest.countryIso,
                        stateName = accountInformationRequest.stateName,
                        countyName = accountInformationRequest.countyName,
                        latitude = accountInformationRequest.latitude,
                        longitude = accountInformationRequest.longitude,
                        firstName = accountInformationRequest.firstName,
                        lastName = accountInformationRequest.lastName,
                        displayName = accountInformationRequest.displayName,
                        gender = accountInformationRequest.gender,
                        ethnicityId = accountInformationRequest.ethnicityId,
                        heightId = accountInformationRequest.height
                    )
                )
            }

            is UpdateAccountInformationRequest.UpdateMemberAccountInformationRequest -> {
                emit(
                    userApiService.updateMemberAccountInformation(
                        mobile = accountInformationRequest.mobile,
                        countryName = accountInformationRequest.countryName,
                        cityName = accountInformationRequest.cityName,
                        countryIso = accountInformationRequest.countryIso,
                        stateName = accountInformationRequest.stateName,
                        countyName = accountInformationRequest.countyName,
                        latitude = accountInformationRequest.latitude,
                        longitude = accountInformationRequest.longitude,
                        name = accountInformationRequest.name,
                        website = accountInformationRequest.website,
                        description = accountInformationRequest.description
                    )
                )
            }
        }
    }

    suspend fun registerPurchase(subscriptionRequest: SubscriptionRequest) = flow<NetResult<*>> {
        emit(userApiService.registerPurchase(subscriptionRequest))
    }

    /**
     * The playerId is sent to registerPushToken as the push token for userId.
     */
    suspend fun registerOneSignalPlayerId(playerId: String, userId: String) = flow<NetResult<*>> {
        emit(userApiService.registerPushToken(playerId, userId))
    }

    fun isUserSignedIn(): Boolean {
        // A null tokens object or a null or empty access token counts as signed out, whatever user
        // data is stored.
        return preference.tokens?.accessToken.isNullOrEmpty().not() &&
                (preference.userData != null)
    }

    fun saveUserInPreference(userResponseJson: UserResponse) {
        // The conversion is done by preference, and the result replaces any user stored before.
        preference.userData = preference.mapUserResponseToCurrentUserPo(userResponseJson)
    }

    fun getSignedInUser(): CurrentUserPO? {
        return preference.userData
    }

    fun isPremium(): Boolean {
        // With no stored user this returns false rather than null.
        return getSignedInUser()?.isPremium() == true
    }

    /**
     * Returns null when no user is stored, so callers must tell null apart from false.
     */
    fun isModel(): Boolean? {
        return getSignedInUser()?.isModel()
    }

    fun getUserId(): String? {
        return getSignedInUser()?.getUserId()
    }

    fun clearUserData() {
        preference.userData = null
    }

    fun clearToken() {
        preference.tokens = null
    }


    /**
     * A missing user or a non-model user reads memberTypes. The first entry whose key equals type
     * supplies the label. Missing configuration, a missing list or no match all give an empty
     * string.
     */
    fun getUserType(type: String): String {
        if (isModel() == true) {
            return preference.filtersAndConfigurations?.userTypes?.modelTypes?.firstOrNull {
                it.key == type
            }?.value.orEmpty()
        } else {
            return preference.filtersAndConfigurations?.userTypes?.memberTypes?.firstOrNull {
                it.key == type
            }?.value.orEmpty()
        }
    }

    /**
     * Resets to new default instances rather than null, so later reads still find a filter object.
     */
    fun clearFilters() {
        preference.modelFiltersPO = ModelFiltersPO()
        preference.castingFiltersPO = CastingFiltersPO()
    }

}
