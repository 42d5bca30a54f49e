/*
 * Koin factory for UserTypeSelectionViewModel, built from the configs and authentication
 * repositories found in the resolving scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.UserTypeSelectionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTypeSelectionViewModelDefinition : Function2<Scope, ParametersHolder, UserTypeSelectionViewModel> {
    /**
     * Both dependencies are looked up on each call, so the view model gets whatever instances the
     * scope provides at that moment.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserTypeSelectionViewModel =
        UserTypeSelectionViewModel(
            scope.get<ConfigsRepository>(),
            scope.get<AuthRepository>()
        )

}
