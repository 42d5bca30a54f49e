/*
 * Constructs a LoginEmailViewModel from the AuthRepository and UserRepository registered in the
 * Koin scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginEmailViewModelFactory : Function2<Scope, ParametersHolder, LoginEmailViewModel> {
  /**
   * No qualifier or parameters are passed to either lookup, so the default binding of each
   * repository is injected.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): LoginEmailViewModel =
      LoginEmailViewModel(scope.get<AuthRepository>(null, null), scope.get<UserRepository>(null, null))

}
