/*
 * Drives the e-mail login screen through the UI against the test backend. It checks what a login
 * leaves behind: tokens and user data in Preference, the OneSignal external user id, and the
 * screen the navigation lands on. Each test starts from openEmailLogin, then types credentials
 * through logIn or taps another control. It asserts on the destination and the stored state.
 */
package com.alvotec.modelnow.view.auth

import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitAlert
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.type
import com.alvotec.modelnow.view.main.MainActivity
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class LoginTest : AppTest() {

    /**
     * A getter rather than a stored value, so each read asks Koin's global context again and sees
     * the Preference instance the running app holds at that moment.
     */
    private val preference get() = GlobalContext.get().get<Preference>()

    /** From the profile tab's "Log in" to the e-mail login screen. */
    private fun openEmailLogin(): MainActivity {
        val activity = openSignIn()
        activity.tapOn(R.id.btn_email)
        activity.awaitDestination(R.id.loginEmailFragment)
        return activity
    }

    /**
     * Fills the e-mail and password fields first and only then taps the login button, so the
     * button is pressed with both values in place.
     */
    private fun MainActivity.logIn(email: String, password: String) {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        tapOn(R.id.btnLogin)
    }

    @Test
    fun loggingInSavesTheSessionRegistersPushAndLeavesTheAuthScreens() {
        val activity = openEmailLogin()

        activity.logIn("member@example.com", "password1")

        activity.awaitDestination(R.id.proProfileFragment)
        assertTrue(preference.tokens!!.accessToken.isNotEmpty())
        assertEquals("member@example.com", preference.userData?.getEmail())
        // The OneSignal external user id must equal the stored user's id, which ties push
        // registration to the account that just logged in.
        assertEquals(preference.userData?.id, OneSignal.externalUserId)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndKeepsTheUserOut() {
        val activity = openEmailLogin()

        activity.logIn("member@example.com", "wrong-password")

        assertTrue(awaitAlert().contains("password", ignoreCase = true))
        // A refused login must leave no user data stored, not just show the server's message.
        assertNull(preference.userData)
    }

    @Test
    fun forgotPasswordOpensThePasswordReset() {
        val activity = openEmailLogin()

        activity.tapOn(R.id.btnForgotPassword)

        activity.awaitDestination(R.id.forgotPasswordFragment)
    }

    @Test
    fun aUserWithNoTypeIsSentToTheAccountTypeScreen() {
        // This account has only an e-mail and a password, so the login below is expected to store
        // tokens but no user data and to end on the account-type screen.
        backend.account(mapOf("email" to "no.type@example.com", "password" to "password1"))
        val activity = openEmailLogin()

        activity.logIn("no.type@example.com", "password1")

        activity.awaitDestination(R.id.userTypeSelectionFragment)
        assertTrue(preference.tokens!!.accessToken.isNotEmpty())
        assertNull(preference.userData)
    }
}
