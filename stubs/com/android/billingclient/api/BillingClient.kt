// Stand-in for Google Play Billing (com.android.billingclient:billing): billing service. Answers
// unpaid: it connects OK, offers no SKU details, knows no purchases and a launched purchase flow
// ends as USER_CANCELED. Tests change that through the companion: offeredSkuDetails (products the
// store offers), nextPurchaseSucceeds (the next launched flow buys its SKU: onPurchasesUpdated gets
// an OK Purchase with a token and an original JSON receipt, and the purchase is owned from then
// on), ownedPurchases, and billingUnavailable (setup answers BILLING_UNAVAILABLE). Every answer is
// delivered on the main Looper.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient private constructor(
    private val context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener
) {
    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(
            context.applicationContext ?: context,
            listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        )
    }

    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        handler.post {
            if (billingUnavailable) {
                isReady = false
                listener.onBillingSetupFinished(BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."))
            } else {
                isReady = true
                listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
            }
        }
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        handler.post {
            if (!isReady) {
                listener.onSkuDetailsResponse(disconnected(), null)
            } else {
                val found = offeredSkuDetails.filter { it.type == params.skuType && it.sku in params.skusList }
                listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), found.toMutableList())
            }
        }
    }

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        handler.post {
            if (!isReady) {
                listener.onQueryPurchasesResponse(disconnected(), mutableListOf())
            } else {
                listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), ownedPurchases.toMutableList())
            }
        }
    }

    /** Answers whether the flow started; the purchase outcome goes to the PurchasesUpdatedListener. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected()
        val sku = params.skuDetails?.sku
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "SKU details are required.")
        handler.post {
            when {
                ownedPurchases.any { sku in it.skus } ->
                    purchasesUpdatedListener.onPurchasesUpdated(
                        BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned."), null
                    )
                nextPurchaseSucceeds -> {
                    nextPurchaseSucceeds = false
                    val purchase = newPurchase(sku)
                    params.subscriptionUpdateParams?.oldSkuPurchaseToken?.let { oldToken ->
                        ownedPurchases.removeAll { it.purchaseToken == oldToken }
                    }
                    ownedPurchases.add(purchase)
                    purchasesUpdatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
                }
                else -> purchasesUpdatedListener.onPurchasesUpdated(
                    BillingResult(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null
                )
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    private fun newPurchase(sku: String): Purchase {
        val now = System.currentTimeMillis()
        val json = JSONObject()
            .put("orderId", "GPA.STAND-IN-$now")
            .put("packageName", context.packageName)
            .put("productId", sku)
            .put("purchaseTime", now)
            .put("purchaseState", 0)
            .put("purchaseToken", "stand-in-token-${UUID.randomUUID()}")
            .put("autoRenewing", true)
            .put("acknowledged", false)
        return Purchase(json.toString(), "")
    }

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service is not connected.")

    companion object {
        /** Test setting: products the store offers. */
        @JvmStatic
        val offeredSkuDetails: MutableList<SkuDetails> = CopyOnWriteArrayList()

        /** Test setting: purchases the store knows this user owns. */
        @JvmStatic
        val ownedPurchases: MutableList<Purchase> = CopyOnWriteArrayList()

        /** Test setting: the next launched purchase flow succeeds (used up by that flow). */
        @Volatile
        @JvmStatic
        var nextPurchaseSucceeds: Boolean = false

        /** Test setting: billing setup answers BILLING_UNAVAILABLE (no Play account on the device). */
        @Volatile
        @JvmStatic
        var billingUnavailable: Boolean = false

        /** Test call: back to the unpaid defaults. */
        @JvmStatic
        fun reset() {
            offeredSkuDetails.clear()
            ownedPurchases.clear()
            nextPurchaseSucceeds = false
            billingUnavailable = false
        }

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
