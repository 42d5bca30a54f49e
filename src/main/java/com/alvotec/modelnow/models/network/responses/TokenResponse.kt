/*
 * Gson-mapped token payload. Every field has a default, so a missing key leaves an empty string or
 * zero instead of null.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("expires_in")
    val expiresIn: Int = 0,
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("token_type")
    val tokenType: String = ""
)
