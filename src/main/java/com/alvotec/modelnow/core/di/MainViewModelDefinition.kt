/*
 * Koin factory for MainViewModel that resolves the configs, user and token repositories from the
 * calling scope and passes them, in that order, to the constructor.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.TokenRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.MainViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    /**
     * Has Koin's definition shape, taking a scope plus parameters and returning the instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel =
        MainViewModel(
            scope.get<ConfigsRepository>(),
            scope.get<UserRepository>(),
            scope.get<TokenRepository>()
        )

}
