/*
 * Builds a LogoutEmailViewModel by resolving the auth, user and token repositories from the Koin
 * scope and passing them in that order.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.TokenRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.LogoutEmailViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogoutEmailViewModelFactory : Function2<Scope, ParametersHolder, LogoutEmailViewModel> {
  /**
   * The caller's parameters are not used, and a missing binding for any of the three makes Koin's
   * get throw.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): LogoutEmailViewModel =
      LogoutEmailViewModel(scope.get<AuthRepository>(null, null), scope.get<UserRepository>(null, null),
      scope.get<TokenRepository>(null, null))

}
