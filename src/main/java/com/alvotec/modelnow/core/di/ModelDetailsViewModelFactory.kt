/*
 * Produces a ModelDetailsViewModel for Koin from the scope's ModelRepository, UserRepository and a
 * Gson instance.
 */
package com.alvotec.modelnow.core.di

import com.google.gson.Gson
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.ModelDetailsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModelDetailsViewModelFactory : Function2<Scope, ParametersHolder, ModelDetailsViewModel> {
  /**
   * Gson is looked up like the repositories, so it must be bound in the scope, and parameters are
   * ignored.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): ModelDetailsViewModel =
      ModelDetailsViewModel(scope.get<ModelRepository>(null, null), scope.get<UserRepository>(null, null),
      scope.get<Gson>(null, null))

}
