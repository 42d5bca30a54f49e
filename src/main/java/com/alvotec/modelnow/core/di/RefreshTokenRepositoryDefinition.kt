/*
 * Builds the TokenRepository for Koin using the TokenApiService registered under the
 * RefreshTokenOnly qualifier, plus the shared Preference.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.core.network.apiServices.TokenApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.viewModel.repositories.TokenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RefreshTokenRepositoryDefinition : (Scope, ParametersHolder) -> TokenRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenRepository {
        // The qualifier string must match the name that TokenApiService is registered under, or
        // Koin throws when this repository is first resolved.
        return TokenRepository(
            refreshTokenApiService = scope.get<TokenApiService>(named("RefreshTokenOnly")),
            preference = scope.get<Preference>()
        )
    }
}
