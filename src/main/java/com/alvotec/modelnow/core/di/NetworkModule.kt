/*
 * Sets up the HTTP stack as Koin singletons. The main OkHttpClient carries both the auth
 * interceptor and the token authenticator, and it feeds the unqualified Retrofit. A second client
 * and Retrofit, both qualified RefreshTokenOnly, are built without the authenticator. Plain get()
 * calls receive the main pair, so the refresh pair must be requested by name.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.core.network.EnvelopeConverterFactory
import com.alvotec.modelnow.core.network.Network
import com.alvotec.modelnow.core.network.SmartCallAdapterFactory
import com.alvotec.modelnow.core.network.interceptors.AuthInterceptor
import com.alvotec.modelnow.core.network.interceptors.TokenAuthenticator
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    single<OkHttpClient> {
        Network.createOkHttpClient(
            get<AuthInterceptor>(),
            get<TokenAuthenticator>()
        )
    }

    single<Retrofit> {
        Network.createRetrofit(
            get<OkHttpClient>(),
            baseUrl = Network.getRightBaseUrl(false),
            get<SmartCallAdapterFactory>(),
            get<EnvelopeConverterFactory>()
        )
    }

    // Client without the token authenticator, used for the token refresh calls
    single<OkHttpClient>(named("RefreshTokenOnly")) {
        // Without the authenticator, a 401 on this client goes back to the caller instead of
        // starting another token refresh.
        Network.createOkHttpClient(get<AuthInterceptor>())
    }

    single<Retrofit>(named("RefreshTokenOnly")) {
        // This instance gets only a GsonConverterFactory, not the call adapter and envelope
        // converter used by the main Retrofit.
        Network.createRetrofit(
            okHttpClient = get<OkHttpClient>(named("RefreshTokenOnly")),
            baseUrl = Network.getRightBaseUrl(false),
            gsonConverterFactory = get<GsonConverterFactory>()
        )
    }
}
