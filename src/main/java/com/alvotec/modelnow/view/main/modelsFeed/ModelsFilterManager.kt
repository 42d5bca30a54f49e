package com.alvotec.modelnow.view.main.modelsFeed

import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.ModelFiltersPO

class ModelsFilterManager(val preferences: Preference) {

    /**
     * Read again on each access. When nothing is stored, a default is returned but not saved until
     * saveModelFilter runs.
     */
    val modelFiltersPO get() = preferences.modelFiltersPO ?: ModelFiltersPO()

    fun getGenderFromPreferences(): FiltersAndConfigsPO.ModelFilters.Gender =
        modelFiltersPO.selectedGender

    fun getAgesFromPreferences(): Pair<FiltersAndConfigsPO.ModelFilters.Age, FiltersAndConfigsPO.ModelFilters.Age> =
        modelFiltersPO.selectedAges

    fun getHeightsFromPreferences(): Pair<FiltersAndConfigsPO.ModelFilters.Height, FiltersAndConfigsPO.ModelFilters.Height> =
        modelFiltersPO.selectedHeights

    /**
     * LinkedHashSet keeps the order in which selections were stored.
     */
    fun getEthnicitiesFromPreferences(): LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Ethnicity> =
        modelFiltersPO.selectedEthnicities

    fun getDisciplinesFromPreferences(): LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Discipline> =
        modelFiltersPO.selectedDisciplines

    fun getHairsFromPreferences(): LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Hair> =
        modelFiltersPO.selectedHairColors

    /**
     * Replaces the whole stored filter object, so pass every field, not only the changed ones.
     */
    fun saveModelFilter(modelFiltersPO: ModelFiltersPO) {
        preferences.modelFiltersPO = modelFiltersPO
    }
}
