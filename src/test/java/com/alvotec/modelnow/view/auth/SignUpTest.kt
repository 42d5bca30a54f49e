/*
 * Covers sign-up and the social logins offered on the sign-in screen: e-mail sign-up, password
 * reset, Facebook, Google, and the switch between login and sign-up with its terms links. Facebook
 * and Google are driven through the test hooks LoginManager.testAccount and Identity.testIdToken.
 * Google also needs the activity's intent-sender request answered by hand. Each test checks the
 * destination reached and the tokens in Preference. Where an account should now exist, it also
 * logs in on the backend to prove it.
 */
package com.alvotec.modelnow.view.auth

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.navigation.findNavController
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitAlert
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.login
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.type
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.waitUntil
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.Identity
import com.tapadoo.alerter.Alerter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class SignUpTest : AppTest() {

    private val preference get() = GlobalContext.get().get<Preference>()

    /**
     * Null while the nav controller has no current destination, so comparing it with an id then
     * simply fails.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Google's One Tap: the button, then the sign-in screen answers with the test account. */
    private fun MainActivity.signInWithGoogle() {
        tapOn(R.id.btn_gmail)
        // The One Tap request is issued asynchronously, so this waits until Robolectric has
        // recorded an intent-sender request before reading its request code.
        waitUntil { shadowOf(this).lastIntentSenderRequest != null }
        val request = shadowOf(this).lastIntentSenderRequest
        // Dispatching RESULT_OK with Identity.signInResultIntent through the activity's result
        // registry plays the part of the Google screen returning the test account.
        activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Identity.signInResultIntent())
    }

    @Test
    fun signingUpWithEmailSavesTheTokensAndAsksForTheAccountType() {
        val activity = openSignIn()

        activity.signUpWithEmail("new.face@example.com")

        activity.awaitDestination(R.id.userTypeSelectionFragment)
        assertTrue(preference.tokens!!.accessToken.isNotEmpty())
        // A backend login with the new e-mail proves the account exists on the server, not only
        // that tokens were stored locally.
        assertTrue(backend.login("new.face@example.com").has("access_token"))
    }

    @Test
    fun anEmailAlreadyTakenShowsTheServersMessage() {
        val activity = openSignIn()

        activity.signUpWithEmail("member@example.com")

        assertTrue(awaitAlert().contains("An account with the e-mail member@example.com already exists"))
        assertNull(preference.tokens)
        assertEquals(R.id.signUpEmailFragment, activity.destination())
    }

    @Test
    fun resettingThePasswordShowsTheServersErrorsAndGoesBackOnSuccess() {
        val activity = openSignIn()
        activity.tapOn(R.id.btn_email)
        activity.awaitDestination(R.id.loginEmailFragment)
        activity.tapOn(R.id.btnForgotPassword)
        activity.awaitDestination(R.id.forgotPasswordFragment)

        // An empty field is tried first to get the required-field message. Alerter.hide clears
        // that alert so the alert awaited after the next tap is a fresh one.
        activity.tapOn(R.id.btnResetPassword)
        assertTrue(awaitAlert().contains("The e-mail is required"))
        Alerter.hide()
        activity.type(R.id.etEmail, "nobody@example.com")
        activity.tapOn(R.id.btnResetPassword)
        assertTrue(awaitAlert().contains("No account is registered with the e-mail nobody@example.com"))

        // A registered e-mail succeeds, and the screen returns to the e-mail login instead of
        // showing an alert.
        activity.type(R.id.etEmail, "member@example.com")
        activity.tapOn(R.id.btnResetPassword)
        activity.awaitDestination(R.id.loginEmailFragment)
    }

    @Test
    fun withoutAnAccountFacebookDoesNothingAndGoogleWarns() {
        val activity = openSignIn()

        // With no test account set, the Facebook tap is expected to show no alert at all. Google,
        // by contrast, reports the missing account with its title and body strings joined by ": ".
        activity.tapOn(R.id.btn_face_book)
        assertNull(Alerter.current)
        activity.tapOn(R.id.btn_gmail)

        assertEquals(
            "${activity.getString(R.string.google_account_title)}: ${activity.getString(R.string.google_account_error_body)}",
            awaitAlert()
        )
        assertNull(preference.tokens)
        assertEquals(R.id.loginSignUpFragment, activity.destination())
    }

    @Test
    fun facebookLogsInTheLinkedAccount() {
        // The backend account is linked to Facebook id fb-42, and LoginManager answers with the
        // same id and e-mail, so the tap logs into that existing account.
        backend.account(mapOf("fbid" to "fb-42", "email" to "fb.user@example.com"), complete = true)
        LoginManager.testAccount = "fb-42" to "fb.user@example.com"
        val activity = openSignIn()

        activity.tapOn(R.id.btn_face_book)

        activity.awaitDestination(R.id.proProfileFragment)
        assertEquals("fb.user@example.com", preference.userData?.getEmail())
    }

    @Test
    fun facebookSignUpLinksANewAccount() {
        LoginManager.testAccount = "fb-7" to "fb.new@example.com"
        val activity = openSignIn()
        // Switching to sign-up mode first makes the Facebook tap create a new account, which ends
        // on the account-type screen. The backend login by fbid fb-7 confirms the link.
        activity.tapOn(R.id.btn_sign_up_login_switcher)

        activity.tapOn(R.id.btn_face_book)

        activity.awaitDestination(R.id.userTypeSelectionFragment)
        assertTrue(preference.tokens!!.accessToken.isNotEmpty())
        assertTrue(backend.post("login", mapOf("fbid" to "fb-7")).has("access_token"))
    }

    @Test
    fun googleLogsInTheLinkedAccount() {
        backend.account(mapOf("gtoken" to "g-token-1", "email" to "g.user@example.com"), complete = true)
        Identity.testIdToken = "g-token-1"
        val activity = openSignIn()

        activity.signInWithGoogle()

        activity.awaitDestination(R.id.proProfileFragment)
        assertEquals("g.user@example.com", preference.userData?.getEmail())
    }

    @Test
    fun googleSignUpLinksANewAccount() {
        Identity.testIdToken = "g-token-2"
        val activity = openSignIn()
        // As with Facebook, sign-up mode makes the Google token g-token-2 create and link a new
        // account, checked afterwards with a backend login by gtoken.
        activity.tapOn(R.id.btn_sign_up_login_switcher)

        activity.signInWithGoogle()

        activity.awaitDestination(R.id.userTypeSelectionFragment)
        assertTrue(preference.tokens!!.accessToken.isNotEmpty())
        assertTrue(backend.post("login", mapOf("gtoken" to "g-token-2")).has("access_token"))
    }

    @Test
    fun theSwitchTogglesSignUpAndItsTermsAndPrivacyLinksOpenTheirTexts() {
        val activity = openSignIn()
        assertEquals(activity.getString(R.string.signUp), activity.findViewById<TextView>(R.id.btn_sign_up_login_switcher).text)
        assertFalse(activity.findViewById<TextView>(R.id.tv_privacyAndTerms).isShown)

        activity.tapOn(R.id.btn_sign_up_login_switcher)
        assertEquals(activity.getString(R.string.login), activity.findViewById<TextView>(R.id.btn_sign_up_login_switcher).text)
        assertTrue(activity.findViewById<TextView>(R.id.tv_privacyAndTerms).isShown)

        // Spans are sorted by start offset, so index 0 is the first link in the text and index 1
        // the second. Each must open contentFragment with text starting with its heading. Back
        // returns to the sign-in screen before the next span is clicked.
        for ((index, heading) in listOf("Terms of use", "Privacy policy").withIndex()) {
            // The TextView is looked up again on each pass because the sign-in screen's views may
            // be recreated after navigating to the content screen and back.
            val terms = activity.findViewById<TextView>(R.id.tv_privacyAndTerms)
            val text = terms.text as Spanned
            text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }[index].onClick(terms)
            activity.awaitDestination(R.id.contentFragment)
            waitUntil { activity.findViewById<TextView?>(R.id.tvContent)?.text?.startsWith(heading) == true }
            activity.onBackPressedDispatcher.onBackPressed()
            activity.awaitDestination(R.id.loginSignUpFragment)
        }
    }
}
