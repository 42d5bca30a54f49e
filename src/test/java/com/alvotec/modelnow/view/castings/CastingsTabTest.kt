/*
 * Covers the castings tab: the all-castings feed with its filter screen and chips, and the My
 * castings page for models and professionals. It also covers the plus, bell and filter buttons,
 * which require a login and, for the filter, a subscription. Filter state is kept in
 * Preference.castingFiltersPO. Tests set that state or drive the filter screen and remove chips,
 * then assert on the feed titles and the stored values. CityGeocoder is installed as a Robolectric
 * shadow, under which Paris resolves inside France and London does not.
 */
package com.alvotec.modelnow.view.castings

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.CityGeocoder
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.type
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.view.main.adapters.castingFeed.CastingsFeedAdapter
import com.alvotec.modelnow.view.main.adapters.castingFeed.MyCreatedCastingsFeedAdapter
import com.alvotec.modelnow.waitUntil
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

@Config(shadows = [CityGeocoder::class])
class CastingsTabTest : AppTest() {

    private val preference get() = GlobalContext.get().get<Preference>()

    /**
     * The adapter's current list can be null before the first page arrives, so this waits for it
     * before mapping to titles.
     */
    private fun MainActivity.feedTitles(): List<String?> {
        val feed = list(R.id.rvCastingFeed)
        waitUntil { feed.awaitItems(0); (feed.adapter as CastingsFeedAdapter).currentList != null }
        return (feed.adapter as CastingsFeedAdapter).currentList!!.map { it.title }
    }

    /**
     * Every child of the chip group is cast to Chip; any other child type would throw.
     */
    private fun MainActivity.chips(): List<Chip> = findViewById<ChipGroup>(R.id.cgFilterChips).let { group ->
        (0 until group.childCount).map { group.getChildAt(it) as Chip }
    }

    /** Opens the filter screen of a premium professional's castings tab. */
    private fun openFilter(): MainActivity {
        backend.registerPurchase("member@example.com", "photographer_premium_3m")
        backend.signIn("member@example.com")
        val activity = openCastingsTab()
        activity.tapOn(R.id.ivFilter)
        activity.awaitDestination(R.id.castingsFeedFilterFragment)
        return activity
    }

    private fun MainActivity.chooseCountry(name: String) {
        val country = findViewById<AutoCompleteTextView>(R.id.etCountry)
        waitUntil { country.adapter != null }
        // Finds the dropdown position whose item text equals the name. setText with filtering off
        // avoids reopening the dropdown. The item-click listener is then called directly with that
        // position, as a user's choice would.
        val position = (0 until country.adapter.count).first { country.adapter.getItem(it).toString() == name }
        country.setText(name, false)
        country.onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    private fun MainActivity.section(id: Int): View = shownFragment().requireView().findViewById(id)

    @Test
    fun allCastingsUseTheStoredFilterAndRemovingItsChipRefetches() {
        // Runs after the app starts but before the tab opens, so the very first fetch already uses
        // the paid-only filter stored here.
        val activity = openCastingsTab {
            val paid = preference.filtersAndConfigurations!!.castingFilters.paymentTypes.first { it.key == "paid" }
            preference.castingFiltersPO = preference.castingFiltersPO!!.apply { selectedPaymentTypes = hashSetOf(paid) }
        }
        waitUntil { activity.feedTitles().size == 3 }
        assertEquals(listOf("Paris runway show", "Fitness brand campaign", "Spring fashion editorial"), activity.feedTitles())
        assertEquals(listOf("Paid"), activity.chips().map { it.text.toString() })

        // Removing the only chip stores an empty payment-type set. The feed grows from three
        // castings to five, and the chip bar is hidden.
        activity.chips()[0].performCloseIconClick()

        waitUntil { activity.feedTitles().size == 5 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hsvFilterChips).visibility)
        assertEquals(0, preference.castingFiltersPO!!.selectedPaymentTypes!!.size)
    }

