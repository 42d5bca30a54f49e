/*
 * Koin factory for ModelPersonalInfoViewModel that resolves the configs and auth repositories and
 * a Geocoder, without the user repository that the member variant receives.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModelPersonalInfoViewModelDefinition : Function2<Scope, ParametersHolder, ModelPersonalInfoViewModel> {
    /**
     * Each call returns a new instance built from whatever the scope resolves at that moment.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ModelPersonalInfoViewModel =
        ModelPersonalInfoViewModel(
            scope.get<ConfigsRepository>(),
            scope.get<AuthRepository>(),
            scope.get<Geocoder>()
        )

}
