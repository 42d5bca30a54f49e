/*
 * Holds the casting search filters a user picked: country, city, coordinates, gender and a set of
 * payment types. Each one is null when unset, and reset() sets all six back to null.
 */
package com.alvotec.modelnow.models.preference

import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.CastingFilters
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters
import java.util.HashSet

class CastingFiltersPO {
    var selectedCountry : ModelFilters.Country? = null
    var selectedCity: String? = null
    /**
     * Latitude and longitude are separate fields, and nothing here checks that both are set
     * together.
     */
    var selectedLatitude : Float? = null
    var selectedLongitude : Float? = null
    var selectedGender: ModelFilters.Gender? = null
    /**
     * Null means no payment filter was chosen, which is a different value from an empty set.
     */
    var selectedPaymentTypes: HashSet<CastingFilters.PaymentType>? = null

    fun reset() {
        selectedCountry  = null
        selectedCity = null
        selectedLatitude = null
        selectedLongitude  = null
        selectedGender = null
        selectedPaymentTypes = null
    }
}
