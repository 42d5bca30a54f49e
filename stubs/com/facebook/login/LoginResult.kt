// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): sign-in service. The result
// of a successful login.
package com.facebook.login

import com.facebook.AccessToken

data class LoginResult(
    val accessToken: AccessToken,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
)
