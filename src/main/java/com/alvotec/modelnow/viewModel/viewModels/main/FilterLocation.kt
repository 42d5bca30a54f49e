/*
 * Holds the location part of the model filters as a mutable value that build copies out of a
 * ModelFiltersPO, adding a flag for showing a city error when no city is chosen.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.ModelFiltersPO

data class FilterLocation(
    var country: FiltersAndConfigsPO.ModelFilters.Country? = null,
    var city: String? = null,
    var showCityError: Boolean = false,
    var latitude: Float? = null,
    var longitude: Float? = null,
    var radius: Int? = null
) {
    companion object {
        /**
         * showCityError is true when selectedCity is null or empty, unless ignoreError is set,
         * which forces it to false; e.g. city "" with ignoreError false gives true.
         */
        fun build(modelFiltersPO: ModelFiltersPO, ignoreError: Boolean = false): FilterLocation {
            return FilterLocation(
                country = modelFiltersPO.selectedCountry,
                city = modelFiltersPO.selectedCity,
                showCityError = if (ignoreError) false else modelFiltersPO.selectedCity.isNullOrEmpty(),
                latitude = modelFiltersPO.selectedLatitude,
                longitude = modelFiltersPO.selectedLongitude,
                radius = modelFiltersPO.selectedRadius
            )
        }
    }

    // Instances never compare equal, not even to themselves.
    override fun equals(other: Any?): Boolean {
        return false
    }

    override fun hashCode(): Int {
        // Folds the fields together with the factor 31, each null counting as 0; showCityError is
        // left out, so instances differing only in that flag hash alike.
        var result = country?.hashCode() ?: 0
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (radius ?: 0)
        return result
    }

}
