/*
 * Walks the sign-up flow from the profile tab through account type, personal info, additional info
 * and profile picture. It checks when each screen lets the user go on, and what ends up stored in
 * Preference and on the backend. The helpers chain: openTypeSelection signs up by e-mail and waits
 * for the type screen, and fillProfessionalInfo goes on to the member info screen and fills it.
 * chooseCity picks a country, then types a city and waits for the shadowed geocoder's lookup.
 * Navigation, fetches and lookups are asynchronous, so every step waits on a destination, a
 * LiveData value or an idled main looper before asserting.
 */
package com.alvotec.modelnow.view.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.location.Address
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.CityGeocoder
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.text
import com.alvotec.modelnow.type
import com.alvotec.modelnow.view
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel
import com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel
import com.alvotec.modelnow.waitUntil
import com.canhub.cropper.CropImage
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.text.DateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Installs the CityGeocoder shadow, so the screens' city lookups are answered by it during these
 * tests.
 */
@Config(shadows = [CityGeocoder::class])
class AccountSetupTest : AppTest() {

    /**
     * A getter, so each use reads the Preference held by the container that is running at that
     * moment.
     */
    private val preference get() = GlobalContext.get().get<Preference>()

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Lists the drop-down's entries as strings in adapter order, to compare them with expected
     * labels.
     */
    private fun AutoCompleteTextView.items() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    /** Signs up with e-mail from the app's start and waits for the account type screen. */
    private fun openTypeSelection(): MainActivity = openSignIn().apply {
        signUpWithEmail("new.face@example.com")
        awaitDestination(R.id.userTypeSelectionFragment)
    }

