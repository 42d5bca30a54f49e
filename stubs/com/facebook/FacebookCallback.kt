// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): sign-in service. The
// outcome callback of a login and the SDK's exception type.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
