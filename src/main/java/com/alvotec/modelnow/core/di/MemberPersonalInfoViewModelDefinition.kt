/*
 * Koin factory for MemberPersonalInfoViewModel: it pulls the configs, auth and user repositories
 * and a Geocoder from the scope and constructs the view model with them.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MemberPersonalInfoViewModelDefinition : Function2<Scope, ParametersHolder, MemberPersonalInfoViewModel> {
    /**
     * Geocoder needs its own Koin definition reachable from this scope, or this get throws when
     * the view model is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MemberPersonalInfoViewModel =
        MemberPersonalInfoViewModel(
            scope.get<ConfigsRepository>(),
            scope.get<AuthRepository>(),
            scope.get<UserRepository>(),
            scope.get<Geocoder>()
        )

}
