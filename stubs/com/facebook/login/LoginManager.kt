// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): sign-in service. There is no
// Facebook account unless a test sets LoginManager.testAccount = userId to email; a login then
// succeeds with an access token for that user id, otherwise it is cancelled.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import java.util.UUID

class LoginManager private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    /** The login round trip: answers the callback on the main Looper. */
    internal fun logIn(permissions: List<String>, callback: FacebookCallback<LoginResult>?) {
        handler.post {
            val account = testAccount
            if (account == null) {
                callback?.onCancel()
            } else {
                val token = AccessToken("fb-${UUID.randomUUID()}", account.first, permissions.toSet())
                AccessToken.setCurrentAccessToken(token)
                callback?.onSuccess(LoginResult(token, permissions.toSet(), emptySet()))
            }
        }
    }

    companion object {
        private val instance = LoginManager()

        /** Test setting: the Facebook account (user id to e-mail) a login signs in, or null for none. */
        @Volatile
        @JvmStatic
        var testAccount: Pair<String, String>? = null

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
