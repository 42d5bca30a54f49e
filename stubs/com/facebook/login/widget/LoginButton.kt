// Stand-in for the Facebook SDK (com.facebook.android:facebook-login): sign-in service. The login
// button: a plain Button whose click runs the stand-in login with the permissions set and answers
// the registered callback.
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Button(context, attrs) {

    private var permissions: List<String> = emptyList()
    private var callback: FacebookCallback<LoginResult>? = null

    private var fragment: Fragment? = null

    init {
        setOnClickListener { LoginManager.getInstance().logIn(permissions, callback) }
    }

    fun setPermissions(vararg permissions: String) {
        this.permissions = permissions.toList()
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }
}
