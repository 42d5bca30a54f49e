/*
 * Supplies Koin with a MyProfileViewModel built from the UserRepository and ModelRepository in the
 * scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyProfileViewModelFactory : Function2<Scope, ParametersHolder, MyProfileViewModel> {
  /**
   * The user repository goes first and the model repository second here, the reverse of the order
   * used by the RateModels and ModelDetails factories.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): MyProfileViewModel =
      MyProfileViewModel(scope.get<UserRepository>(null, null), scope.get<ModelRepository>(null, null))

}
