/*
 * Koin factory for SignUpEmailViewModel, whose only dependency is the authentication repository
 * taken from the scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignUpEmailViewModelDefinition : Function2<Scope, ParametersHolder, SignUpEmailViewModel> {
    /**
     * Throws an exception at creation time if AuthRepository has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SignUpEmailViewModel =
        SignUpEmailViewModel(
            scope.get<AuthRepository>()
        )

}
