package com.alvotec.modelnow.utils.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.UserRepository

/**
 * Provides Google Play Billing business logic to the application.
 *
 */
class BillingClientLifecycle(
    private val app: Application,
    private val userRepository: UserRepository
) : DefaultLifecycleObserver, PurchasesUpdatedListener,
    BillingClientStateListener, SkuDetailsResponseListener, PurchasesResponseListener {

    /**
     * The purchase event is observable. It is a single event.
     */
    var purchaseUpdateEvent = MutableLiveData<Event<List<Purchase>>>()

    /**
     * Purchases are observable. This list will be updated when the Billing Library
     * detects new or existing purchases. All observers will be notified.
     */
    var purchases = MutableLiveData<Event<List<Purchase>>>()

    /**
     * SkuDetails for all known SKUs.
     */
    var skusWithSkuDetails = MutableLiveData<Event<Map<String, SkuDetails>>>()

    /**
     * Receives true when billing setup reports BILLING_UNAVAILABLE.
     */
    var isNotLoggedInToGooglePlay = MutableLiveData<Event<Boolean>>()

    /**
     * Set in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
        private set

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        Log.d(TAG, "ON_CREATE")
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        billingClient = BillingClient.newBuilder(app).setListener(this)
            .enablePendingPurchases().build()
        // A freshly built client is not yet connected, so a connection is normally started here.
        // Its result arrives in onBillingSetupFinished.
        if (!billingClient.isReady) {
            Log.d(TAG, "BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Log.d(TAG, "ON_DESTROY")
        // A client that never became ready is left as is. The next onCreate replaces it anyway.
        if (billingClient.isReady) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection")
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection()
        }
    }

    /**
     * In-app billing is set up and ready to use.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
        when (responseCode) {
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                isNotLoggedInToGooglePlay.postValue(true.asEvent())
            }
            BillingResponseCode.OK -> {
                // SKU details and purchases are queried only for a signed-in user. Otherwise a
                // successful setup posts nothing. The !! assumes a signed-in user is never null.
                if (userRepository.isUserSignedIn()) {
                    val userType = userRepository.getSignedInUser()!!.getExactUserType()
                    // A null user type falls through to the photographer SKUs in querySkuDetails.
                    querySkuDetails(userType)
                    queryPurchases()
                }
            }
            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * Called when the connection to Google Play is lost; only logged.
     */
    override fun onBillingServiceDisconnected() {
        // No reconnection is attempted, so later queries run on a disconnected client.
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    /**
     * Receives the result from [.querySkuDetails].
     *
     * Store the SkuDetails and post them in the [.skusWithSkuDetails]. This allows other
     * parts of the app to use the [SkuDetails] to show SKU information and make purchases.
     */
    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            // Errors are only logged; skusWithSkuDetails keeps its previous value.
            BillingResponseCode.SERVICE_DISCONNECTED, BillingResponseCode.SERVICE_UNAVAILABLE, BillingResponseCode.BILLING_UNAVAILABLE, BillingResponseCode.ITEM_UNAVAILABLE, BillingResponseCode.DEVELOPER_ERROR, BillingResponseCode.ERROR -> Log.e(
                TAG,
                "onSkuDetailsResponse: $responseCode $debugMessage"
            )
            BillingResponseCode.OK -> {
                Log.i(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
                if (skuDetailsList == null) {
                    Log.w(TAG, "onSkuDetailsResponse: null SkuDetails list")
                    // A null list is posted as an empty map so observers still receive an event.
                    skusWithSkuDetails.postValue(emptyMap<String, SkuDetails>().asEvent())
                } else {
                    // Keyed by SKU id. If an id appears twice, the later entry wins.
                    val newSkusDetailList = skuDetailsList.associateBy { it.sku }
                    skusWithSkuDetails.postValue(newSkusDetailList.asEvent())
                    Log.i(TAG, "onSkuDetailsResponse: count ${newSkusDetailList.size}")
                }
            }
            BillingResponseCode.USER_CANCELED -> Log.i(
                TAG,
                "onSkuDetailsResponse: $responseCode $debugMessage"
            )
            else -> Log.wtf(TAG, "onSkuDetailsResponse: $responseCode $debugMessage")
        }
    }

    fun queryPurchases() {
        // Not being ready is only logged; the query is still issued.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
        }
        // Query for existing subscription products that have been purchased.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this)
    }

    /**
     * The billing result is not checked here. Passing isQuery = true keeps purchaseUpdateEvent
     * from firing for already-known purchases.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        processPurchases(list, true)
    }

    /**
     * Called by the Billing Library when new purchases are detected.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage))
        // Response codes not listed below are ignored without logging.
        when (responseCode) {
            BillingResponseCode.OK -> {
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list")
                }
                // A null list is passed on and posted to observers as a null value.
                processPurchases(purchases, false)
            }
            BillingResponseCode.USER_CANCELED -> Log.i(
                TAG,
                "onPurchasesUpdated: User canceled the purchase"
            )
            BillingResponseCode.ITEM_ALREADY_OWNED -> Log.i(
                TAG,
                "onPurchasesUpdated: The user already owns this item"
            )
            BillingResponseCode.DEVELOPER_ERROR -> Log.e(
                TAG,
                "onPurchasesUpdated: Developer error means that Google Play " +
                    "does not recognize the configuration. If you are just getting started, " +
                    "make sure you have configured the application correctly in the " +
                    "Google Play Console. The SKU product ID must match and the APK you " +
                    "are using must be signed with release keys."
            )
        }
    }

    /**
     * Posts purchases to the observers.
     *
     * @param purchases New purchases.
     * @param isQuery
     * `true` if method called from [queryPurchases], `false` - from [onPurchasesUpdated].
     */
    private fun processPurchases(purchases: List<Purchase>?, isQuery: Boolean) {
        if (null != purchases) {
            Log.d(TAG, "processPurchases: ${purchases.size} purchase(s)")
        } else {
            Log.d(TAG, "processPurchases: with no purchases")
        }
        // purchases receives every list, from queries and updates alike. purchaseUpdateEvent
        // receives only lists from onPurchasesUpdated.
        this.purchases.postValue(purchases?.asEvent())
        purchases?.let { logAcknowledgementStatus(it) }
        if (isQuery) {
            Log.d(TAG, "processPurchases: Purchase list has not changed")
        } else {
            // Posts null when the update carried no list.
            purchaseUpdateEvent.postValue(purchases?.asEvent())
        }
    }

    /**
     * Log the number of purchases that are acknowledged and not acknowledged.
     */
    private fun logAcknowledgementStatus(purchases: List<Purchase>) {
        // Example: three purchases with one acknowledged logs acknowledged=1 unacknowledged=2.
        var acknowledgedCounter = 0
        var unacknowledgedCounter = 0
        for (purchase in purchases) {
            if (purchase.isAcknowledged) {
                ++acknowledgedCounter
            } else {
                ++unacknowledgedCounter
            }
        }
        Log.d(
            TAG, "logAcknowledgementStatus: acknowledged=$acknowledgedCounter unacknowledged=$unacknowledgedCounter"
        )
    }

    /**
     * Query Google Play Billing for the subscription SkuDetails offered to the given user type.
     *
     *
     * The result is delivered to [onSkuDetailsResponse].
     */
    fun querySkuDetails(exactUserType: CurrentUserPO.ExactUserType?) {
        Log.d(TAG, "querySkuDetails")
        val skuList: ArrayList<String> = arrayListOf()
        // PRO_MODEL and ASPIRING_MODEL share the same SKUs. Any other type, including null, gets
        // the photographer SKUs.
        when (exactUserType) {
            CurrentUserPO.ExactUserType.PRO_MODEL, CurrentUserPO.ExactUserType.ASPIRING_MODEL -> {
                skuList.add("subs_monthly")
                skuList.add("subs_yearly")
            }
            CurrentUserPO.ExactUserType.INDUSTRY_PRO -> {
                skuList.add("ind_pro_premium_3m")
                skuList.add("ind_pro_premium_pro_annual")
            }
            else -> {
                skuList.add("photographer_premium_3m")
                skuList.add("photographer_premium_pro_annual")
            }
        }

        // Only the subscription type is requested, so one-time product SKUs are not returned.
        val params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
            .setSkusList(skuList).build()
        Log.i(TAG, "querySkuDetailsAsync")
        billingClient.querySkuDetailsAsync(params, this)
    }

    /**
     * Launching the billing flow.
     *
     *
     * Launching the UI to make a purchase requires a reference to the Activity. Once the UI is
     * completed, the BillingClient will notify the Activity using APIs available on the
     * PurchasesUpdatedListener interface
     */
    fun launchBillingFlow(activity: Activity?, params: BillingFlowParams?): Int {
        // Not being ready is only logged; the launch is still attempted.
        if (!billingClient.isReady) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready")
        }
        // A null activity or params throws NullPointerException.
        val billingResult = billingClient.launchBillingFlow(activity!!, params!!)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(TAG, "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        // OK means only that the flow started. The purchase outcome arrives later in
        // onPurchasesUpdated.
        return responseCode
    }

    companion object {
        private const val TAG = "BillingLifecycle"
    }
}
