/*
 * Handles OkHttp authentication challenges by refreshing the access token through TokenRepository,
 * then retrying the failed request with the new Bearer header. The refresh runs synchronously on
 * the OkHttp thread, and the saved token is read back from Preference when the retry request is
 * built.
 */
package com.alvotec.modelnow.core.network.interceptors

import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.viewModel.repositories.TokenRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator to refresh token
 */
class TokenAuthenticator(
    val tokenRepository: TokenRepository,
    private val preference: Preference
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val responseCount = retryCount(response)
        // A chain with exactly one prior response has already been retried once, so returning null
        // tells OkHttp to stop and hand back the failure.
        if (responseCount == 1) {
            return null
        }
        // runBlocking holds this OkHttp thread until the refresh flow completes. The empty catch
        // swallows refresh errors, so the retry then uses whatever token is already stored.
        runBlocking(Dispatchers.IO) {
            tokenRepository.refreshToken(tokenRepository.getRefreshToken().orEmpty())
                .flowOn(Dispatchers.IO)
                .catch { }.collect {
                    tokenRepository.saveTokenInPreference(it)
                }
        }

        // removeHeader comes first so the request ends up with only one Authorization value.
        val request = response.request.newBuilder().removeHeader("Authorization")
            .addHeader("Authorization", "Bearer ${preference.tokens?.accessToken}")
            .addHeader("os", "android")
            .build()
        return request

    }

    /**
     * Counts the prior responses linked to this one. A first challenge has none and yields 0, and
     * one earlier retry yields 1.
     */
    private fun retryCount(response: Response?): Int {
        var count = 0

        var resp = response?.priorResponse
        while (resp != null) {
            count++
            resp = resp.priorResponse
        }
        return count
    }


}
