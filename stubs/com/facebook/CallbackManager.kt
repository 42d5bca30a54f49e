// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): sign-in service. The
// callback manager a login button registers with; the stand-in login answers the registered
// callback directly, so it holds nothing else.
package com.facebook

interface CallbackManager {
    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {}
    }
}
