// Stand-in for Google Play Billing (com.android.billingclient:billing): the parameters of a
// purchase flow: the SKU to buy and, for a plan change, the purchase it replaces.
package com.android.billingclient.api

/**
 * Carries the SKU details and plan-change parameters into launchBillingFlow; build() accepts
 * missing SKU details, unlike Play Billing, whose build throws IllegalArgumentException, so here
 * launchBillingFlow answers DEVELOPER_ERROR instead.
 */
class BillingFlowParams private constructor(
    val skuDetails: SkuDetails?,
    val subscriptionUpdateParams: SubscriptionUpdateParams?
) {
    object ProrationMode {
        const val IMMEDIATE_WITH_TIME_PRORATION = 1
    }

    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null
        private var subscriptionUpdateParams: SubscriptionUpdateParams? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams): Builder =
            apply { subscriptionUpdateParams = params }

        fun build(): BillingFlowParams = BillingFlowParams(skuDetails, subscriptionUpdateParams)
    }

    class SubscriptionUpdateParams private constructor(
        val oldSkuPurchaseToken: String?,
        val replaceSkusProrationMode: Int
    ) {
        class Builder internal constructor() {
            private var oldSkuPurchaseToken: String? = null
            private var replaceSkusProrationMode = 0

            fun setOldSkuPurchaseToken(purchaseToken: String): Builder = apply { oldSkuPurchaseToken = purchaseToken }

            fun setReplaceSkusProrationMode(mode: Int): Builder = apply { replaceSkusProrationMode = mode }

            fun build(): SubscriptionUpdateParams = SubscriptionUpdateParams(oldSkuPurchaseToken, replaceSkusProrationMode)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
