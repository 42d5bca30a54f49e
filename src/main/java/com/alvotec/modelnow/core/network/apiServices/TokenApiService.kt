/*
 * Exchanges a refresh token for a new TokenResponse through a form POST.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.alvotec.modelnow.models.network.responses.TokenResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface TokenApiService {
    /**
     * The body type is returned directly rather than wrapped in NetResult, so a non-2xx reply
     * throws HttpException.
     */
    @FormUrlEncoded
    @POST("refresh-token")
    @Headers("TokenType:basic")
    suspend fun refreshToken(@Field("refresh_token") refreshToken: String, @Field("grant_type") type: String = "refresh_token"): TokenResponse
}
