/*
 * Fetches static text from the content endpoint. The two calls differ only in the default value of
 * the type query, so passing another type makes them identical.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.alvotec.modelnow.models.NetResult
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface BasicApiService {

    @GET("content")
    @Headers("TokenType:basic")
    suspend fun fetchPrivacyContent(
        @Query("type") contentType: String? = "privacy"
    ): NetResult<String>

    @GET("content")
    @Headers("TokenType:basic")
    suspend fun fetchTermsContent(
        @Query("type") contentType: String? = "terms"
    ): NetResult<String>
}
