/*
 * Copies a parsed token payload into the TokensPO preference model, one field at a time. JvmName
 * fixes the name of the Java facade class.
 */
@file:JvmName("TokenResponseKt")

package com.alvotec.modelnow.models.network.responses

import com.alvotec.modelnow.models.preference.TokensPO

fun TokenResponse.toTokenPo() =
    TokensPO(
        accessToken = accessToken,
        expiresIn = expiresIn,
        refreshToken = refreshToken,
        tokenType = tokenType
    )
