/*
 * Koin factory for LoginSignUpViewModel, wiring in the authentication and user repositories
 * resolved from the scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.LoginSignUpViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginSignUpViewModelDefinition : Function2<Scope, ParametersHolder, LoginSignUpViewModel> {
    /**
     * A new view model is built on each call, and resolution throws an exception if either
     * repository is not registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginSignUpViewModel =
        LoginSignUpViewModel(
            scope.get<AuthRepository>(),
            scope.get<UserRepository>()
        )

}
