/*
 * Tests the subscription screen against the test backend and the billing library's test hooks on
 * BillingClient, which set what the store offers, what the user owns and whether a purchase
 * succeeds. Each test seeds the server account and the store, launches the main activity, and
 * reaches the screen by deep link or through the filter icon. It then reads the plan cards from
 * the recycler view as lists of visible text. A purchase is judged by where navigation goes, by
 * the account that the server returns to a fresh login and by the user stored on the device.
 */
package com.alvotec.modelnow.view.subscription

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.R
import com.alvotec.modelnow.awaitAlert
import com.alvotec.modelnow.awaitDestination
import com.alvotec.modelnow.awaitItems
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.login
import com.alvotec.modelnow.shownFragment
import com.alvotec.modelnow.signIn
import com.alvotec.modelnow.started
import com.alvotec.modelnow.tap
import com.alvotec.modelnow.tapOn
import com.alvotec.modelnow.view.main.MainActivity
import com.alvotec.modelnow.waitUntil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tapadoo.alerter.Alerter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class SubscriptionTest : AppTest() {

    /**
     * Throws if no user is stored, so it may only be read after a sign-in.
     */
    private val storedUser get() = GlobalContext.get().get<Preference>().userData!!

    /** GET me of the account, as the server answers it to another device. */
    private fun serverMe(email: String): JsonObject {
        // Logs in again to get a separate access token, so the answer reflects the server's state
        // and not the app's cached copy.
        val request = Request.Builder().url(backend.baseUrl + "me")
            .header("Authorization", "Bearer " + backend.login(email).get("access_token").asString).build()
        OkHttpClient().newCall(request).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data")
        }
    }

    /** The store offers these subscriptions (price in micros, US dollars). */
    private fun offer(vararg plans: Pair<String, Long>) {
        // Prices are in micros: 9_990_000 is 9.99 USD.
        plans.forEach { (sku, micros) -> BillingClient.offeredSkuDetails.add(SkuDetails(sku, micros, "USD")) }
    }

    /** The store knows the user owns this plan, as Play would after an earlier purchase. */
    private fun own(sku: String) {
        // The purchase is marked acknowledged and given a token derived from the SKU.
        BillingClient.ownedPurchases.add(
            Purchase(JSONObject().put("productId", sku).put("purchaseToken", "old-$sku").put("acknowledged", true).toString(), "")
        )
    }

    private fun MainActivity.openSubscription(): MainActivity = apply {
        findNavController(R.id.nav_host_fragment).navigate(Uri.parse("mmapp://subscription"))
        awaitDestination(R.id.subscriptionFragment)
    }

    private fun MainActivity.cards(count: Int): RecyclerView = shownFragment().requireView().findViewById<RecyclerView>(R.id.subscription_recycler).awaitItems(count)

    /**
     * Waits for position + 1 items so that the holder at position exists; the !! fails if it is
     * not laid out.
     */
    private fun MainActivity.card(position: Int): View = cards(position + 1).findViewHolderForAdapterPosition(position)!!.itemView

    /** The texts of the shown text views of a card (the list may reach past the screen's edge). */
    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }

    private fun MainActivity.upgradeOn(position: Int) = card(position).findViewById<View>(R.id.mbUpgradeNow).tap()

    @Test
    fun signedOutTheScreenAsksToSignUpAndItsLoginOpensTheAuthScreens() {
        val activity = launchMainActivity().started().openSubscription()

        assertEquals("You are not Signed in: Please login to continue", awaitAlert())
        Alerter.current!!.buttons.single().tap()
        activity.awaitDestination(R.id.loginSignUpFragment)
    }

    @Test
    fun aModelBuysTheAnnualPlanAndTheFilterGateOpens() {
        backend.signIn("model@example.com")
        val activity = launchMainActivity().started()
        // Unpaid by default: the store offers nothing to buy; Close logs the skip and goes back.
        activity.tapOn(R.id.ivFilter)
        activity.awaitDestination(R.id.subscriptionFragment)
        waitUntil { activity.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        // With no offers the list is empty once loading ends.
        assertEquals(0, activity.cards(0).adapter!!.itemCount)
        // Events are cleared so the check after Close sees only the skip event.
        FirebaseAnalytics.loggedEvents.clear()
        activity.tapOn(R.id.ivClose)
        activity.awaitDestination(R.id.modelsMainFragment)
        assertTrue(FirebaseAnalytics.loggedEvents.any { it.name == "subscription_view_skipped" })

        offer("subs_monthly" to 9_990_000, "subs_yearly" to 59_990_000)
        activity.tapOn(R.id.ivFilter)
        activity.awaitDestination(R.id.subscriptionFragment)
        // The annual card comes first; 59.99$ / 12 gives 5.00$ a month, and 1 - 59.99 / (12 ×
        // 9.99) gives the 49.96% saving.
        assertEquals(
            listOf("Unlimited Pro", "Save 49.96%", "Annual", "9.99$", "5.00$", "Billed 59.99$ once a year", "Everything in the monthly plan"),
            activity.card(0).texts().take(7)
        )
        assertEquals(listOf("Starter", "Monthly", "9.99$", "Apply to 10 castings"), activity.card(1).texts().take(4))

        // The store's flow ends cancelled unless the purchase goes through: nothing registered.
        activity.upgradeOn(0)
        assertEquals(R.id.subscriptionFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertFalse(serverMe("model@example.com").get("is_premium").asBoolean)

        BillingClient.nextPurchaseSucceeds = true
        activity.upgradeOn(0)
        activity.awaitDestination(R.id.modelsMainFragment)
        assertEquals("Premium Unlimited", serverMe("model@example.com").get("subscription_name").asString)
        assertTrue(storedUser.isPremium())
        // Once the account is premium, the filter icon opens the filter screen instead of the
        // subscription screen.
        activity.tapOn(R.id.ivFilter)
        activity.awaitDestination(R.id.modelsFeedFilterFragment)
    }

    @Test
    fun aPhotographerSeesThePerMonthPricesAndSavingOfHisPlans() {
        backend.signIn("member@example.com")
        // The third SKU is offered too, yet the test expects only two cards, so it must not appear
        // for this account.
        offer("photographer_premium_3m" to 29_990_000, "photographer_premium_pro_annual" to 99_990_000, "ind_pro_premium_3m" to 1_000_000)
        val activity = launchMainActivity().started().openSubscription()

        assertEquals(2, activity.cards(2).adapter!!.itemCount)
        // The quarterly plan costs 29.99$ / 3 ≈ 10.00$ a month, and the annual 99.99$ / 12 ≈
        // 8.33$; the saving is 1 - 99.99 / (4 × 29.99) ≈ 16.65%.
        assertEquals(
            listOf("Premium Pro", "Save 16.65%", "Annual", "10.00$", "8.33$", "Billed 99.99$ once a year"),
            activity.card(0).texts().take(6)
        )
        assertEquals(
            listOf("Premium Pro", "Quarterly", "10.00$", "Billed 29.99$ every 3 months"),
            activity.card(1).texts().take(4)
        )
    }

    @Test
    fun aMonthlySubscriberSeesOnlyTheAnnualPlanAndUpgradesWithHisOldPurchase() {
        // The purchase is registered on the server as well as owned in the store, so both sides
        // agree that the monthly plan is active.
        backend.registerPurchase("model@example.com", "subs_monthly")
        backend.signIn("model@example.com")
        own("subs_monthly")
        offer("subs_monthly" to 9_990_000, "subs_yearly" to 59_990_000)
        val activity = launchMainActivity().started().openSubscription()
        // The monthly plan is owned, so the only card left to buy is the annual one.
        assertEquals(1, activity.cards(1).adapter!!.itemCount)

        BillingClient.nextPurchaseSucceeds = true
        activity.upgradeOn(0)
        activity.awaitDestination(R.id.modelsMainFragment)
        // The old purchase was replaced, not kept beside the new one.
        assertEquals(listOf(listOf("subs_yearly")), BillingClient.ownedPurchases.map { it.skus })
        assertEquals("Premium Unlimited", serverMe("model@example.com").get("subscription_name").asString)
    }

    @Test
    fun anOwnedPlanOpensTheStoresSubscriptionsPage() {
        backend.registerPurchase("member@example.com", "photographer_premium_pro_annual")
        backend.signIn("member@example.com")
        own("photographer_premium_pro_annual")
        offer("photographer_premium_3m" to 29_990_000, "photographer_premium_pro_annual" to 99_990_000)
        val activity = launchMainActivity().started().openSubscription()

        // Tapping a plan the user already owns starts no purchase; it opens a view intent for the
        // store's subscriptions page for that SKU and this package.
        activity.upgradeOn(0)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(
            "https://play.google.com/store/account/subscriptions?sku=photographer_premium_pro_annual&package=com.alvotec.modelnow",
            intent.dataString
        )
    }

    @Test
    fun withoutTheBillingServiceTheScreenSaysGooglePlayServicesAreMissing() {
        backend.signIn("agency@example.com")
        // With billing unavailable, the screen reports the missing services in an alert instead of
        // listing plans.
        BillingClient.billingUnavailable = true
        launchMainActivity().started().openSubscription()

        assertEquals("Google Play services: Google Play services are needed for purchases and are not available.", awaitAlert())
    }
}
