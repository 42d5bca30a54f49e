/*
 * Decides, for a signed-in user's type, which of two Google Play subscription plans to buy,
 * replace or open in the Play Store, and sends the result to the UI as single-use events. Each
 * plan decision reads the current purchases value held by billingClientLifecycle, checks which of
 * the user type's basic and premium SKUs are owned, and then either posts a plan SKU on
 * openPlayStoreSubscriptionsEvent or hands off to buy. buy turns a SKU into BillingFlowParams,
 * adding replacement data when an owned old SKU is swapped, and posts them on buyEvent for
 * launchBillingFlow. registerPurchases then sends finished purchases to the server and refreshes
 * the stored user. setupBillingClientLifecycle must attach billingClientLifecycle to a lifecycle,
 * since the purchase and SKU data all come from it.
 */
package com.alvotec.modelnow.viewModel.viewModels.subscription

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProrationMode
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.models.network.requests.SubscriptionRequest
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.preference.CurrentUserPO.ExactUserType
import com.alvotec.modelnow.utils.billing.BillingClientLifecycle
import com.alvotec.modelnow.utils.billing.SubscriptionUtils
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Sets up Google Play Billing and provides subscription data to the UI.
 */
class SubscriptionViewModel constructor(
    private val userRepository: UserRepository,
    private val billingClientLifecycle: BillingClientLifecycle,
) : BaseViewModel() {

    /**
     * Set only by buy, with params ready to pass to launchBillingFlow.
     */
    var buyEvent = MutableLiveData<Event<BillingFlowParams>>()

    /**
     * Set only by registerPurchases, after the server accepts a purchase and the refreshed user
     * has been saved.
     */
    var purchaseRegistrationResult = MutableLiveData<Event<Purchase>>()

    /**
     * The purchase list every ownership check in this class reads. If it has no value yet, a null
     * list is passed to the SubscriptionUtils checks.
     */
    val purchasesLiveData get() = billingClientLifecycle.purchases

    /**
     * Carries the plan SKU to show in the Play Store subscription page. Posted by the open
     * methods, and by buyBasic and buyPremium when the plan asked for is already owned.
     */
    var openPlayStoreSubscriptionsEvent = MutableLiveData<Event<String>>()

    val purchaseUpdateEventLiveData get() = billingClientLifecycle.purchaseUpdateEvent

    /**
     * SkuDetails of the relevant SKUs, keyed by SKU.
     */
    val skuDetailsLiveData get() = billingClientLifecycle.skusWithSkuDetails

    val isNotLoggedInToGooglePlayLiveData get() = billingClientLifecycle.isNotLoggedInToGooglePlay

    /**
     * Posts the plan to open in the Google Play subscription management page.
     */
    fun openPlayStoreSubscriptions(exactUserType: ExactUserType) {
        // Both SKUs depend on the user type. For example, ASPIRING_MODEL gives subs_monthly as
        // basic and subs_yearly as premium.
        val subBasic = getRightPlan(exactUserType, false)
        val subPremium = getRightPlan(exactUserType, true)

        val hasBasic = SubscriptionUtils.deviceHasGooglePlaySubscription(
            billingClientLifecycle.purchases.value?.peekContent(),
            subBasic
        )

        val hasPremium = SubscriptionUtils.deviceHasGooglePlaySubscription(
            billingClientLifecycle.purchases.value?.peekContent(),
            subPremium
        )

        Timber.d("hasBasic: $hasBasic, hasPremium: $hasPremium")

        // Opens a plan only when exactly one of the two is owned. If both or neither are owned,
        // the else branch posts an empty string.
        when {
            hasBasic && !hasPremium -> {
                openPlayStoreSubscriptionsEvent.postValue(subBasic.asEvent())
            }
            !hasBasic && hasPremium -> {
                openPlayStoreSubscriptionsEvent.postValue(subPremium.asEvent())
            }
            else -> {
                openPlayStoreSubscriptionsEvent.postValue("".asEvent())
            }
        }
    }

    fun openBasicPlayStoreSubscriptions(exactUserType: ExactUserType) {
        val basicPlan = getRightPlan(exactUserType, false)
        openPlayStoreSubscriptionsEvent.postValue(basicPlan.asEvent())
    }

    fun openPremiumPlayStoreSubscriptions(exactUserType: ExactUserType) {
        val premiumPlan = getRightPlan(exactUserType, true)
        openPlayStoreSubscriptionsEvent.postValue(premiumPlan.asEvent())
    }

    /**
     * Buys the basic plan unless it is already owned, in which case the basic plan page is opened.
     * If premium is owned, premium is passed as the SKU to replace, so the purchase becomes a
     * switch and not a second subscription.
     */
    fun buyBasic(exactUserType: ExactUserType) {
        val basicPlan = getRightPlan(exactUserType, false)
        val premiumPlan = getRightPlan(exactUserType, true)

        val hasBasic = SubscriptionUtils.deviceHasGooglePlaySubscription(
            billingClientLifecycle.purchases.value?.peekContent(),
            basicPlan
        )

        val hasPremium = SubscriptionUtils.deviceHasGooglePlaySubscription(
            billingClientLifecycle.purchases.value?.peekContent(),
            premiumPlan
        )

        Timber.d("hasBasic: $hasBasic, hasPremium: $hasPremium")

        when {
            // When basic is owned, both this branch and the next open the basic page.
            hasBasic && hasPremium -> {
                openPlayStoreSubscriptionsEvent.postValue(basicPlan.asEvent())
            }
            hasBasic -> {
                openPlayStoreSubscriptionsEvent.postValue(basicPlan.asEvent())
            }
            hasPremium -> {
                buy(basicPlan, premiumPlan, exactUserType)
            }
            else -> {
                buy(basicPlan, null, exactUserType)
            }
        }
    }

    /**
     * Mirrors buyBasic with the roles swapped. For a PRO_MODEL user who owns only subs_monthly,
     * this calls buy("subs_yearly", "subs_monthly", ...).
     */
    fun buyPremium(exactUserType: ExactUserType) {
        val basicPlan = getRightPlan(exactUserType, false)
        val premiumPlan = getRightPlan(exactUserType, true)

        val hasBasic = SubscriptionUtils.deviceHasGooglePlaySubscription(
            billingClientLifecycle.purchases.value?.peekContent(),
            basicPlan
        )

        val hasPremium = SubscriptionUtils.deviceHasGooglePlaySubscription(
            billingClientLifecycle.purchases.value?.peekContent(),
            premiumPlan
        )

        Timber.d("hasBasic: $hasBasic, hasPremium: $hasPremium")

        when {
            hasBasic && hasPremium -> {
                openPlayStoreSubscriptionsEvent.postValue(premiumPlan.asEvent())
            }
            hasPremium -> {
                openPlayStoreSubscriptionsEvent.postValue(premiumPlan.asEvent())
            }
            hasBasic -> {
                buy(premiumPlan, basicPlan, exactUserType)
            }
            else -> {
                buy(premiumPlan, null, exactUserType)
            }
        }
    }

    /**
     * Any user type other than the three named ones falls to the photographer SKUs. The premium
     * flag picks the second SKU of each pair.
     */
    private fun getRightPlan(exactUserType: ExactUserType, premium: Boolean): String {
        return when (exactUserType) {
            ExactUserType.PRO_MODEL, ExactUserType.ASPIRING_MODEL -> {
                if (premium) "subs_yearly" else "subs_monthly"
            }
            ExactUserType.INDUSTRY_PRO -> {
                if (premium) "ind_pro_premium_pro_annual" else "ind_pro_premium_3m"
            }
            else -> {
                if (premium) "photographer_premium_pro_annual" else "photographer_premium_3m"
            }
        }
    }

    /**
     * Builds the billing flow params for the given SKU and posts them as a buy event.
     */
    private fun buy(sku: String, oldSku: String?, exactUserType: ExactUserType) {

        // Both plan values are computed here but not read further down in this method.
        val basicPlan = getRightPlan(exactUserType, false)
        val premiumPlan = getRightPlan(exactUserType, true)

        val isSkuOnDevice = SubscriptionUtils.deviceHasGooglePlaySubscription(
            billingClientLifecycle.purchases.value?.peekContent(),
            sku
        )

        Timber.d("$sku isSkuOnDevice: $isSkuOnDevice")

        // This is an error state where user might have a valid purchase on Google Play Billing,
        // but not registered on our server.
        if (isSkuOnDevice) {
            Timber.e("The Google Play Billing Library APIs indicate that this SKU is already owned, but the purchase token is not registered with the server. There might be an issue registering the purchase token.")
            return
        }

        // If oldSku is not replaceable, clear it out. Instead makes this a new purchase.
        val oldSkuTmp =
            oldSku.takeIf { isOldSkuReplaceable(billingClientLifecycle.purchases.value?.peekContent(), oldSku) }

        // Maps sku to skuDetails.
        billingClientLifecycle.skusWithSkuDetails.value?.let { skuDetailsMap ->
            skuDetailsMap.peekContent()?.get(sku)?.let { skuDetails ->
                val billingFlowParamsBuilder =
                    BillingFlowParams
                        .newBuilder()
                        .setSkuDetails(skuDetails)

                // Replacement params are added only when the old SKU is owned and differs from the
                // new one, and when a purchase for it is found. The old purchase token, with
                // IMMEDIATE_WITH_TIME_PRORATION, tells Play which subscription the new one
                // replaces.
                if (oldSkuTmp != null && oldSkuTmp != sku) {
                    // This is an upgrade/downgrade.
                    SubscriptionUtils.getPurchaseForSku(
                        billingClientLifecycle.purchases.value?.peekContent(), oldSkuTmp
                    )?.let {
                        billingFlowParamsBuilder.setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldSkuPurchaseToken(it.purchaseToken)
                                .setReplaceSkusProrationMode(ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                                .build()
                        )
                    }
                }

                val billingParams = billingFlowParamsBuilder.build()

                buyEvent.postValue(billingParams.asEvent())

                // Returns from buy itself, not only from the lambda, so the missing-details log
                // below runs only on the failure path.
                return@buy
            }
        }

        Timber.e("Could not find SkuDetails to make purchase.")
    }

    /**
     * Check if oldSku is owned among the Google Play Billing Library purchases and so can be replaced.
     *
     * @param purchases Google Play Billing Library purchases
     * @param oldSku The SKU we are upgrading or downgrading from.
     * @return whether if oldSku can be replaced
     */
    private fun isOldSkuReplaceable(purchases: List<Purchase>?, oldSku: String?): Boolean {
        // Returns true only when oldSku is non-null and the SubscriptionUtils check finds it in
        // purchases. A missing old SKU is logged as an app error, and the call then falls back to
        // a new purchase.
        return if (oldSku == null) {
            // Has not owned old sku.
            // Return false here since old sku cannot be replaced if not owning.
            // Instead purchase a new sku.
            false
        } else if (SubscriptionUtils.deviceHasGooglePlaySubscription(
                purchases, oldSku
            )
        ) {
            // This is an upgrade/downgrade.
            true
        } else {
            // The old SKU is not owned on the device, so it cannot be replaced.
            Timber.e("You cannot replace a SKU that is NOT already owned: $oldSku This is an error in the application trying to use Google Play Billing.")
            false
        }
    }

    /**
     * Check if any of the purchases still has to be acknowledged.
     *
     * @param purchasesList
     * @return whether any purchase is not acknowledged yet
     */
    fun shouldAcknowledgeAnyPurchase(purchasesList: List<Purchase>): Boolean {
        // An empty list leaves this false. The loop does not stop early, but the result is the
        // same as finding the first unacknowledged purchase.
        var shouldAcknowledge = false

        // If any of the purchases is not acknowledged, ack.
        purchasesList.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                shouldAcknowledge = true
            }
        }

        return shouldAcknowledge
    }

    /**
     * A null list launches a coroutine that does nothing. Each purchase gets its own flow, and
     * collect suspends until that flow finishes, so purchases are registered one after another, in
     * list order.
     */
    fun registerPurchases(purchases: List<Purchase>?) = viewModelScope.launch {
        // The raw purchase JSON is sent to the server. Only a successful result chains into
        // fetchUserData. An error result is posted, and emptyFlow ends that purchase's chain
        // without emitting.
        purchases?.forEach { purchase ->
            userRepository.registerPurchase(SubscriptionRequest(purchase.originalJson))
                .flatMapConcat { netResult ->
                    // on failure, post the error and stop; on success, refresh the user data
                    return@flatMapConcat when (netResult.isSuccessful()) {
                        true -> userRepository.fetchUserData()
                        else -> {
                            if (netResult is NetResult.Error) {
                                errorMessageLiveData.postValue(netResult.asEvent())
                            }
                            emptyFlow()
                        }
                    }
                }
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { userResult -> // for getting response or errors
                    if (userResult is NetResult.Success && userResult.data != null) {
                        // The user is saved first, so getSignedInUser on the next line reads the
                        // refreshed data for the analytics event.
                        userRepository.saveUserInPreference(userResult.data)
                        val user: CurrentUserPO? = userRepository.getSignedInUser()
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.USER_DATA_FETCHED, AnalyticsTags.buildUserParams(user))
                        purchaseRegistrationResult.postValue(purchase.asEvent())
                    }
                    // Errors from fetchUserData are reported here. Errors from registerPurchase
                    // are reported inside flatMapConcat.
                    if (userResult is NetResult.Error) {
                        errorMessageLiveData.postValue(userResult.asEvent())
                    }
                }
        }
    }

    fun isGooglePlayAvailable(context: Context): Boolean {
        // Any ConnectionResult other than SUCCESS counts as unavailable.
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    val isSignedIn: Boolean get() = userRepository.isUserSignedIn()
    /**
     * Each of these getters reads the signed-in user again on every access. They return null when
     * no user is signed in.
     */
    val isModel: Boolean? get() = userRepository.getSignedInUser()?.isModel()
    val exactUserType: ExactUserType? get() = userRepository.getSignedInUser()?.getExactUserType()
    fun hadPreviousSubscription(): Boolean? = userRepository.getSignedInUser()?.hadPreviousSubscription

    fun getSignedInUser(): CurrentUserPO? {
        return userRepository.getSignedInUser()
    }

    fun setupBillingClientLifecycle(lifecycle: Lifecycle) {
        // Adds billingClientLifecycle as an observer of the given lifecycle.
        lifecycle.addObserver(billingClientLifecycle)
    }

    fun launchBillingFlow(
        activity: FragmentActivity?,
        billingFlowParams: BillingFlowParams
    ): Int {
        // Returns the Int that billingClientLifecycle.launchBillingFlow gives back, unchanged.
        return billingClientLifecycle.launchBillingFlow(activity, billingFlowParams)
    }

}
