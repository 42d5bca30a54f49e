// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): answers the account
// signed in through the stand-in One Tap client (Identity), or null when there is none.
package com.google.android.gms.auth.api.signin

import android.content.Context
import com.google.android.gms.auth.api.identity.Identity

object GoogleSignIn {
    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? =
        Identity.signedInIdToken?.let { GoogleSignInAccount(it) }
}

class GoogleSignInAccount(val idToken: String?)
