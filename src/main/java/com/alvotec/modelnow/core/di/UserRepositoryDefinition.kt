/*
 * Builds a UserRepository for Koin from the UserApiService and Preference in the resolving scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.core.network.apiServices.UserApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        // The service is requested without a qualifier, so a definition registered only under a
        // name would not match. Injection parameters go unused.
        return UserRepository(
            userApiService = scope.get<UserApiService>(),
            preference = scope.get<Preference>()
        )
    }
}
