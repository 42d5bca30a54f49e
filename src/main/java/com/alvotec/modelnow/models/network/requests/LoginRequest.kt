/*
 * Login body for Gson, keyed by the SerializedName values; the transient signUpType stays out of
 * the JSON.
 */
package com.alvotec.modelnow.models.network.requests

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @Transient
    var signUpType: AuthType,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("fbid")
    var fbid: String? = null,
    @SerializedName("gtoken")
    var gtoken: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("token")
    var pushToken: String? = null,
) {
    /**
     * A body property, so callers can't set it, yet Gson still writes it.
     */
    @SerializedName("os")
    val os: String = "android"
}