    @Test
    fun signedOutMyCastingsAndTheBellAskForALoginAndNoPlusShows() {
        val activity = openCastingsTab()
        assertEquals(View.GONE, activity.section(R.id.ivAdd).visibility)
        // Signed out, the plus is hidden, My castings shows the not-logged-in layout, and the bell
        // leads to the login screen.
        activity.tapCastingsTab(1)
        waitUntil { activity.findViewById<View>(R.id.notLoggedInLayout)?.isShown == true }

        activity.tapOn(R.id.ivRing)

        activity.awaitDestination(R.id.loginSignUpFragment)
    }

    @Test
    fun aProfessionalsPlusCreatesACastingAndTheBellOpensNotifications() {
        backend.signIn("member@example.com")
        val activity = openCastingsTab()

        activity.tapOn(R.id.ivAdd)
        activity.awaitDestination(R.id.createCastingFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.castingMainFragment)
        activity.tapOn(R.id.ivRing)

        activity.awaitDestination(R.id.notificationsDialogFragment)
    }

    @Test
    fun theFilterAsksForALoginThenForASubscription() {
        val activity = openCastingsTab()
        activity.tapOn(R.id.ivFilter)
        activity.awaitDestination(R.id.loginSignUpFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.castingMainFragment)
        // Signed in on the backend while the tab is open: a professional without premium is now
        // sent from the filter to the subscription screen instead of the login.
        backend.signIn("member@example.com")

        activity.tapOn(R.id.ivFilter)

        activity.awaitDestination(R.id.subscriptionFragment)
    }

    @Test
    fun filteringByCountryCityGenderAndPaymentRefetchesTheFeed() {
        val activity = openFilter()

        activity.chooseCountry("France")
        activity.type(R.id.etCity, "Paris")
        waitUntil { (activity.section(R.id.tvLocation) as TextView).text.toString() == "France, Paris" }
        activity.section(R.id.male).toggle()
        val payments = activity.section(R.id.cgPaymentTypes) as ChipGroup
        // Payment chips are found by their tag, which holds the payment type key.
        listOf("paid", "expenses").forEach { payments.findViewWithTag<Chip>(it).tap() }
        activity.tapOn(R.id.fabSearch)

        activity.awaitDestination(R.id.castingMainFragment)
        waitUntil { activity.feedTitles() == listOf("Paris runway show") }
        assertEquals(setOf("France", "Paris", "Male", "Paid", "Expenses only"), activity.chips().map { it.text.toString() }.toSet())
        val stored = preference.castingFiltersPO!!
        assertEquals(listOf("FR", "Paris", "male"), listOf(stored.selectedCountry?.iso, stored.selectedCity, stored.selectedGender?.key))
        // The latitude is stored from the geocoded city and compared within 0.001.
        assertEquals(48.8566f, stored.selectedLatitude!!, 0.001f)
        assertEquals(setOf("paid", "expenses"), stored.selectedPaymentTypes!!.map { it.key }.toSet())

        // Removing the France chip clears country, city and latitude together. The Paris chip goes
        // too, and the feed widens to two titles.
        activity.chips().first { it.text == "France" }.performCloseIconClick()

        waitUntil { activity.feedTitles() == listOf("Paris runway show", "Fitness brand campaign") }
        assertEquals(setOf("Male", "Paid", "Expenses only"), activity.chips().map { it.text.toString() }.toSet())
        assertEquals(listOf(null, null, null), preference.castingFiltersPO!!.let { listOf(it.selectedCountry, it.selectedCity, it.selectedLatitude) })
    }

