/*
 * Drives the profile settings screens of the main activity end to end against the test backend,
 * with the account and its data already on the server. Each test signs in with backend.signIn,
 * opens the profile tab and waits for the profile fetch before it navigates. It then works the
 * screens through tapOn and type, waiting for each destination with awaitDestination. It checks
 * the result in the visible views and in what the server stored, read back with backend.me or a
 * raw token refresh. Saved preferences, sign-in libraries and push state are read before and after
 * logout, to show which session data is kept and which is cleared.
 */
package com.alvotec.modelnow.view.profile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.CityGeocoder
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitAlert
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.type
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import com.alvotec.modelnow.waitUntil
import com.facebook.AccessToken
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.onesignal.OneSignal
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(shadows = [CityGeocoder::class])
class SettingsTest : AppTest() {

    /**
     * Looked up in Koin on every access rather than once when the test class is built, so it is
     * only resolved while a test is running.
     */
    private val preference get() = GlobalContext.get().get<Preference>()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Presses back through the dispatcher, as the system back button would, then blocks until the
     * given destination is current, so the next tap lands on that screen.
     */
    private fun MainActivity.back(to: Int) {
        onBackPressedDispatcher.onBackPressed()
        awaitDestination(to)
    }

    /** Signed in as this account, from the profile tab to its settings. */
    private fun openSettings(email: String, profile: Int): MainActivity {
        backend.signIn(email)
        val activity = openProfileTab()
        // The profile destination differs by account type, so the caller names the one its account
        // lands on.
        activity.awaitDestination(profile)
        // The profile fetches the user on opening; a fetch still running would store the user again
        // after a logout.
        val profileViewModel = ViewModelProvider(activity.findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.profile_nav_graph))[MyProfileViewModel::class.java]
        waitUntil { profileViewModel.progressBarState.value?.peekContent() == View.GONE }
        activity.tapOn(R.id.mbSettings)
        activity.awaitDestination(R.id.settingsFragment)
        return activity
    }

    /** The model's edit screen, once its form is filled and her city found. */
    private fun openModelEdit(): MainActivity {
        backend.signIn("model@example.com")
        val activity = openProfileTab()
        activity.awaitDestination(R.id.modelProfileFragment)
        // A filled name shows that the profile fetch has finished; opening the editor sooner could
        // start it with an empty form.
        waitUntil { activity.text(R.id.tvModelName).isNotEmpty() }
        activity.tapOn(R.id.mbEditProfile)
        activity.awaitDestination(R.id.editModelProfileFragment)
        val viewModel = ViewModelProvider(activity.shownFragment())[EditModelProfileViewModel::class.java]
        // The form is only complete once the city lookup, answered by the CityGeocoder shadow, has
        // filled in the selected address.
        waitUntil { viewModel.selectedCityAddress.value != null }
        letTimePass()
        return activity
    }

    /**
     * btnAction is the save button of both edit screens; its enabled state is how the tests see
     * the form's own validation.
     */
    private fun MainActivity.saveEnabled() = findViewById<View>(R.id.btnAction).isEnabled

    @Test
    fun theModelEditsHerProfile() {
        // The first six assertions check that the form is prefilled from the server's copy of the
        // profile before anything is typed.
        val activity = openModelEdit()
        assertEquals("Amara", activity.text(R.id.etFirstName))
        assertEquals("Okafor", activity.text(R.id.etLastName))
        assertEquals("United Kingdom", activity.text(R.id.etCountry))
        assertEquals("London", activity.text(R.id.etCity))
        assertEquals("Black", activity.text(R.id.etEthnicity))
        assertEquals("175 cm", activity.text(R.id.tvHeightValue))

        activity.type(R.id.etDisplayName, "Amara Okafor")
        waitUntil { activity.saveEnabled() }
        activity.tapOn(R.id.btnAction)

        // A successful save leaves the editor and returns to the profile, whose name then shows
        // the new value.
        activity.awaitDestination(R.id.modelProfileFragment)
        waitUntil { activity.text(R.id.tvModelName) == "Amara Okafor" }
        val stored = backend.me("model@example.com")
        assertEquals("Amara Okafor", stored.get("display_name").asString)
        // Only the display name was typed, so these checks show that fields the user did not touch
        // reach the server unchanged.
        assertEquals("Black", stored.get("ethnicity_name").asString)
        assertEquals("6", stored.get("beauty_height").asString)
    }

    @Test
    fun saveIsEnabledOnlyForValidChanges() {
        val activity = openModelEdit()
        // With nothing changed yet, save starts out disabled.
        assertFalse(activity.saveEnabled())

        activity.type(R.id.etDisplayName, "Amara Okafor")
        waitUntil { activity.saveEnabled() }
        // Clearing a required field disables save even though another field has changed, and
        // restoring it enables save again.
        activity.type(R.id.etFirstName, "")
        waitUntil { !activity.saveEnabled() }
        activity.type(R.id.etFirstName, "Amara")
        waitUntil { activity.saveEnabled() }
        // The test expects this display name to disable save again, even though it differs from
        // the stored one.
        activity.type(R.id.etDisplayName, "Amara O.")
        waitUntil { !activity.saveEnabled() }
    }

    @Test
    fun aRefusedSaveShowsTheServersMessageAndKeepsTheScreen() {
        val activity = openModelEdit()

        // A single space passes the client's check, so save is enabled, but the server refuses the
        // blank name.
        activity.type(R.id.etFirstName, " ")
        waitUntil { activity.saveEnabled() }
        activity.tapOn(R.id.btnAction)

        // The alert carries the server's field description, the screen stays open and the stored
        // first name is unchanged.
        assertTrue(awaitAlert().contains("The first name is required"))
        activity.awaitDestination(R.id.editModelProfileFragment)
        assertEquals("Amara", backend.me("model@example.com").get("first_name").asString)
    }

    @Test
    fun theProfessionalEditsTheirProfileFromSettings() {
        val activity = openSettings("member@example.com", R.id.proProfileFragment)
        activity.tapOn(R.id.tvEditProfile)
        activity.awaitDestination(R.id.editProProfileFragment)
        // The view model is scoped to the shown fragment, which is how the test waits for the same
        // city lookup as the model's editor.
        val viewModel = ViewModelProvider(activity.shownFragment())[EditProProfileViewModel::class.java]
        waitUntil { viewModel.selectedCityAddress.value != null }
        assertEquals("Studio North", activity.text(R.id.etName))
        assertEquals("https://studio-north.example.com", activity.text(R.id.etWebsite))

        activity.type(R.id.etWebsite, "https://north.example.com")
        waitUntil { activity.saveEnabled() }
        activity.tapOn(R.id.btnAction)

        // Unlike the model's editor, which returns to the profile, this editor was opened from
        // settings and returns there after saving.
        activity.awaitDestination(R.id.settingsFragment)
        assertEquals("https://north.example.com", backend.me("member@example.com").get("website_url").asString)
    }

    @Test
    fun settingsLeadToContactTermsPrivacyEditAndUpgrade() {
        val activity = openSettings("model@example.com", R.id.modelProfileFragment)
        // Registers an app that resolves a mailto SENDTO intent, so the package manager has
        // somewhere to send Contact us, and the started intent can be read.
        val mailApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "Compose" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp)

        activity.tapOn(R.id.tvContactUs)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("help@contact.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        // After each screen opens, back returns to settings, so every button in the list is tapped
        // from the settings screen.
        for ((button, screen) in listOf(
            R.id.tvTermsOfUse to R.id.contentFragment,
            R.id.tvPrivacyAndPolicy to R.id.contentFragment,
            R.id.tvEditProfile to R.id.editModelProfileFragment,
            R.id.mbUpgrade to R.id.subscriptionFragment
        )) {
            activity.tapOn(button)
            activity.awaitDestination(screen)
            activity.back(R.id.settingsFragment)
        }
        // Close leaves settings for the profile it was opened from.
        activity.tapOn(R.id.ivClose)
        activity.awaitDestination(R.id.modelProfileFragment)
    }

    @Test
    fun loggingOutSignsOutEverywhereAndShowsTheSignedOutProfile() {
        // A gender filter is saved first so the test can show that logout clears it while keeping
        // the filter object.
        preference.modelFiltersPO = preference.modelFiltersPO!!.apply {
            selectedGender = FiltersAndConfigsPO.ModelFilters.Gender("female", "Female")
        }
        val activity = openSettings("model@example.com", R.id.modelProfileFragment)
        // The refresh token is saved before logout so the server can later be asked whether it
        // still accepts it.
        val refreshToken = preference.tokens!!.refreshToken
        // Facebook, Google and OneSignal sessions are set up here, so the assertions after logout
        // show that each one is ended.
        AccessToken.setCurrentAccessToken(AccessToken("fb-token", "fb-user"))
        Identity.testIdToken = "google-token"
        Identity.getSignInClient(activity).getSignInCredentialFromIntent(Identity.signInResultIntent())
        assertNotNull(OneSignal.externalUserId)

        activity.tapOn(R.id.tvLogout)

        activity.awaitDestination(R.id.mainProfileFragment)
        waitUntil { activity.findViewById<View>(R.id.notLoggedInLayout)?.visibility == View.VISIBLE }
        // Logout leaves the user on the profile tab, now showing its signed-out layout.
        assertEquals(R.id.profile_nav_graph, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
        assertNull(preference.userData)
        assertNull(preference.tokens)
        assertNull(preference.modelFiltersPO!!.selectedGender)
        assertNull(OneSignal.externalUserId)
        assertNull(AccessToken.getCurrentAccessToken())
        assertNull(Identity.signedInIdToken)
        // The server answers 400 to the old refresh token, so logout revoked it on the server as
        // well as on the device.
        assertEquals(400, refresh(refreshToken))
    }

    @Test
    fun aLogoutTheServerRefusesKeepsTheSession() {
        val activity = openSettings("model@example.com", R.id.modelProfileFragment)
        // The server does not know this refresh token, so it refuses the logout call.
        preference.tokens = preference.tokens!!.copy(refreshToken = "unknown")

        activity.tapOn(R.id.tvLogout)

        // A refused logout shows the server's message and keeps the user on settings with the
        // stored user and tokens untouched.
        assertTrue(awaitAlert().contains("The refresh token is unknown"))
        activity.awaitDestination(R.id.settingsFragment)
        assertNotNull(preference.userData)
        assertNotNull(preference.tokens)
    }

    @Test
    fun theTermsAndPrivacyPagesShowTheServersTextWithWorkingLinks() {
        val activity = openSettings("model@example.com", R.id.modelProfileFragment)

        activity.tapOn(R.id.tvTermsOfUse)
        activity.awaitDestination(R.id.contentFragment)
        val content = activity.findViewById<TextView>(R.id.tvContent)
        // The text comes from the server, so the test waits for it to arrive before it inspects
        // it.
        waitUntil { content.text.startsWith("Terms of use") }
        assertTrue(content.movementMethod is LinkMovementMethod)
        // single() requires exactly one link in the page; clicking it must start an activity
        // viewing that link's address.
        val link = (content.text as Spanned).getSpans(0, content.text.length, URLSpan::class.java).single()
        link.onClick(content)
        assertEquals(Uri.parse("https://modelnow.example.com/privacy"), shadowOf(activity).nextStartedActivity.data)

        activity.back(R.id.settingsFragment)
        activity.tapOn(R.id.tvPrivacyAndPolicy)
        activity.awaitDestination(R.id.contentFragment)
        waitUntil { activity.findViewById<TextView>(R.id.tvContent).text.startsWith("Privacy policy") }
    }

    /** POST refresh-token with this refresh token, as the app would; returns the HTTP status. */
    private fun refresh(refreshToken: String): Int {
        // Builds the same form POST as the app's refresh, with client credentials as Basic auth;
        // use closes the response and returns only its status code.
        val request = Request.Builder().url(backend.baseUrl + "refresh-token")
            .header("Authorization", Credentials.basic("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER"))
            .post(FormBody.Builder().add("refresh_token", refreshToken).add("grant_type", "refresh_token").build())
            .build()
        OkHttpClient().newCall(request).execute().use { return it.code }
    }
}
