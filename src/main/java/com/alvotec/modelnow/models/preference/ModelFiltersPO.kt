/*
 * Holds a user's model search filter choices as mutable, all-optional fields. Single choices are
 * nullable, multi-choice ones sit in insertion-ordered sets, and ranges are stored as pairs of
 * enum bounds. hasFilters reports whether anything at all is selected.
 */
package com.alvotec.modelnow.models.preference

/**
 * Every field defaults to null or an empty set, so a no-argument instance stands for no filters.
 */
data class ModelFiltersPO(
    var selectedCountry: FiltersAndConfigsPO.ModelFilters.Country? = null,
    var selectedCity: String? = null,
    var selectedLatitude: Float? = null,
    var selectedLongitude: Float? = null,
    var selectedRadius: Int? = null,
    var selectedGender: FiltersAndConfigsPO.ModelFilters.Gender? = null,
    var selectedEthnicities:  LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Ethnicity> = linkedSetOf(),
    var selectedDisciplines:  LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Discipline> = linkedSetOf(),
    var selectedHairColors:  LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Hair> = linkedSetOf(),
    var selectedHeights: Pair<FiltersAndConfigsPO.ModelFilters.Height, FiltersAndConfigsPO.ModelFilters.Height>? = null,
    var selectedShoes: Pair<FiltersAndConfigsPO.ModelFilters.Shoes, FiltersAndConfigsPO.ModelFilters.Shoes>? = null,
    var selectedAges: Pair<FiltersAndConfigsPO.ModelFilters.Age, FiltersAndConfigsPO.ModelFilters.Age>? = null
) {
    fun hasFilters(): Boolean {
        // Returns true as soon as any nullable field is non-null or any set has an entry. A set
        // emptied back to zero entries counts as unfiltered. A pair counts whenever it is
        // non-null, even when both ends hold the same value.
        return selectedCountry != null || selectedCity != null || selectedLatitude != null || selectedLongitude != null ||
                selectedRadius != null || selectedGender != null || selectedEthnicities.isNotEmpty() ||
                selectedDisciplines.isNotEmpty() || selectedHairColors.isNotEmpty() || selectedHeights != null ||
                selectedShoes != null || selectedAges != null
    }
}
