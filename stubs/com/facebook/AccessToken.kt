// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): sign-in service. The access
// token a stand-in login hands out; the current one is kept until LoginManager.logOut().
package com.facebook

import java.util.Date

class AccessToken(
    val token: String,
    val userId: String,
    val permissions: Set<String> = emptySet(),
    val expires: Date = Date(System.currentTimeMillis() + 60L * 24 * 3600 * 1000)
) {
    val isExpired: Boolean
        get() = Date().after(expires)

    override fun toString(): String = "{AccessToken userId:$userId permissions:$permissions}"

    companion object {
        @Volatile
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}
