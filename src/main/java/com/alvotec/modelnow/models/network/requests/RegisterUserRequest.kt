/*
 * Gson request body for registering a user, with nullable email, fbid, gtoken and password fields.
 */
package com.alvotec.modelnow.models.network.requests

import com.google.gson.annotations.SerializedName

/**
 * Gson skips transient fields by default, so signUpType stays out of the JSON and is used only in
 * Kotlin.
 */
data class RegisterUserRequest(
    @Transient
    var signUpType: AuthType,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("fbid")
    var fbid: String? = null,

    @SerializedName("gtoken")
    var gtoken: String? = null,

    @SerializedName("password")
    var password: String? = null
)
