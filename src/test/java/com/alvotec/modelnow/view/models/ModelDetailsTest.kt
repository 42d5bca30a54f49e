package com.alvotec.modelnow.view.models

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.started
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.text
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.view.main.adapters.rateModels.RateModelCardStackAdapter
import com.alvotec.modelnow.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import com.stfalcon.imageviewer.StfalconImageViewer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class ModelDetailsTest : AppTest() {

    /** The backend's own records, to check what reached it. */
    private val store get() = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(backend) as Store
    private val member get() = store.byEmail("member@example.com")!!

    private fun MainActivity.view(id: Int): View = shownFragment().requireView().findViewById(id)

    /** From the models feed to its first model, Arjun P. (u23). */
    private fun openFirstModel(): MainActivity {
        val activity = launchMainActivity().started()
        activity.findViewById<RecyclerView>(R.id.rvModelFeed).awaitItems(1).findViewHolderForAdapterPosition(0)!!.itemView.tap()
        activity.awaitDestination(R.id.modelDetailsFragment)
        waitUntil { activity.text(R.id.tvModelName) == "Arjun P." }
        return activity
    }

    /** Back to the model's details, once its view is bound again (the buttons get their listeners then). */
    private fun MainActivity.backToDetails() {
        onBackPressedDispatcher.onBackPressed()
        awaitDestination(R.id.modelDetailsFragment)
        waitUntil { text(R.id.tvModelName) == "Arjun P." }
    }

    private fun MainActivity.showTab(index: Int) =
        (view(R.id.tlModelDetailsTabs) as TabLayout).getTabAt(index)!!.view.tap()

    /** Opens the first photo of the photos tab in the image viewer; returns the viewer's overlay. */
    private fun MainActivity.openFirstPhoto(): View {
        waitUntil { view(R.id.vpModelDetailsPager).findViewById<RecyclerView>(R.id.rvModelFeed) != null }
        val photos = view(R.id.vpModelDetailsPager).findViewById<RecyclerView>(R.id.rvModelFeed).awaitItems(3)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView).tap()
        waitUntil { StfalconImageViewer.getCurrent()?.isShowing == true }
        return StfalconImageViewer.getCurrent()!!.overlayView
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theDetailsShowTheModelsHeaderInfoAndPhotos() {
        val activity = openFirstModel()

        assertEquals("London, United Kingdom", activity.text(R.id.tvLocation))
        activity.showTab(1)
        waitUntil { activity.text(R.id.tvDisciplinesValue).isNotEmpty() }
        assertEquals(listOf("male", "Indian", "Commercial, Acting"), listOf(R.id.tvGenderValue, R.id.tvEthnicityValue, R.id.tvDisciplinesValue).map { activity.text(it) })
        activity.showTab(0)
        assertEquals(3, activity.view(R.id.vpModelDetailsPager).findViewById<RecyclerView>(R.id.rvModelFeed).awaitItems(3).adapter!!.itemCount)
    }

    @Test
    fun sharingAModelOffersItsLinkInAChooser() {
        val activity = openFirstModel()

        activity.tapOn(R.id.mbShare)

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://modelnow.example.com/models/m23", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun favouritingAndUnfavouritingIsSavedAndShownOnTheButton() {
        backend.signIn("member@example.com")
        val activity = openFirstModel()
        val favourite = activity.view(R.id.mbFavorite)
        assertFalse(favourite.isSelected)

        favourite.tap()
        waitUntil { favourite.isSelected }
        assertTrue("u23" in member.favourites)

        favourite.tap()
        waitUntil { !favourite.isSelected }
        assertFalse("u23" in member.favourites)
    }

    @Test
    fun aPhotoIsLovedOnceAndReportedAfterConfirming() {
        backend.signIn("member@example.com")
        val activity = openFirstModel()
        val overlay = activity.openFirstPhoto()
        FirebaseAnalytics.loggedEvents.clear()

        val loves = { FirebaseAnalytics.loggedEvents.count { it.name == "image_loved" } }
        overlay.findViewById<View>(R.id.mbLove).tap()
        waitUntil { loves() == 1 }
        assertTrue("m23-1" in member.loved)
        overlay.findViewById<View>(R.id.mbLove).tap()
        runCatching { waitUntil(2000) { loves() > 1 } }
        assertEquals(1, loves())

        overlay.findViewById<View>(R.id.mbReportImage).tap()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitUntil { store.flags.any { it.itemId == "m23-1" } }
        val thanks = activity.getString(R.string.dialog_message_success_report)
        waitUntil { latestDialog().isShowing && latestDialog().findViewById<TextView>(android.R.id.message)?.text == thanks }
    }

    @Test
    fun messagingAPremiumUserOpensTheDirectMessageScreenWithTheModel() {
        backend.registerPurchase("member@example.com", "ind_pro_premium_3m")
        backend.signIn("member@example.com")
        val activity = openFirstModel()

        activity.tapOn(R.id.mbMessage)

        activity.awaitDestination(R.id.directMessageFragment)
        val argument = activity.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!.getString("directMessageModel")
        val model = JsonParser.parseString(argument).asJsonObject
        assertEquals(listOf("u23", "Arjun P."), listOf(model["userId"].asString, model["modelName"].asString))
    }

    @Test
    fun aSignedOutUserIsSentToLogInAndAFreeUserToSubscribe() {
        val activity = openFirstModel()
        activity.tapOn(R.id.mbFavorite)
        activity.awaitDestination(R.id.loginSignUpFragment)
        activity.backToDetails()
        activity.tapOn(R.id.mbMessage)
        activity.awaitDestination(R.id.loginSignUpFragment)
        activity.backToDetails()
        assertEquals(View.GONE, activity.openFirstPhoto().findViewById<View>(R.id.mbLove).visibility)
        StfalconImageViewer.getCurrent()!!.close()

        backend.signIn("member@example.com")
        activity.tapOn(R.id.mbMessage)
        activity.awaitDestination(R.id.subscriptionFragment)
    }

    @Test
    fun ratingModelsSendsTheChoicesWhenLeavingTheTab() {
        backend.signIn("member@example.com")
        val activity = launchMainActivity().started()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = R.id.rateModelsFragment
        activity.awaitDestination(R.id.rateModelsFragment)
        val cards = activity.view(R.id.rvModels) as RecyclerView
        cards.awaitItems(10)
        val firstPage = (cards.adapter as RateModelCardStackAdapter).currentList.map { it.image!!.id!! }

        activity.swipe(R.id.mbLike)
        repeat(9) { activity.swipe(R.id.mbDislike) }
        assertEquals(View.VISIBLE, activity.view(R.id.reloadPageLayout).visibility)
        activity.tapOn(R.id.searchButton)
        waitUntil { (cards.adapter as RateModelCardStackAdapter).currentList.firstOrNull()?.image?.id !in firstPage }
        assertEquals(View.GONE, activity.view(R.id.reloadPageLayout).visibility)
        activity.swipe(R.id.mbLike)
        val secondFirst = (cards.adapter as RateModelCardStackAdapter).currentList.first().image!!.id!!

        bar.selectedItemId = R.id.castings_nav_graph
        waitUntil { secondFirst in member.loved }
        assertTrue(firstPage[0] in member.loved)
        assertTrue(member.rated.containsAll(firstPage))
        assertFalse(firstPage.drop(1).any { it in member.loved })
    }

    @Test
    fun rateModelsAsksASignedOutUserToLogIn() {
        val activity = launchMainActivity().started()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.rateModelsFragment
        activity.awaitDestination(R.id.rateModelsFragment)
        assertEquals(View.VISIBLE, activity.view(R.id.notLoggedInLayout).visibility)
        activity.tapOn(R.id.noLoginLoginButton)
        activity.awaitDestination(R.id.loginSignUpFragment)
    }

    /** Likes or passes the top card and lets its swipe animation (410 ms) run out. */
    private fun MainActivity.swipe(button: Int) {
        tapOn(button)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
    }
}
