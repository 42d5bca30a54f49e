/*
 * Builds a ConfigsRepository for Koin from the configuration API service, Preference and Gson
 * registered in the resolving scope.
 */
package com.alvotec.modelnow.core.di

import com.google.gson.Gson
import com.alvotec.modelnow.core.network.apiServices.ConfigurationApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigsRepositoryDefinition : (Scope, ParametersHolder) -> ConfigsRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigsRepository {
        // Named arguments keep the mapping independent of constructor order. If any of the three
        // types has no definition, Koin fails when this repository is first resolved, not when the
        // module loads.
        return ConfigsRepository(
            configsApiService = scope.get<ConfigurationApiService>(),
            preference = scope.get<Preference>(),
            gson = scope.get<Gson>()
        )
    }
}
