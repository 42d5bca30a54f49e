/*
 * Launches MainActivity under Robolectric and checks two flows. In the first, the splash condition
 * holds until the view model reports that its initial fetches are finished, and then the models
 * feed fills. In the second, the bottom bar switches between tab graphs and hides on a destination
 * outside them. Navigation and loading finish asynchronously, so both tests poll with waitUntil or
 * idle the main looper before asserting.
 */
package com.alvotec.modelnow.view

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alvotec.modelnow.started
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.shownFragment
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.R
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.viewModel.viewModels.MainViewModel
import com.alvotec.modelnow.visibleTexts
import com.alvotec.modelnow.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class MainActivityTest : AppTest() {

    @Test
    fun theSplashStaysUntilTheInitialFetchesEndThenTheModelsFeedShows() {
        // Only create() has run at this point, so the splash state is read before the later
        // lifecycle steps.
        val controller = launchMainActivity().create()
        val viewModel = ViewModelProvider(controller.get())[MainViewModel::class.java]
        assertTrue(viewModel.setKeepOnScreenCondition.value!!.peekContent())
        assertNull(viewModel.initialFetchFinished.value)

        controller.start().resume().visible()
        waitUntil { viewModel.initialFetchFinished.value != null }
        assertEquals(false, viewModel.setKeepOnScreenCondition.value!!.peekContent())

        val feed = controller.get().findViewById<RecyclerView>(R.id.rvModelFeed)
        waitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        // Prints the on-screen texts to the test output; nothing is asserted on them.
        println(controller.get().window.decorView.visibleTexts())
    }

    @Test
    fun theBottomBarSwitchesTabsAndHidesOffItsDestinations() {
        val activity = launchMainActivity().started()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val navController = activity.findNavController(R.id.nav_host_fragment)

        // Setting selectedItemId acts like a tap on that item, so the bar's listener navigates to
        // that tab's start destination.
        bar.selectedItemId = R.id.castings_nav_graph
        waitUntil { navController.currentDestination?.id == R.id.castingMainFragment }
        bar.selectedItemId = R.id.profile_nav_graph
        waitUntil { navController.currentDestination?.id == R.id.mainProfileFragment }
        assertEquals(View.VISIBLE, bar.visibility)

        // Back within the bar's 260 ms slide-down keeps it shown
        activity.shownFragment().requireView().findViewById<View>(R.id.noLoginLoginButton).tap()
        activity.onBackPressedDispatcher.onBackPressed()
        // 300 ms is longer than the 260 ms slide-down, so any hide started by the brief visit has
        // had time to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(R.id.mainProfileFragment, navController.currentDestination?.id)
        assertEquals(View.VISIBLE, bar.visibility)

        // This time the test stays on the login screen, so the bar must end up GONE.
        activity.shownFragment().requireView().findViewById<View>(R.id.noLoginLoginButton).tap()
        waitUntil { navController.currentDestination?.id == R.id.loginSignUpFragment }
        waitUntil { bar.visibility == View.GONE }

        // Choosing a tab from the login screen brings the bar back.
        bar.selectedItemId = R.id.models_nav_graph
        waitUntil { navController.currentDestination?.id == R.id.modelsMainFragment }
        assertEquals(View.VISIBLE, bar.visibility)
    }
}
