package com.alvotec.modelnow.view.links

import android.content.Intent
import android.net.Uri
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.started
import com.alvotec.modelnow.view.main.MainActivity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.alvotec.modelnow.viewModel.viewModels.MainViewModel
import com.alvotec.modelnow.waitUntil
import org.junit.Assert.assertTrue
import java.time.Duration
import com.onesignal.OSInAppMessageAction
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class DeepLinkTest : AppTest() {

    private val site = "https://www.modelmanagement.example"

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** An intent that reaches the running activity, as Android hands it over. */
    private fun ActivityController<MainActivity>.receive(intent: Intent) = apply { newIntent(intent) }

    private fun ActivityController<MainActivity>.receiveLink(link: String) = receive(
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra("branch_force_new_session", true)
    )

    /** What the push handlers started, handed to the running activity. */
    private fun ActivityController<MainActivity>.receiveStartedActivity() =
        receive(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)

    @Test
    fun aLinkThatComesWithTheLaunchIsFollowedOnceTheInitialFetchesEnd() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$site/model/u03"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        val viewModel = ViewModelProvider(controller.get())[MainViewModel::class.java]
        var fetchesEndedFirst: Boolean? = null
        controller.get().findNavController(R.id.nav_host_fragment).addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.modelDetailsFragment) fetchesEndedFirst = viewModel.initialFetchFinished.value != null
        }

        controller.start().resume().visible()

        waitUntil { fetchesEndedFirst != null }
        assertTrue(fetchesEndedFirst!!)
    }

    @Test
    fun plainBranchNotificationAndInAppLinksOpenTheirScreens() {
        val controller = launchMainActivity().also { it.started() }
        val activity = controller.get()

        controller.receiveLink("$site/castings")
        activity.awaitDestination(R.id.castingMainFragment)

        controller.receive(
            Intent(activity, MainActivity::class.java)
                .putExtra("branch", "https://links.example/x?targetViewId=model&targetId=u05")
                .putExtra("branch_force_new_session", true)
        )
        activity.awaitDestination(R.id.modelDetailsFragment)

        OneSignal.deliverNotificationOpened(JSONObject().put("path", "thread"))
        controller.receiveStartedActivity()
        activity.awaitDestination(R.id.conversationFeedFragment)

        OneSignal.deliverInAppMessageClicked(OSInAppMessageAction("$site/subscription"))
        controller.receiveStartedActivity()
        activity.awaitDestination(R.id.subscriptionFragment)
    }

    @Test
    fun signUpLinksAreIgnoredWhenSignedInAndPurchaseLinksWithAnAnnualPlan() {
        backend.registerPurchase("model@example.com", "subs_yearly")
        backend.signIn("model@example.com")
        val controller = launchMainActivity().also { it.started() }

        controller.receiveLink("$site/signUp")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.modelsMainFragment, controller.get().destination())
        controller.receiveLink("$site/purchase")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.modelsMainFragment, controller.get().destination())

        controller.receiveLink("$site/castings")
        controller.get().awaitDestination(R.id.castingMainFragment)
    }

    @Test
    fun everyAppLinkReachesItsScreenWithItsArguments() {
        val activity = launchMainActivity().started()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        mapOf(
            "mmapp://loginSignUpGraph" to (R.id.loginSignUpFragment to null),
            "mmapp://subscription" to (R.id.subscriptionFragment to null),
            "mmapp://modelsGraph?modelId=" to (R.id.modelsMainFragment to null),
            "mmapp://modelsDetails?modelId=u03" to (R.id.modelDetailsFragment to ("modelId" to "u03")),
            "mmapp://castingsGraph?castingId=&selectMyCastingsTab=true" to (R.id.castingMainFragment to ("selectMyCastingsTab" to true)),
            "mmapp://castingDetails?castingId=c1&selectMyCastingsTab=true" to (R.id.castingDetailsFragment to ("isSelfCasting" to true)),
            "mmapp://castingApplicants?castingId=c1&castingTitle=&castingImageUrl=" to (R.id.castingApplicantsFragment to ("castingId" to "c1")),
            "mmapp://chatGraph?threadId=" to (R.id.conversationFeedFragment to null),
            "mmapp://profileGraph?openEditPage=false" to (R.id.mainProfileFragment to ("openEditPage" to false)),
            "mmapp://termsConditions?typePrivacy=true" to (R.id.contentFragment to ("typePrivacy" to true)),
        ).forEach { (link, expected) ->
            navController.navigate(Uri.parse(link))
            activity.awaitDestination(expected.first)
            expected.second?.let { (name, value) ->
                assertEquals(link, value, navController.currentBackStackEntry!!.arguments!!.get(name))
            }
        }
    }
}
