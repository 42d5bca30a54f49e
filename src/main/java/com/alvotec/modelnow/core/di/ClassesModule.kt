/*
 * Registers the token authenticator and the auth interceptor as Koin singletons.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.core.network.interceptors.TokenAuthenticator
import com.alvotec.modelnow.core.network.interceptors.AuthInterceptor
import org.koin.dsl.module

val classes = module {
    single<TokenAuthenticator> {
        // Each get() is resolved from the constructor's parameter types.
        TokenAuthenticator(
            get(),
            get()
        )
    }

    single<AuthInterceptor>{AuthInterceptor(get())}
}
