// Stand-in for Google Identity Services (com.google.android.gms:play-services-auth): One Tap
// sign-in. There is no Google account unless a test sets Identity.testIdToken. With one,
// beginSignIn succeeds with a PendingIntent (the sign-in screen) whose intent carries the id token,
// and getSignInCredentialFromIntent turns the screen's result data into a credential with that
// token; without one, beginSignIn fails with an ApiException (CANCELED) as on a device without an
// account. Identity.signInResultIntent() builds the result data a successful sign-in screen returns.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

object Identity {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.api.identity.STAND_IN_SIGN_IN"
    const val EXTRA_ID_TOKEN = "googleIdToken"

    /** Test setting: the id token of the Google account on the device, or null for none. */
    @Volatile
    @JvmStatic
    var testIdToken: String? = null

    /** Id token of the account signed in through a credential, until signOut. */
    @Volatile
    internal var signedInIdToken: String? = null

    @JvmStatic
    fun getSignInClient(context: Context): SignInClient = StandInSignInClient(context)

    /** Test call: the result data the sign-in screen returns for the current test account. */
    @JvmStatic
    fun signInResultIntent(): Intent = Intent().apply {
        testIdToken?.let { putExtra(EXTRA_ID_TOKEN, it) }
    }

    private class StandInSignInClient(private val context: Context) : SignInClient {

        override fun beginSignIn(signInRequest: BeginSignInRequest): Task<BeginSignInResult> {
            val source = TaskCompletionSource<BeginSignInResult>()
            val token = testIdToken
            if (token == null) {
                source.setException(ApiException(Status(CommonStatusCodes.CANCELED, "Cannot find a matching credential.")))
            } else {
                val screen = Intent(ACTION_SIGN_IN).setPackage(context.packageName).putExtra(EXTRA_ID_TOKEN, token)
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, screen, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                source.setResult(BeginSignInResult(pendingIntent))
            }
            return source.task
        }

        override fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
            val token = data?.getStringExtra(EXTRA_ID_TOKEN)
                ?: throw ApiException(Status(CommonStatusCodes.CANCELED))
            signedInIdToken = token
            return SignInCredential(token)
        }

        override fun signOut(): Task<Void> {
            signedInIdToken = null
            return TaskCompletionSource<Void>().apply { setResult(null) }.task
        }
    }
}

interface SignInClient {
    fun beginSignIn(signInRequest: BeginSignInRequest): Task<BeginSignInResult>

    @Throws(ApiException::class)
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential

    fun signOut(): Task<Void>
}

class BeginSignInResult(val pendingIntent: PendingIntent)

class SignInCredential(val googleIdToken: String?)
