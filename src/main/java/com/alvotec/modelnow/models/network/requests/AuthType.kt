/*
 * Enumerates three authentication kinds: email, Facebook and Google.
 */
package com.alvotec.modelnow.models.network.requests

enum class AuthType {
    EMAIL, FACEBOOK, GOOGLE
}
