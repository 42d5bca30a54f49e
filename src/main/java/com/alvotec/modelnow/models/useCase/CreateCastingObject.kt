package com.alvotec.modelnow.models.useCase

import android.location.Address
import com.alvotec.modelnow.models.network.requests.CreateCastingRequest
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.Continent
import com.alvotec.modelnow.utils.WorldWide
import com.alvotec.modelnow.utils.extentions.SERVER_DATE_FORMAT
import com.alvotec.modelnow.utils.extentions.formatDate
import java.util.Date

/**
 * The input of the three create casting pages, collected until the casting is published.
 */
class CreateCastingObject {
    var title: String? = null
    var description: String? = null
    var country: FiltersAndConfigsPO.ModelFilters.Country? = null
    var city: Address? = null
    var continent: Continent? = null
    var isWorldwide: Boolean = false
    var preferences: Preferences? = null
    var paymentType: String? = null
    var paymentDescription: String? = null
    var castingEndDate: Date? = null
    var imageIds: List<String>? = null
    var modelId: String? = null

    /**
     * Ranges hold the keys of the chosen ages / heights; genders the gender keys.
     */
    class Preferences {
        var genders: List<String>? = null
        var agesRange: Pair<Int?, Int?>? = null
        var heightRange: Pair<Int?, Int?>? = null
        var ethnicityIds: List<Int>? = null
    }
}

/**
 * Builds the POST me/casting request. Worldwide is sent as the WorldWide continent. Preferences
 * become form fields with bracketed keys (e.g. preferences[genders][0]=f); unset values are left
 * out, so the map is never null.
 */
fun CreateCastingObject.build(): CreateCastingRequest {
    val preferencesMap = HashMap<String, Any>()
    preferences?.let { prefs ->
        prefs.genders?.forEachIndexed { index, gender ->
            preferencesMap["preferences[genders][$index]"] = gender
        }
        prefs.agesRange?.first?.let { preferencesMap["preferences[age_min]"] = it }
        prefs.agesRange?.second?.let { preferencesMap["preferences[age_max]"] = it }
        prefs.heightRange?.first?.let { preferencesMap["preferences[height_min]"] = it }
        prefs.heightRange?.second?.let { preferencesMap["preferences[height_max]"] = it }
        prefs.ethnicityIds?.forEachIndexed { index, ethnicityId ->
            preferencesMap["preferences[ethnicities][$index]"] = ethnicityId
        }
    }
    val location = city?.takeIf { it.hasLatitude() && it.hasLongitude() }
    return CreateCastingRequest(
        title = title,
        description = description,
        countryName = country?.name,
        countryIso = country?.iso,
        cityName = city?.locality,
        stateName = city?.adminArea,
        countyName = city?.subAdminArea,
        latitude = location?.latitude?.toFloat(),
        longitude = location?.longitude?.toFloat(),
        continentIso = if (isWorldwide) WorldWide.iso else continent?.iso,
        castingEndDate = castingEndDate?.formatDate(SERVER_DATE_FORMAT),
        paymentType = paymentType,
        paymentDescription = paymentDescription,
        imageIds = imageIds,
        preferences = preferencesMap,
        modelId = modelId
    )
}
