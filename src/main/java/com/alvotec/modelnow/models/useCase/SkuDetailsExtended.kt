/*
 * Pairs a billing SkuDetails with plan flags read from its SKU name, plus price texts that start
 * null for callers to fill.
 */
package com.alvotec.modelnow.models.useCase

import com.android.billingclient.api.SkuDetails
import com.alvotec.modelnow.utils.billing.SubscriptionUtils

class SkuDetailsExtended(
    var skuDetails: SkuDetails
) {

    val subsUiDetails = SubsUiDetails()
    val skuName : String
    get() = skuDetails.sku

    /**
     * Set once at construction, so a later skuDetails reassignment changes skuName but not these
     * flags.
     */
    val isModel = SubscriptionUtils.isModelPlan(skuName)
    val isPro = SubscriptionUtils.isProPlan(skuName)
    val isIndustryPro = SubscriptionUtils.isIndustryProPlan(skuName)
    val isAnnualPlan = SubscriptionUtils.isAnnualPlan(skuName)

    var pricePerMonthOriginal : String? = null

    var pricePerMonthOffered: String? = null

    var fullPrice : String? = null

    var discountText: String? = null
}
