/*
 * Registers Koin singletons for every Retrofit API interface into whatever module this object is
 * applied to, since it is a function from Module to Unit. The token service is built from the
 * Retrofit instance qualified "RefreshTokenOnly". All other services are built from the
 * unqualified Retrofit instance. Each interface is created on first resolution and then reused.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.core.network.apiServices.AuthApiService
import com.alvotec.modelnow.core.network.apiServices.BasicApiService
import com.alvotec.modelnow.core.network.apiServices.CastingApiService
import com.alvotec.modelnow.core.network.apiServices.ConfigurationApiService
import com.alvotec.modelnow.core.network.apiServices.ConversationApiService
import com.alvotec.modelnow.core.network.apiServices.ModelApiService
import com.alvotec.modelnow.core.network.apiServices.PhotoApiService
import com.alvotec.modelnow.core.network.apiServices.TokenApiService
import com.alvotec.modelnow.core.network.apiServices.UserApiService

import org.koin.core.module.Module
import org.koin.core.qualifier.named

import retrofit2.Retrofit

internal object ApiServiceModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The service is bound under the same qualifier as its Retrofit, so it must be requested
        // with named("RefreshTokenOnly"). An unqualified get<TokenApiService>() finds no
        // definition in this module.
        module.single<TokenApiService>(named("RefreshTokenOnly")) {
            get<Retrofit>(named("RefreshTokenOnly")).create(TokenApiService::class.java)
        }

        // These resolve the default unqualified Retrofit. It has to be defined elsewhere in the
        // graph, or the first get of any of these services fails.
        module.single<AuthApiService> { get<Retrofit>().create(AuthApiService::class.java) }
        module.single<UserApiService> { get<Retrofit>().create(UserApiService::class.java) }
        module.single<ModelApiService> { get<Retrofit>().create(ModelApiService::class.java) }
        module.single<CastingApiService> { get<Retrofit>().create(CastingApiService::class.java) }
        module.single<ConfigurationApiService> {
            get<Retrofit>().create(ConfigurationApiService::class.java)
        }
        module.single<BasicApiService> { get<Retrofit>().create(BasicApiService::class.java) }
        module.single<ConversationApiService> {
            get<Retrofit>().create(ConversationApiService::class.java)
        }
        module.single<PhotoApiService> { get<Retrofit>().create(PhotoApiService::class.java) }
    }
}
