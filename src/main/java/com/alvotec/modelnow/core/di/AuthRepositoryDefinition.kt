/*
 * Builds an AuthRepository for Koin from the AuthApiService and Preference already registered in
 * the resolving scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.core.network.apiServices.AuthApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthRepositoryDefinition : (Scope, ParametersHolder) -> AuthRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepository {
        // The arguments are positional, so they must follow the AuthRepository constructor order.
        // Any parameters passed at injection are ignored.
        return AuthRepository(
            scope.get<AuthApiService>(),
            scope.get<Preference>()
        )
    }
}
