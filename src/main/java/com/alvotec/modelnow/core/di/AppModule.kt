/*
 * Supplies Koin definitions for JSON parsing, the Retrofit converter and call-adapter factories,
 * preferences and geocoding. Each get() resolves a constructor argument by its type from the
 * graph, so the Gson singleton feeds the factories that need it.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alvotec.modelnow.core.network.EnvelopeConverterFactory
import com.alvotec.modelnow.core.network.SmartCallAdapterFactory
import com.alvotec.modelnow.core.network.UserResponseDeserializer
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.network.responses.UserResponse

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

import retrofit2.converter.gson.GsonConverterFactory

internal object AppModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Gson> {
            val builder = GsonBuilder()
                .registerTypeAdapter(UserResponse::class.java, UserResponseDeserializer())
            // Date fields are parsed and written only in this pattern. Strings in any other layout
            // fail to convert.
            builder.setDateFormat("yyyy-MM-dd HH:mm:ss")
            // Lenient mode lets Gson accept loosely formed JSON that strict parsing rejects.
            builder.setLenient()
            builder.create()
        }

        // create takes a Gson, so get() here resolves to the singleton above.
        module.single<GsonConverterFactory> { GsonConverterFactory.create(get()) }

        module.single<SmartCallAdapterFactory> { SmartCallAdapterFactory(get()) }

        module.single<EnvelopeConverterFactory> { EnvelopeConverterFactory(get()) }

        module.single<Preference> { Preference(androidApplication(), get()) }

        // A factory builds a new Geocoder on every resolution instead of sharing one.
        module.factory<Geocoder> { Geocoder(androidApplication()) }
    }
}
