/*
 * Adds an Authorization header to outgoing OkHttp requests, choosing the scheme from a per-request
 * "TokenType" header and the access token held in Preference. Requests marked "basic" get fixed
 * client credentials, while "mixed" ones get Bearer if a token exists and Basic otherwise. "none"
 * sends the request untouched, and anything else gets Bearer only when a token is stored.
 */
package com.alvotec.modelnow.core.network.interceptors

import com.alvotec.modelnow.core.preference.Preference
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val preferences: Preference) : Interceptor {

    private fun addBasicHeader(newBuilder: Request.Builder) {
        newBuilder.addHeader(
            "Authorization",
            Credentials.basic("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER")
        )
    }

    private fun addBearerHeader(newBuilder: Request.Builder) {
        newBuilder.addHeader("Authorization", "Bearer ${preferences.tokens?.accessToken}")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var builder = chain.request().newBuilder()
        // A missing or empty value skips the `when` and uses the default Bearer-if-available path,
        // as does an unlisted value such as "other".
        val tokenType = chain.request().header("TokenType")
        if (!tokenType.isNullOrEmpty()) {
            when (tokenType) {
                "mixed" -> {
                    // An empty string counts the same as no token, so a cleared token still falls
                    // back to Basic.
                    val accessToken = preferences.tokens?.accessToken
                    if (accessToken.isNullOrEmpty()) {
                        addBasicHeader(builder)
                    } else {
                        addBearerHeader(builder)
                    }
                    return chain.proceed(builder.build())
                }

                "basic" -> {
                    addBasicHeader(builder)
                    return chain.proceed(builder.build())
                }
                "none" -> return chain.proceed(chain.request())
            }
        }

        // Without a stored token the request goes out with no Authorization header rather than
        // "Bearer null".
        if(!preferences.tokens?.accessToken.isNullOrEmpty()) {
            addBearerHeader(builder)
        }
        return chain.proceed(builder.build())
    }
}
