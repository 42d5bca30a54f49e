/*
 * Fetches configuration JSON from the network as a cold flow, stores it in Preference as a
 * FiltersAndConfigsPO built with Gson, and reads filter and user-type lists back from that stored
 * object. A caller must collect the fetch and then pass the JSON to saveFiltersAndConfigs; until
 * then, every list getter returns an empty list.
 */
package com.alvotec.modelnow.viewModel.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.alvotec.modelnow.core.network.apiServices.ConfigurationApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.preference.CastingFiltersPO
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigsRepository constructor(
    private val configsApiService: ConfigurationApiService,
    private val preference: Preference,
    private val gson: Gson
) {
    /**
     * The request runs each time a collector starts, and the raw JsonObject is emitted without
     * parsing.
     */
    suspend fun fetchConfigurations(): Flow<NetResult<JsonObject>> = flow {
        emit(configsApiService.fetchConfigurations())
    }

    fun saveFiltersAndConfigs(filtersAndConfigsJson: JsonObject) {
        // Replaces any stored configuration, converting the JSON through the FiltersAndConfigsPO
        // constructor.
        preference.filtersAndConfigurations = FiltersAndConfigsPO(filtersAndConfigsJson, gson)
    }

    fun getConfigObject() = preference.filtersAndConfigurations

    /**
     * True selects modelTypes and false selects memberTypes; a missing config, section or list
     * yields an empty list, not null.
     */
    fun getUserTypes(shouldGetModelsList: Boolean): List<FiltersAndConfigsPO.UserTypes.UserType> {
        return if (shouldGetModelsList) {
            preference.filtersAndConfigurations?.userTypes?.modelTypes ?: emptyList()
        } else {
            preference.filtersAndConfigurations?.userTypes?.memberTypes ?: emptyList()
        }
    }

    /**
     * Like the getters below, this reads the stored object on every call and falls back to an
     * empty list when any link is null.
     */
    fun getCountries(): List<FiltersAndConfigsPO.ModelFilters.Country> =
        preference.filtersAndConfigurations?.modelFilters?.countries ?: emptyList()

    fun getEthnicityList(): List<FiltersAndConfigsPO.ModelFilters.Ethnicity> =
        preference.filtersAndConfigurations?.modelFilters?.ethnicities ?: emptyList()

    fun getDisciplines(): List<FiltersAndConfigsPO.ModelFilters.Discipline> =
        preference.filtersAndConfigurations?.modelFilters?.disciplines ?: emptyList()

    fun getHeights(): List<FiltersAndConfigsPO.ModelFilters.Height> =
        preference.filtersAndConfigurations?.modelFilters?.heights ?: emptyList()

    fun getShoes(): List<FiltersAndConfigsPO.ModelFilters.Shoes> =
        preference.filtersAndConfigurations?.modelFilters?.shoes ?: emptyList()

    fun getAges(): List<FiltersAndConfigsPO.ModelFilters.Age> =
        preference.filtersAndConfigurations?.modelFilters?.ages ?: emptyList()

    fun getHairColors(): List<FiltersAndConfigsPO.ModelFilters.Hair> =
        preference.filtersAndConfigurations?.modelFilters?.hairs ?: emptyList()

    fun getGenders(): List<FiltersAndConfigsPO.ModelFilters.Gender> =
        preference.filtersAndConfigurations?.modelFilters?.gender ?: emptyList()

    fun getPaymentTypes(): List<FiltersAndConfigsPO.CastingFilters.PaymentType> =
        preference.filtersAndConfigurations?.castingFilters?.paymentTypes ?: emptyList()

    fun saveCastingFilter(castingFiltersPO: CastingFiltersPO?) {
        preference.castingFiltersPO = castingFiltersPO
    }

    /**
     * Never returns null: with nothing saved, it returns a new default CastingFiltersPO without
     * writing it back to Preference.
     */
    fun getCastingFilter(): CastingFiltersPO {
        return preference.castingFiltersPO ?: CastingFiltersPO()
    }
}
