package com.alvotec.modelnow.view.create

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitAlert
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.text
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.waitUntil
import com.google.android.material.tabs.TabLayout
import com.tapadoo.alerter.Alerter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ApplicantsTest : AppTest() {

    /** As the member, from My castings: the applicants of c1 (Spring fashion editorial). */
    private fun openApplicantsOfC1(): MainActivity {
        val activity = openCastingsAs("member@example.com")
        waitUntil { activity.findViewById<TabLayout>(R.id.tlCastingFeedTabs)?.tabCount == 2 }
        activity.findViewById<TabLayout>(R.id.tlCastingFeedTabs).getTabAt(1)!!.view.tap()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvMyCastingFeed)?.isShown == true }
        val castings = activity.findViewById<RecyclerView>(R.id.rvMyCastingFeed).awaitItems(3)
        castings.row("Spring fashion editorial", R.id.tvCastingTitle).findViewById<View>(R.id.mbNewApplicants).tap()
        activity.awaitDestination(R.id.castingApplicantsFragment)
        return activity
    }

    private fun RecyclerView.row(text: String, textId: Int = R.id.tvApplicantName): View =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(textId).text.toString() == text }

    /** The names a list of the applicants screen shows. */
    private fun MainActivity.names(listId: Int): List<String> {
        val list = shownFragment().requireView().findViewById<RecyclerView>(listId).awaitItems(0)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvApplicantName).text.toString() }
    }

    private fun applicantsOnServer(): List<List<String>> = backend.get("member@example.com", "me/casting/c1/applicants").let { data ->
        listOf("new", "confirmed", "discarded").map { key -> data.getAsJsonArray(key).map { it.asJsonObject.get("display_name").asString } }
    }

    @Test
    fun likeAndUnlikeMoveApplicantsAndLeavingSavesTheChanges() {
        val activity = openApplicantsOfC1()
        waitUntil { activity.text(R.id.tvNewApplicantsTitle) == "New applicants (2)" }
        assertEquals(listOf("Sofia R.", "Priya S."), activity.names(R.id.rvNewApplicants))
        assertEquals(listOf(true, true, false), listOf(R.id.f0, R.id.f1, R.id.f2).map { activity.findViewById<View>(it).visibility == View.VISIBLE })
        assertEquals(listOf("Isabela S."), activity.names(R.id.rvApprovedApplicants))
        assertEquals(listOf("Mia J."), activity.names(R.id.rvDeclinedApplicants))

        activity.findViewById<RecyclerView>(R.id.rvDeclinedApplicants).row("Mia J.").findViewById<View>(R.id.mb_like_dislike).tap()
        assertEquals(listOf("Isabela S.", "Mia J."), activity.names(R.id.rvApprovedApplicants))
        activity.findViewById<RecyclerView>(R.id.rvApprovedApplicants).row("Isabela S.").findViewById<View>(R.id.mb_like_dislike).tap()
        assertEquals(listOf("Mia J."), activity.names(R.id.rvApprovedApplicants))
        assertEquals(listOf("Isabela S."), activity.names(R.id.rvDeclinedApplicants))
        assertEquals(listOf("Approved applicants (1)", "Declined applicants (1)"),
            listOf(activity.text(R.id.tvApprovedApplicantsTitle), activity.text(R.id.tvDeclinedApplicantsTitle)))

        activity.tapOn(R.id.ivBackButton)
        assertEquals(": 2 applicants have been updated", awaitAlert())
        activity.awaitDestination(R.id.castingMainFragment)
        assertEquals(listOf(listOf("Sofia R.", "Priya S."), listOf("Mia J."), listOf("Isabela S.")), applicantsOnServer())
    }

    @Test
    fun swipingRatesEveryNewApplicantAndTheLastCardSavesBackToTheApplicants() {
        val activity = openApplicantsOfC1()
        waitUntil { activity.text(R.id.tvNewApplicantsTitle) == "New applicants (2)" }
        activity.tapOn(R.id.mbRateModels)
        activity.awaitDestination(R.id.swipeApplicantsFragment)
        val cards = activity.findViewById<RecyclerView>(R.id.rvModels).awaitItems(2)
        waitUntil { activity.text(R.id.tvApplicantsCount) == "2 new" }
        assertEquals("Sofia R.", cards.getChildAt(0).findViewById<TextView>(R.id.tvModelName).text.toString())
        assertEquals(2, cards.getChildAt(0).findViewById<ViewPager2>(R.id.vpModelImages).adapter!!.itemCount)
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById<View>(R.id.diPagerDots).visibility)

        activity.tapOn(R.id.mbLike)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitUntil { activity.text(R.id.tvApplicantsCount) == "1 new" }
        assertEquals("Priya S.", cards.getChildAt(0).findViewById<TextView>(R.id.tvModelName).text.toString())
        activity.tapOn(R.id.mbDislike)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        activity.awaitDestination(R.id.castingApplicantsFragment)
        waitUntil { activity.text(R.id.tvApprovedApplicantsTitle) == "Approved applicants (2)" }
        assertEquals(listOf("Isabela S.", "Sofia R."), activity.names(R.id.rvApprovedApplicants))
        assertEquals(listOf("Mia J.", "Priya S."), activity.names(R.id.rvDeclinedApplicants))
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(": 2 applicants have been updated", awaitAlert())
        assertEquals(listOf(emptyList(), listOf("Sofia R.", "Isabela S."), listOf("Priya S.", "Mia J.")), applicantsOnServer())
    }

    @Test
    fun fromTheLinkMessageAndDetailsOpenTheirScreensAndLeavingWithoutChangesPostsNothing() {
        val activity = openCastingsAs("member@example.com")
        activity.findNavController(R.id.nav_host_fragment).navigate(Uri.parse("mmapp://castingApplicants?castingId=c1&castingTitle=&castingImageUrl="))
        activity.awaitDestination(R.id.castingApplicantsFragment)
        waitUntil { activity.names(R.id.rvApprovedApplicants) == listOf("Isabela S.") }

        activity.findViewById<RecyclerView>(R.id.rvApprovedApplicants).row("Isabela S.").findViewById<View>(R.id.mcvApplicantsRoot).tap()
        activity.awaitDestination(R.id.modelDetailsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.castingApplicantsFragment)
        waitUntil { activity.names(R.id.rvDeclinedApplicants) == listOf("Mia J.") }
        activity.findViewById<RecyclerView>(R.id.rvDeclinedApplicants).row("Mia J.").findViewById<View>(R.id.mbMessage).tap()
        activity.awaitDestination(R.id.directMessageFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.awaitDestination(R.id.castingApplicantsFragment)

        activity.tapOn(R.id.ivBackButton)
        activity.awaitDestination(R.id.castingMainFragment)
        assertNull(Alerter.current)
        assertEquals(listOf(listOf("Sofia R.", "Priya S."), listOf("Isabela S."), listOf("Mia J.")), applicantsOnServer())
    }
}
