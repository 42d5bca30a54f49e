package com.alvotec.modelnow.view.models

import android.view.View
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.CityGeocoder
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.started
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.text
import com.alvotec.modelnow.type
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.view.main.adapters.modelsFeed.ModelsFeedAdapter
import com.alvotec.modelnow.waitUntil
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.google.android.gms.maps.MapView
import com.google.maps.android.SphericalUtil
import org.robolectric.Shadows.shadowOf
import kotlin.math.roundToInt
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

@Config(shadows = [CityGeocoder::class])
class ModelsFilterTest : AppTest() {

    private val preference get() = GlobalContext.get().get<Preference>()

    private fun openFilter(activity: MainActivity = premiumMember()): MainActivity {
        activity.tapOn(R.id.ivFilter)
        activity.awaitDestination(R.id.modelsFeedFilterFragment)
        return activity
    }

    private fun premiumMember(): MainActivity {
        backend.registerPurchase("member@example.com", "ind_pro_premium_3m")
        backend.signIn("member@example.com")
        return launchMainActivity().started()
    }

    private fun MainActivity.view(id: Int): View = shownFragment().requireView().findViewById(id)

    private fun MainActivity.feedNames(): List<String> =
        (findViewById<RecyclerView>(R.id.rvModelFeed).adapter as ModelsFeedAdapter).currentList.orEmpty().mapNotNull { it?.displayName }

    @Test
    fun searchSavesTheFilterAndTheFeedShowsOnlyMatchingModelsThenResetClearsIt() {
        val activity = openFilter()
        val gender = activity.view(R.id.tgGender) as MaterialButtonToggleGroup
        gender.check(gender.getChildAt(1).id)
        activity.type(R.id.etCity, "Paris")
        waitUntil { activity.text(R.id.etCountry) == "France" }
        val ages = activity.view(R.id.sliderAge) as RangeSlider
        ages.values = listOf(2f, ages.valueTo)
        val ethnicity = activity.view(R.id.cgEthnicity) as ChipGroup
        (0 until ethnicity.childCount).map { ethnicity.getChildAt(it) as TextView }.first { it.text == "Middle Eastern" }.tap()

        activity.tapOn(R.id.fabSearch)

        activity.awaitDestination(R.id.modelsMainFragment)
        waitUntil { activity.feedNames() == listOf("Leila H.") }
        val saved = preference.modelFiltersPO!!
        assertEquals(listOf("female", "FR", "Paris", "18", "6"), listOf(saved.selectedGender?.key, saved.selectedCountry?.iso, saved.selectedCity, saved.selectedAges?.first?.key, saved.selectedEthnicities.single().key))

        openFilter(activity).tapOn(R.id.btnAction)

        activity.awaitDestination(R.id.modelsMainFragment)
        waitUntil { activity.feedNames().size >= 10 }
        assertFalse(preference.modelFiltersPO!!.hasFilters())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hsvFilterChips).visibility)
    }

    @Test
    fun theFilterButtonAsksASignedOutUserToLogInAndAFreeUserToSubscribe() {
        val activity = launchMainActivity().started()
        activity.tapOn(R.id.ivFilter)
        activity.awaitDestination(R.id.loginSignUpFragment)

        backend.signIn("member@example.com")
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.modelsMainFragment)
        activity.tapOn(R.id.ivFilter)

        activity.awaitDestination(R.id.subscriptionFragment)
    }

    @Test
    fun theCountryFollowsTheCityAndAnUnknownCityIsRefused() {
        // With no stored configuration the filter screen fetches it for its lists.
        val activity = openFilter(premiumMember().also { preference.filtersAndConfigurations = null })
        val country = activity.view(R.id.etCountry) as AutoCompleteTextView
        val cityLayout = activity.view(R.id.ilCity) as TextInputLayout

        country.pick("United Kingdom")
        activity.type(R.id.etCity, "Paris")
        waitUntil { activity.text(R.id.etCountry) == "France" }

        country.pick("United Kingdom")
        waitUntil { activity.text(R.id.etCity).isEmpty() }
        activity.type(R.id.etCity, "Atlantis")
        waitUntil { cityLayout.error != null }
        // Typing clears the error; a second unknown city, giving the same location again, shows it again.
        activity.type(R.id.etCity, "Narnia")
        assertNull(cityLayout.error)
        waitUntil { cityLayout.error != null }
        assertEquals("United Kingdom", country.text.toString())

        activity.tapOn(R.id.fabSearch)
        activity.awaitDestination(R.id.modelsMainFragment)
        val saved = preference.modelFiltersPO!!
        assertEquals(listOf("GB", null), listOf(saved.selectedCountry?.iso, saved.selectedCity))
    }

    @Test
    fun aCityAndRadiusChosenOnTheMapGoIntoTheFilter() {
        val activity = openFilter()
        val mapIcon = activity.view(R.id.ilCity).findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        assertTrue(mapIcon.isShown)
        mapIcon.tap()
        activity.awaitDestination(R.id.filterMapFragment)
        val radius = activity.view(R.id.sliderRadius) as Slider
        assertEquals(listOf(10f, 50f, 15f, false), listOf(radius.valueFrom, radius.valueTo, radius.value, radius.isEnabled))

        activity.type(R.id.etCity, "Paris")
        waitUntil { radius.isEnabled }
        radius.value = 30f

        val map = (activity.view(R.id.mapView) as MapView).map
        val circle = map.circles.single()
        assertEquals(listOf(48.8566, 2.3522, 30_000.0), listOf(circle.center!!.latitude, circle.center!!.longitude, circle.radius).map { Math.round(it * 1e4) / 1e4 })
        // The camera fits a square around the circle: corners r * sqrt(2) away, south-west and north-east.
        val bounds = map.cameraUpdate!!.bounds
        val corners = listOf(bounds.southwest, bounds.northeast).map {
            listOf(SphericalUtil.computeDistanceBetween(circle.center, it).roundToInt(), SphericalUtil.computeHeading(circle.center, it).roundToInt())
        }
        assertEquals(listOf(listOf(42426, -135), listOf(42426, 45)), corners)

        activity.tapOn(R.id.ivAction)
        activity.awaitDestination(R.id.modelsFeedFilterFragment)
        assertEquals("Paris", activity.text(R.id.etCity))
        activity.tapOn(R.id.fabSearch)

        activity.awaitDestination(R.id.modelsMainFragment)
        waitUntil { activity.feedNames().sorted() == listOf("Leila H.", "Lucas M.") }
        assertEquals(30, preference.modelFiltersPO!!.selectedRadius)
    }

    /** Picks an entry from the field's drop-down list, as a user's tap on it does. */
    private fun AutoCompleteTextView.pick(text: String) {
        waitUntil { adapter != null }
        setText(text)
        waitUntil { adapter.count == 1 }
        showDropDown()
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(this) as ListPopupWindow
        val list = popup.listView!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
