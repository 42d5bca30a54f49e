/*
 * Creates a CastingApplicantsViewModel from a Koin scope, pulling a CastingRepository and a Gson
 * instance from that scope.
 */
package com.alvotec.modelnow.core.di

import com.google.gson.Gson
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.viewModels.main.CastingApplicantsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CastingApplicantsViewModelFactory : Function2<Scope, ParametersHolder, CastingApplicantsViewModel> {
  /**
   * The passed parameters are unused, and a new view model is built on every call.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): CastingApplicantsViewModel =
      CastingApplicantsViewModel(scope.get<CastingRepository>(null, null), scope.get<Gson>(null, null))

}
