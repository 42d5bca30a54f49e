/*
 * Koin factory for ModelAdditionalInfoViewModel, resolving the configs, auth and user repositories
 * from the scope at the moment the view model is requested.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.ModelAdditionalInfoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModelAdditionalInfoViewModelDefinition : Function2<Scope, ParametersHolder, ModelAdditionalInfoViewModel> {
    /**
     * The arguments are positional, so their order follows the constructor: configs first, then
     * auth, then user.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ModelAdditionalInfoViewModel =
        ModelAdditionalInfoViewModel(
            scope.get<ConfigsRepository>(),
            scope.get<AuthRepository>(),
            scope.get<UserRepository>()
        )

}
