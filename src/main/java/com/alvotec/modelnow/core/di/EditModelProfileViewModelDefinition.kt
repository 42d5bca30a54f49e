/*
 * Koin factory for EditModelProfileViewModel that resolves the model, configs and user
 * repositories plus an Android Geocoder from the scope and hands them to the constructor in that
 * order.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditModelProfileViewModelDefinition : Function2<Scope, ParametersHolder, EditModelProfileViewModel> {
    /**
     * The arguments are positional, so their order must follow the constructor's parameter list.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditModelProfileViewModel =
        EditModelProfileViewModel(
            scope.get<ModelRepository>(),
            scope.get<ConfigsRepository>(),
            scope.get<UserRepository>(),
            scope.get<Geocoder>()
        )

}
