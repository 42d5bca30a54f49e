/*
 * Reads and writes the saved model filters held in Preference. Every getter goes through
 * getModelFiltersPO, which returns a new default ModelFiltersPO when nothing is stored, so the
 * object itself is never null. Gender, ages and heights may still be null, while the other filters
 * come back as ordered sets. A default is not stored until saveModelFilter is called.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.ModelFiltersPO

class ModelsFilterManager(val preferences: Preference) {

    fun getModelFiltersPO() = preferences.modelFiltersPO ?: ModelFiltersPO()

    fun getGenderFromPreferences(): FiltersAndConfigsPO.ModelFilters.Gender? =
        getModelFiltersPO().selectedGender

    fun getAgesFromPreferences(): Pair<FiltersAndConfigsPO.ModelFilters.Age, FiltersAndConfigsPO.ModelFilters.Age>? =
        getModelFiltersPO().selectedAges

    fun getHeightsFromPreferences(): Pair<FiltersAndConfigsPO.ModelFilters.Height, FiltersAndConfigsPO.ModelFilters.Height>? =
        getModelFiltersPO().selectedHeights

    fun getEthnicitiesFromPreferences(): LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Ethnicity> =
        getModelFiltersPO().selectedEthnicities

    fun getDisciplinesFromPreferences(): LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Discipline> =
        getModelFiltersPO().selectedDisciplines

    fun getHairsFromPreferences(): LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Hair> =
        getModelFiltersPO().selectedHairColors

    /**
     * Overwrites the stored filters as a whole, so a caller changing one filter must pass an
     * object that already holds the others.
     */
    fun saveModelFilter(modelFiltersPO: ModelFiltersPO) {
        preferences.modelFiltersPO = modelFiltersPO
    }
}
