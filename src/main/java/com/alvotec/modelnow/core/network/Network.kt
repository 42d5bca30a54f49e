package com.alvotec.modelnow.core.network

import com.alvotec.modelnow.core.network.interceptors.AuthInterceptor
import com.alvotec.modelnow.core.network.interceptors.TokenAuthenticator
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Network {

    /** System property that points the app at its backend; runs and tests set it. */
    const val BASE_URL_PROPERTY = "modelnow.baseUrl"
    private const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    fun createOkHttpClient(
        authInterceptor: AuthInterceptor,
        tokenAuthenticator: TokenAuthenticator? = null
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(authInterceptor)
        .apply { tokenAuthenticator?.let { authenticator(it) } }
        .build()

    /**
     * The envelope converter goes before the plain Gson one, so it unwraps every response it is
     * given; the call adapter turns each call into a NetResult.
     */
    fun createRetrofit(
        okHttpClient: OkHttpClient,
        baseUrl: String,
        smartCallAdapterFactory: SmartCallAdapterFactory? = null,
        envelopeConverterFactory: EnvelopeConverterFactory? = null,
        gsonConverterFactory: GsonConverterFactory? = null
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .apply {
            smartCallAdapterFactory?.let { addCallAdapterFactory(it) }
            envelopeConverterFactory?.let { addConverterFactory(it) }
            gsonConverterFactory?.let { addConverterFactory(it) }
        }
        .build()

    /** The backend's base URL: the staging one when asked for, else the live one. */
    fun getRightBaseUrl(isStaging: Boolean): String =
        System.getProperty(if (isStaging) "$BASE_URL_PROPERTY.staging" else BASE_URL_PROPERTY)
            ?: DEFAULT_BASE_URL
}