    @Test
    fun aCityOutsideTheCountryIsRefusedAndResetClearsTheFilter() {
        val activity = openFilter()
        activity.chooseCountry("France")
        activity.type(R.id.etCity, "London")
        val city = activity.section(R.id.ilCity) as TextInputLayout
        // London is not in France, so the city field shows an error. Searching then keeps only the
        // country: FR with a null city, giving three results.
        waitUntil { city.error == "City not found" }
        activity.tapOn(R.id.fabSearch)
        activity.awaitDestination(R.id.castingMainFragment)
        waitUntil { activity.feedTitles().size == 3 }
        assertEquals(listOf("FR", null), preference.castingFiltersPO!!.let { listOf(it.selectedCountry?.iso, it.selectedCity) })

        activity.tapOn(R.id.ivFilter)
        activity.awaitDestination(R.id.castingsFeedFilterFragment)
        // On the filter screen, btnAction resets the filter: the country is cleared, the feed
        // returns to five castings, and the chip bar is hidden.
        activity.tapOn(R.id.btnAction)

        activity.awaitDestination(R.id.castingMainFragment)
        waitUntil { activity.feedTitles().size == 5 }
        assertNull(preference.castingFiltersPO!!.selectedCountry)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hsvFilterChips).visibility)
    }

    @Test
    fun aModelsAppliedCastingsShowThatTheyAwaitApproval() {
        backend.signIn("model@example.com")
        val activity = openCastingsTab()

        activity.tapCastingsTab(1)

        val mine = activity.list(R.id.rvMyCastingFeed)
        // This model has applied to exactly one casting, shown with its pending-approval marker.
        assertEquals(1, mine.adapter!!.itemCount)
        assertEquals("Fitness brand campaign", mine.getChildAt(0).findViewById<TextView>(R.id.tvCastingTitle).text.toString())
        assertEquals(View.VISIBLE, mine.getChildAt(0).findViewById<View>(R.id.mbPendingApproval).visibility)
    }

    @Test
    fun aModelWithNoApplicationsIsLedBackToAllCastings() {
        backend.newAccount("nia@example.com", "aspiring_model", "first_name" to "Nia", "last_name" to "Bell", "gender" to "female",
            "ethnicity_id" to "2", "height" to "5", "date_of_birth" to "2000-01-01")
        backend.signIn("nia@example.com")
        val activity = openCastingsTab()
        activity.tapCastingsTab(1)
        // A model with no applications sees the empty layout. Its button is expected to move the
        // pager back to page 0, All castings.
        waitUntil { activity.findViewById<View>(R.id.emptyContentLayout)?.isShown == true }

        activity.findViewById<View>(R.id.emptyContentButton).tap()

        waitUntil { activity.findViewById<ViewPager2>(R.id.vpCasting).currentItem == 0 }
    }

    @Test
    fun aProfessionalSeesApplicantCountsAndOpensTheirCastingAndItsApplicants() {
        backend.signIn("member@example.com")
        val activity = openCastingsTab()
        activity.tapCastingsTab(1)
        val mine = activity.list(R.id.rvMyCastingFeed, 3)
        assertEquals(
            listOf("Portfolio test shoot", "Fitness brand campaign", "Spring fashion editorial"),
            (mine.adapter as MyCreatedCastingsFeedAdapter).currentList!!.map { it.title }
        )
        // The third row is Spring fashion editorial, whose counters read 2 new, 1 approved and 1
        // declined.
        val row = mine.getChildAt(2)
        assertEquals(
            listOf("2 new", "1", "1"),
            listOf(R.id.mbNewApplicants, R.id.mbApprovedApplicants, R.id.mbDeclinedApplicants).map { row.findViewById<TextView>(it).text.toString() }
        )

        row.tap()
        activity.awaitDestination(R.id.castingDetailsFragment)
        val navController = activity.findNavController(R.id.nav_host_fragment)
        // Opened from My castings, the details screen receives isSelfCasting set to true.
        assertEquals(true, navController.currentBackStackEntry!!.arguments!!.getBoolean("isSelfCasting"))
        waitUntil { (activity.section(R.id.tvCastingTitle) as TextView).text.toString() == "Spring fashion editorial" }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.castingMainFragment)
        // My castings is selected again after coming back, before the declined counter of the same
        // row is tapped.
        activity.tapCastingsTab(1)
        activity.list(R.id.rvMyCastingFeed, 3).getChildAt(2).findViewById<View>(R.id.mbDeclinedApplicants).tap()

        activity.awaitDestination(R.id.castingApplicantsFragment)
        // Tapping the declined counter opens the applicants screen for c1, the id of Spring
        // fashion editorial.
        assertEquals("c1", navController.currentBackStackEntry!!.arguments!!.getString("castingId"))
    }
}
