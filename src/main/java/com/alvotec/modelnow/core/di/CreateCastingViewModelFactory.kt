/*
 * Assembles a CreateCastingViewModel from four scope lookups: the configs, user and casting
 * repositories plus a Geocoder, passed in that order.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.CreateCastingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateCastingViewModelFactory : Function2<Scope, ParametersHolder, CreateCastingViewModel> {
  /**
   * Each lookup uses the default binding with no qualifier, and none of the caller's parameters
   * reach the view model.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): CreateCastingViewModel =
      CreateCastingViewModel(scope.get<ConfigsRepository>(null, null), scope.get<UserRepository>(null, null),
      scope.get<CastingRepository>(null, null), scope.get<Geocoder>(null,
      null))

}
