/*
 * Refreshes auth tokens through TokenApiService and keeps them in Preference. refreshToken emits
 * the service's TokenResponse once when collected but stores nothing. To keep the new tokens, a
 * caller must pass the response to saveTokenInPreference, which converts it with toTokenPo and
 * replaces the stored tokens.
 */
package com.alvotec.modelnow.viewModel.repositories

import com.alvotec.modelnow.core.network.apiServices.TokenApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.network.responses.TokenResponse
import com.alvotec.modelnow.models.network.responses.toTokenPo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TokenRepository(
    private val refreshTokenApiService: TokenApiService,
    private val preference: Preference,
) {
    suspend fun refreshToken(refreshToken: String): Flow<TokenResponse> = flow {
        emit(refreshTokenApiService.refreshToken(refreshToken))
    }

    /**
     * Returns null when no tokens are stored.
     */
    fun getRefreshToken() = preference.tokens?.refreshToken

    fun saveTokenInPreference(tokenResponse: TokenResponse) {
        preference.tokens = tokenResponse.toTokenPo()
    }
}
