/*
 * Supplies Koin with a CastingDetailsViewModel, resolving a CastingRepository and a UserRepository
 * from the scope in constructor order.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.CastingDetailsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CastingDetailsViewModelFactory : Function2<Scope, ParametersHolder, CastingDetailsViewModel> {
  /**
   * Each call constructs a fresh view model, and both lookups use no qualifier, so the default
   * binding of each type is injected.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): CastingDetailsViewModel =
      CastingDetailsViewModel(scope.get<CastingRepository>(null, null), scope.get<UserRepository>(null, null))

}
