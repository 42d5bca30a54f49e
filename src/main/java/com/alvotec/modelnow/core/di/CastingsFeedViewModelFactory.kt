/*
 * Builds a CastingsFeedViewModel for Koin from the scope's CastingRepository and UserRepository.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CastingsFeedViewModelFactory : Function2<Scope, ParametersHolder, CastingsFeedViewModel> {
  /**
   * If either repository has no binding in the scope, Koin's get throws before the view model is
   * created.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): CastingsFeedViewModel =
      CastingsFeedViewModel(scope.get<CastingRepository>(null, null), scope.get<UserRepository>(null, null))

}
