/*
 * Creates an EditProProfileViewModel for Koin, resolving the model, configs and user repositories
 * and a Geocoder from the scope in that order.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditProProfileViewModelFactory : Function2<Scope, ParametersHolder, EditProProfileViewModel> {
  /**
   * Only scope bindings feed the constructor, so values passed through the parameters holder are
   * dropped, and every call yields a new view model.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): EditProProfileViewModel =
      EditProProfileViewModel(scope.get<ModelRepository>(null, null), scope.get<ConfigsRepository>(null, null),
      scope.get<UserRepository>(null, null),
      scope.get<Geocoder>(null, null))

}
