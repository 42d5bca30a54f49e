/*
 * Builds a FilterMapViewModel for Koin, pulling a ConfigsRepository and a Geocoder from the
 * current scope.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.main.FilterMapViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterMapViewModelFactory : Function2<Scope, ParametersHolder, FilterMapViewModel> {
  /**
   * Parameters are ignored, and both dependencies come from unqualified bindings.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): FilterMapViewModel =
      FilterMapViewModel(scope.get<ConfigsRepository>(null, null), scope.get<Geocoder>(null, null))

}
