/*
 * Builds a CastingsFilterAndSortViewModel, taking a ConfigsRepository and the Android Geocoder
 * from the Koin scope.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFilterAndSortViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CastingsFilterAndSortViewModelFactory : Function2<Scope, ParametersHolder, CastingsFilterAndSortViewModel> {
  /**
   * Geocoder must be registered in the scope as its own binding, and the parameters holder is
   * ignored.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): CastingsFilterAndSortViewModel =
      CastingsFilterAndSortViewModel(scope.get<ConfigsRepository>(null, null), scope.get<Geocoder>(null, null))

}
