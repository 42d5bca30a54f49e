/*
 * Builds a RateModelsViewModel for Koin from the ModelRepository and UserRepository found in the
 * scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.RateModelsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RateModelsViewModelFactory : Function2<Scope, ParametersHolder, RateModelsViewModel> {
  /**
   * Each call yields a new instance, both lookups take the unqualified binding, and the parameters
   * holder is left unused.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): RateModelsViewModel =
      RateModelsViewModel(scope.get<ModelRepository>(null, null), scope.get<UserRepository>(null, null))

}
