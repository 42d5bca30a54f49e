/*
 * Koin factory for UploadAvatarViewModel that resolves the configs, user and model repositories
 * from the scope and hands them to the constructor in that positional order.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.UploadAvatarViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadAvatarViewModelDefinition : Function2<Scope, ParametersHolder, UploadAvatarViewModel> {
    /**
     * A new view model is created per call, and any unregistered repository makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UploadAvatarViewModel =
        UploadAvatarViewModel(
            scope.get<ConfigsRepository>(),
            scope.get<UserRepository>(),
            scope.get<ModelRepository>()
        )

}