    /** Switches a toggle or switch of the shown screen, as a tap on it does. */
    private fun MainActivity.flip(id: Int) {
        // Runs the main-looper work queued for the next 500 ms before the click, so the screen has
        // settled before the control is switched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view<View>(id).performClick()
        // Runs the work the click posted, so its effects are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses the country, types the city and waits for the Geocoder's answer. */
    private fun MainActivity.chooseCity(country: String, city: String) {
        pick(R.id.etCountry, country)
        typeCity(city)
    }

    private fun MainActivity.typeCity(city: String) {
        type(R.id.etCity, city)
        val fragment = shownFragment()
        // Each personal info screen has its own view model, and both expose
        // searchedAddressGeoCoder; the type of the shown fragment decides which one to watch.
        val found: LiveData<out Address?> = if (fragment is ModelPersonalInfoFragment) {
            ViewModelProvider(fragment)[ModelPersonalInfoViewModel::class.java].searchedAddressGeoCoder
        } else {
            ViewModelProvider(fragment)[MemberPersonalInfoViewModel::class.java].searchedAddressGeoCoder
        }
        // Waits for the lookup of this particular city, so an answer still held from an earlier
        // city does not end the wait.
        waitUntil { found.value?.locality == city }
    }

    /** Professional sign-up up to its Next button: Agency, with every field but the switch. */
    private fun MainActivity.fillProfessionalInfo() {
        // type2 switches the sub-type list to the professional types.
        flip(R.id.type2)
        pick(R.id.etUserType, "Agency")
        tapOn(R.id.fabNext)
        awaitDestination(R.id.memberPersonalInfoFragment)
        type(R.id.etName, "Nord Agency")
        chooseCity("United Kingdom", "London")
        type(R.id.etPhoneNumber, "+44 7400 123456")
        type(R.id.etWebsite, "https://nord.example.com")
    }

    @Test
    fun theAccountTypeOffersTheConfiguredSubTypes() {
        val activity = openSignIn()
        preference.filtersAndConfigurations = null // not stored: the screen asks GET filters
        activity.signUpWithEmail("new.face@example.com")
        activity.awaitDestination(R.id.userTypeSelectionFragment)

        val types = activity.view<AutoCompleteTextView>(R.id.etUserType)
        // The adapter is set only once the configuration has arrived, so this wait also covers the
        // filters request.
        waitUntil { types.adapter != null }
        assertEquals(listOf("Aspiring model", "Professional model"), types.items())
        // The first sub-type is preselected.
        assertEquals("Aspiring model", types.text.toString())
        activity.flip(R.id.type2)
        assertEquals(listOf("Photographer", "Agency", "Client / Brand", "Industry professional", "Hair & make-up artist"), types.items())
        activity.pick(R.id.etUserType, "Agency")
        activity.tapOn(R.id.fabNext)

        activity.awaitDestination(R.id.memberPersonalInfoFragment)
        // The choice is stored by its key, "agency" for the label "Agency".
        assertEquals("agency", preference.userSignUpObject?.userType?.key)
    }

    @Test
    fun withoutAConfigurationThereIsNoTypeAndNextStaysOff() {
        val activity = openSignIn()
        preference.filtersAndConfigurations = null
        activity.signUpWithEmail("new.face@example.com")
        // Once tokens are stored, the sign-up call has finished. Stopping the backend then leaves
        // the next screen's configuration fetch without an answer.
        waitUntil { preference.tokens != null }
        backend.stop()

        activity.awaitDestination(R.id.userTypeSelectionFragment)

        // Without a configuration there is no sub-type to choose, so Next stays disabled.
        assertFalse(activity.view<View>(R.id.fabNext).isEnabled)
    }

    @Test
    fun aModelSignsUpWithPersonalAndAdditionalInfo() {
        // The date shown in the field is later compared using this default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val activity = openTypeSelection()
        activity.tapOn(R.id.fabNext)
        activity.awaitDestination(R.id.modelPersonalInfoFragment)
        activity.type(R.id.etFirstName, "Ana")
        activity.type(R.id.etLastName, "Lee")
        activity.chooseCity("France", "Paris")
        activity.type(R.id.etPhoneNumber, "+33 6 12 34 56 78")
        activity.tapOn(R.id.fabNext)

        activity.awaitDestination(R.id.modelAdditionalInfoFragment)
        val next = activity.view<View>(R.id.fabNext)
        activity.flip(R.id.male)
        // Flipping male and then female leaves female selected, as the stored gender confirms.
        activity.flip(R.id.female)
        activity.pick(R.id.etEthnicity, "Caucasian")
        // The date of birth field opens its picker from the end icon.
        activity.view<TextInputLayout>(R.id.ilDateOfBirth).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).tap()
        val picker = activity.shownFragment().parentFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().requireDialog()
        // The header toggle switches the picker from the calendar to text entry, which takes a
        // date typed as MM/dd/yyyy in the US locale.
        picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).tap()
        val birthDay = LocalDate.now().minusYears(20)
        picker.findViewById<TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_date).editText!!
            .setText(birthDay.format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)))
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).tap()
        // The field shows the chosen day in the default medium date format, taken at the start of
        // that day in the system zone.
        assertEquals(DateFormat.getDateInstance().format(Date.from(birthDay.atStartOfDay(ZoneId.systemDefault()).toInstant())), activity.text(R.id.etDateOfBirth))
        activity.view<Slider>(R.id.sliderHeight).value = 6f
        // Every other field is filled, yet Next stays off until the notifications switch is on.
        assertFalse(next.isEnabled)
        activity.flip(R.id.switchNotificationAccount)
        assertTrue(next.isEnabled)
        activity.tapOn(R.id.fabNext)

        activity.awaitDestination(R.id.uploadProfilePicFragment)
        val model = preference.userData!!.model!!
        assertEquals(listOf("Ana", "Lee", "female", "Paris"), listOf(model.firstName, model.lastName, model.gender, model.geo?.cityName))
        // A birthday exactly 20 years before today gives age 20, and the sign-up object keeps that
        // day in ISO form.
        assertEquals(20, model.age)
        assertEquals(birthDay.toString(), preference.userSignUpObject!!.dateOfBirth)
    }

    @Test
    fun aCityOutsideTheChosenCountryIsRefused() {
        val activity = openTypeSelection()
        activity.tapOn(R.id.fabNext)
        activity.awaitDestination(R.id.modelPersonalInfoFragment)
        activity.type(R.id.etFirstName, "Ana")
        activity.type(R.id.etLastName, "Lee")
        activity.type(R.id.etPhoneNumber, "+44 7400 123456")

        // The lookup does find Paris, but the city is refused because it lies outside the chosen
        // United Kingdom.
        activity.chooseCity("United Kingdom", "Paris")
        assertEquals(activity.getString(R.string.city_not_found_error), activity.view<TextInputLayout>(R.id.ilCity).error.toString())
        // The typed phone number appears as the field's helper text.
        assertEquals("+44 7400 123456", activity.view<TextInputLayout>(R.id.ilPhoneNumber).helperText.toString())
        activity.tapOn(R.id.fabNext)
        // Next does not navigate while the city is refused.
        assertEquals(R.id.modelPersonalInfoFragment, activity.destination())
        activity.typeCity("Gibraltar")
        // Gibraltar is refused as well while the country is the United Kingdom.
        assertEquals(activity.getString(R.string.city_not_found_error), activity.view<TextInputLayout>(R.id.ilCity).error.toString())

        activity.typeCity("London")
        // A city inside the chosen country clears the error.
        assertNull(activity.view<TextInputLayout>(R.id.ilCity).error)
        activity.tapOn(R.id.fabNext)
        activity.awaitDestination(R.id.modelAdditionalInfoFragment)
    }

    @Test
    fun aProfessionalSignsUpOnceTheSwitchIsOn() {
        val activity = openTypeSelection()
        activity.fillProfessionalInfo()
        // Every professional field is filled but the notifications switch is still off, so Next is
        // disabled.
        assertFalse(activity.view<View>(R.id.fabNext).isEnabled)

        activity.flip(R.id.switchNotificationAccount)
        assertTrue(activity.view<View>(R.id.fabNext).isEnabled)
        activity.tapOn(R.id.fabNext)

        activity.awaitDestination(R.id.uploadProfilePicFragment)
        val member = preference.userData!!.member!!
        assertEquals(listOf("Nord Agency", "https://nord.example.com", "London"), listOf(member.name, member.websiteUrl, member.geo?.cityName))
        // signedUpAs holds the key of the sub-type chosen on the type screen.
        assertEquals("agency", member.signedUpAs)
    }

    @Test
    fun theProfilePictureIsCroppedUploadedAndShownOnTheProfile() {
        val activity = openTypeSelection()
        activity.fillProfessionalInfo()
        activity.flip(R.id.switchNotificationAccount)
        activity.tapOn(R.id.fabNext)
        activity.awaitDestination(R.id.uploadProfilePicFragment)
        val picture = javaClass.getResourceAsStream("/backend/images/grey.png")!!.readBytes()
        val uri = Uri.parse("content://com.alvotec.modelnow.test/picture.png")
        // Serves the test picture at a content URI, in the form a gallery pick would return it.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(picture) }
        // The server crops: the whole picture goes up with the crop rectangle, not the cropper's output.
        val croppedUri = Uri.parse("content://com.alvotec.modelnow.test/cropped.png")
        // A different image, so the final byte comparison shows which file was uploaded.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(croppedUri) { javaClass.getResourceAsStream("/backend/images/pink.png")!! }

        activity.tapOn(R.id.mbAddPhoto)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mcvGallery).tap()
        // Choosing the gallery starts the cropper for a result. The shadow captures that intent,
        // so a result can be delivered back without running the cropper.
        val cropper = shadowOf(activity).nextStartedActivityForResult.intent
        // The arguments are the original and cropped URIs, no error, no crop points, an 8 by 8
        // crop from (2, 2) to (10, 10), no rotation, the whole 16 by 16 image and sample size 1.
        val cropped = CropImage.ActivityResult(uri, croppedUri, null, floatArrayOf(), Rect(2, 2, 10, 10), 0, Rect(0, 0, 16, 16), 1)
        shadowOf(activity).receiveResult(cropper, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        // The picture view is shown only after the crop result has been handled.
        assertTrue(activity.view<View>(R.id.sivProfilePic).isShown)
        activity.tapOn(R.id.fabNext)

        activity.awaitDestination(R.id.proProfileFragment)
        val avatar = preference.userData!!.member!!.avatar!!
        // Downloads the avatar from the URL the backend stored and compares it byte for byte with
        // the original grey picture.
        OkHttpClient().newCall(Request.Builder().url(avatar.src!!).build()).execute().use {
            assertArrayEquals(picture, it.body!!.bytes())
        }
    }
}
