/*
 * Maps a token JSON response for Gson, turning snake_case keys into properties; missing keys fall
 * back to empty strings or zero.
 */
package com.alvotec.modelnow.models.preference

import com.google.gson.annotations.SerializedName

data class TokensPO (
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("expires_in")
    val expiresIn: Int = 0,
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("token_type")
    val tokenType: String = ""
)
