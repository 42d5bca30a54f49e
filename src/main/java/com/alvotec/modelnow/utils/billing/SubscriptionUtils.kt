/*
 * Turns Google Play Billing subscription details into display-ready price entries and answers
 * lookups keyed by SKU name. toDetailedSkuList picks a model path (yearly and monthly SKUs) or a
 * member path (annual and quarter SKUs chosen by user type). Each path converts micros to
 * per-month doubles with getPriceByMonths, formats them with getPriceWithSign and a currency
 * symbol taken from the annual price string, and then attaches resource ids through
 * addSubsUiDetails. When both SKUs are present the annual entry comes first, and the shorter plan
 * is appended only for unsubscribed users. The remaining helpers map SKU names to resources or
 * find matching purchases.
 */
package com.alvotec.modelnow.utils.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.alvotec.modelnow.R
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.useCase.SkuDetailsExtended
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Stateless singleton; every member is a constant or a pure function of its arguments, apart from
 * addSubsUiDetails mutating the object passed in.
 */
object SubscriptionUtils {

    /**
     * SKU names are compared by exact equality in most checks below, so these values must match
     * the product ids returned by the billing query.
     */
    const val MONTHLY_SKU = "subs_monthly"
    const val YEARLY_SKU = "subs_yearly"

    const val INDUSTRY_PRO_ANNUAL_SKU = "ind_pro_premium_pro_annual"
    const val PHOTOGRAPHER_PRO_ANNUAL_SKU = "photographer_premium_pro_annual"

    const val INDUSTRY_PRO_QUARTER_SKU = "ind_pro_premium_3m"
    const val PHOTOGRAPHER_PRO_QUARTER_SKU = "photographer_premium_3m"

    /**
     * TEST_SKU_ANNUAL counts as annual in isAnnualPlan and containsAnnualPlan, but
     * addSubsUiDetails gives it no branch of its own.
     */
    const val TEST_SKU_ANNUAL = "subscription_yearly"
    const val TEST_SKU_MONTHLY = "subscription_monthly"


    const val PLAY_STORE_SUBSCRIPTION_URL =
        "https://play.google.com/store/account/subscriptions"
    /**
     * The two %s placeholders are filled in order with the SKU and then the package name.
     */
    const val PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL =
        "https://play.google.com/store/account/subscriptions?sku=%s&package=%s"

    /**
     * The sign goes after the number, with a space only for multi-character signs: 9.99 with "$"
     * gives "9.99$", while 9.99 with "US$" gives "9.99 US$".
     */
    fun getPriceWithSign(price: Double, sign: String) =
        if (sign.length > 1) "${getDoubleFormatted(price)} $sign"
        else "${getDoubleFormatted(price)}$sign"

    /**
     * Rounds the double's exact binary value HALF_UP to two places and always prints two decimals,
     * so 2.5 becomes "2.50".
     */
    private fun getDoubleFormatted(value: Double) =
        BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toString()

    /**
     * Strips digits, commas, periods and plain spaces (0x20 only), so "$1,299.99" becomes "$"; any
     * other characters, such as a non-breaking space, stay in the result.
     */
    fun priceCurrency(priceWithSign: String) = priceWithSign.replace("[\\d,.\\x20]".toRegex(), "")

    /**
     * Percentage saved relative to the standard price, e.g. standard 12.0 and offered 10.0 give (2
     * × 100) / 12 = "16.67". A standard price of zero produces a non-finite double, which
     * BigDecimal rejects with NumberFormatException.
     */
    fun getDiscountPercentsString(monthlyPriceOfYearlyPlan: Double, standardMonthlyPrice: Double) =
        "${getDoubleFormatted((standardMonthlyPrice - monthlyPriceOfYearlyPlan) * 100 / standardMonthlyPrice)}"

    /**
     * Exact-match check; compare containsAnnualPlan, which matches substrings.
     */
    fun isAnnualPlan(skuName: String) =
        skuName == TEST_SKU_ANNUAL || skuName == YEARLY_SKU || skuName ==
                INDUSTRY_PRO_ANNUAL_SKU || skuName == PHOTOGRAPHER_PRO_ANNUAL_SKU

    /**
     * Returns true as soon as any entry's skuName contains one of the four annual ids as a
     * substring; an empty list gives false.
     */
    fun containsAnnualPlan(skuList: ArrayList<SkuDetailsExtended>): Boolean {
        for (skuDetailsExtended in skuList)
            if (skuDetailsExtended.skuName.contains(TEST_SKU_ANNUAL) ||
                skuDetailsExtended.skuName.contains(YEARLY_SKU) ||
                skuDetailsExtended.skuName.contains(INDUSTRY_PRO_ANNUAL_SKU) ||
                skuDetailsExtended.skuName.contains(PHOTOGRAPHER_PRO_ANNUAL_SKU)
            )
                return true
        return false
    }


    /**
     * Member path. INDUSTRY_PRO users get the industry SKUs, and every other user type reaching
     * here gets the photographer SKUs. If either SKU is missing from the map, the result is an
     * empty list.
     */
    private fun mapMemberToExtendedDetails(newSkuMap: Map<String, SkuDetails>, user: CurrentUserPO):
            ArrayList<SkuDetailsExtended> {

        val detailedSkuList = ArrayList<SkuDetailsExtended>()

        var annualPlan: SkuDetails? = null
        // Despite its name, this variable holds the quarter SKU's details.
        var monthlyPlan: SkuDetails? = null

        if (user.getExactUserType() == CurrentUserPO.ExactUserType.INDUSTRY_PRO) {
            annualPlan = newSkuMap[INDUSTRY_PRO_ANNUAL_SKU]
            monthlyPlan = newSkuMap[INDUSTRY_PRO_QUARTER_SKU]
        } else {
            annualPlan = newSkuMap[PHOTOGRAPHER_PRO_ANNUAL_SKU]
            monthlyPlan = newSkuMap[PHOTOGRAPHER_PRO_QUARTER_SKU]
        }

        if (annualPlan != null && monthlyPlan != null) {
            //data
            val priceMicrosAnnual = annualPlan.priceAmountMicros
            val priceMicrosQuarter = monthlyPlan.priceAmountMicros
            // Only the annual price string supplies the currency symbol, and both entries reuse
            // it.
            val priceCurrency = priceCurrency(annualPlan.price)
            //result
            val annualDetails = SkuDetailsExtended(annualPlan)
            val quarterDetails = SkuDetailsExtended(monthlyPlan)

            //data
            // annual offered PRICE
            val annualPerMonthPrice = getPriceByMonths(priceMicrosAnnual, 1)

            // Worked example: an annual price of 120,000,000 micros makes annualPerMonthPrice
            // 120.0 (the whole year) and standardPricePerMonth 10.0. A quarter price of 36,000,000
            // micros makes quarterPricePerMonth 36.0 and alternativeQuarterMonthlyPrice 12.0.
            val quarterPricePerMonth = getPriceByMonths(priceMicrosQuarter, 1)

            val standardPricePerMonth = getPriceByMonths(priceMicrosAnnual, 12)

            val alternativeQuarterMonthlyPrice = getPriceByMonths(priceMicrosQuarter, 3)


            // The annual per-month price is compared with the quarter price spread over three
            // months; with the example above the result is "16.67".
            val discountText = getDiscountPercentsString(
                standardPricePerMonth, alternativeQuarterMonthlyPrice
            )
            // fullPrice holds the whole annual charge, pricePerMonthOffered holds the annual price
            // divided by 12, and pricePerMonthOriginal holds the quarter-based monthly rate used
            // as the comparison.
            annualDetails.fullPrice = getPriceWithSign(annualPerMonthPrice, priceCurrency)

            annualDetails.pricePerMonthOffered =
                getPriceWithSign(standardPricePerMonth, priceCurrency)

            annualDetails.pricePerMonthOriginal =
                getPriceWithSign(alternativeQuarterMonthlyPrice, priceCurrency)

            annualDetails.discountText = discountText

            addSubsUiDetails(annualDetails)
            detailedSkuList.add(annualDetails)


            // Users who already have a subscription see only the annual entry.
            if (user.subscriptionLevel() == CurrentUserPO.SubscriptionType.UNSUBSCRIBED) {
                quarterDetails.fullPrice =
                    getPriceWithSign(quarterPricePerMonth, priceCurrency)
                quarterDetails.pricePerMonthOffered =
                    getPriceWithSign(alternativeQuarterMonthlyPrice, priceCurrency)
                // The quarter entry's fullPrice is the whole quarter charge, while
                // pricePerMonthOffered divides it by three.
                addSubsUiDetails(quarterDetails)

                detailedSkuList.add(quarterDetails)
            }
        }
        return detailedSkuList
    }

    /**
     * Model path. It always uses YEARLY_SKU and MONTHLY_SKU, and it returns an empty list unless
     * both are present.
     */
    private fun mapModelToExtendedDetails(newSkuMap: Map<String, SkuDetails>, user: CurrentUserPO):
            ArrayList<SkuDetailsExtended> {

        val detailedSkuList = ArrayList<SkuDetailsExtended>()

        val annualPlan = newSkuMap[YEARLY_SKU]
        val monthlyPlan = newSkuMap[MONTHLY_SKU]

        if (annualPlan != null && monthlyPlan != null) {
            //data
            val priceMicrosAnnual = annualPlan.priceAmountMicros
            val priceMicrosMonthly = monthlyPlan.priceAmountMicros
            val priceCurrency = priceCurrency(annualPlan.price)
            //result
            val annualDetails = SkuDetailsExtended(annualPlan)
            val monthlyDetails = SkuDetailsExtended(monthlyPlan)

            //data
            // annual offered PRICE
            val annualPerMonthPrice = getPriceByMonths(priceMicrosAnnual, 1)


            val oldPlanPrice = getPriceByMonths(priceMicrosAnnual, 12)

            val originalPricePerMonth = getPriceByMonths(priceMicrosMonthly, 1)

            // Example: a yearly price of 60,000,000 micros gives oldPlanPrice 5.0, and a monthly
            // price of 7,990,000 micros gives 7.99. The discount is then (2.99 × 100) / 7.99 =
            // "37.42".
            val discountText = getDiscountPercentsString(
                oldPlanPrice, originalPricePerMonth
            )
            annualDetails.fullPrice = getPriceWithSign(annualPerMonthPrice, priceCurrency)

            annualDetails.pricePerMonthOffered = getPriceWithSign(oldPlanPrice, priceCurrency)

            annualDetails.pricePerMonthOriginal =
                getPriceWithSign(originalPricePerMonth, priceCurrency)

            annualDetails.discountText = discountText

            detailedSkuList.clear()

            addSubsUiDetails(annualDetails)
            detailedSkuList.add(annualDetails)


            if (user.subscriptionLevel() == CurrentUserPO.SubscriptionType.UNSUBSCRIBED) {
                // For the monthly plan, fullPrice and pricePerMonthOffered are the same value.
                monthlyDetails.fullPrice =
                    getPriceWithSign(
                        originalPricePerMonth, priceCurrency
                    )
                monthlyDetails.pricePerMonthOffered =
                    getPriceWithSign(originalPricePerMonth, priceCurrency)
                addSubsUiDetails(monthlyDetails)

                detailedSkuList.add(monthlyDetails)
            }
        }
        return detailedSkuList
    }

    /**
     * Converts micros to currency units per month: 120,000,000 micros over 12 months gives 10.0.
     * The divisor is a double, so the result keeps fractions; a monthsCount of zero yields
     * Infinity, or NaN when priceMicros is also zero.
     */
    fun getPriceByMonths(priceMicros: Long, monthsCount: Int): Double = (priceMicros
            / (1_000_000 * monthsCount.toDouble()))


    /**
     * Only ASPIRING_MODEL and PRO_MODEL use the model path. Every other user type, including any
     * added later, goes to the member path.
     */
    fun toDetailedSkuList(newSkuMap: Map<String, SkuDetails>, user: CurrentUserPO):
            ArrayList<SkuDetailsExtended> {

        return if (user.getExactUserType() != CurrentUserPO.ExactUserType.ASPIRING_MODEL &&
            user.getExactUserType() != CurrentUserPO.ExactUserType.PRO_MODEL
        ) mapMemberToExtendedDetails(newSkuMap, user)
        else mapModelToExtendedDetails(newSkuMap, user)


    }

    /**
     * Mutates the subsUiDetails object held by the given entry in place, and returns the same
     * entry; the callers here ignore the return value.
     */
    private fun addSubsUiDetails(skuDetailsExtended: SkuDetailsExtended): SkuDetailsExtended {
        val subsUiDetails = skuDetailsExtended.subsUiDetails

        when (skuDetailsExtended.skuName) {
            YEARLY_SKU -> {
                subsUiDetails.apply {
                    subscriptionSaveResId = R.string.save_text
                    subscriptionPlanResId = R.string.unlimited_pro
                    subscriptionPeriodResId = R.string.annual
                    subscriptionPriceDescriptionResId = R.string.savings_text_yearly
                    subscriptionDescriptionListResId = R.array.model_yearly
                }
            }

            INDUSTRY_PRO_QUARTER_SKU, PHOTOGRAPHER_PRO_QUARTER_SKU -> {
                subsUiDetails.apply {
                    subscriptionSaveResId = R.string.save_text
                    subscriptionPlanResId = R.string.premium_pro
                    subscriptionPeriodResId = R.string.quarterly
                    subscriptionPriceDescriptionResId = R.string.savings_text_quarterly
                    subscriptionDescriptionListResId = R.array.pro_quarterly
                }
            }

            INDUSTRY_PRO_ANNUAL_SKU, PHOTOGRAPHER_PRO_ANNUAL_SKU -> {
                subsUiDetails.apply {
                    subscriptionSaveResId = R.string.save_text
                    subscriptionPlanResId = R.string.premium_pro
                    subscriptionPeriodResId = R.string.annual
                    subscriptionPriceDescriptionResId = R.string.savings_text_yearly
                    subscriptionDescriptionListResId = R.array.pro_yearly
                }
            }

            // monthly model plan and any unknown sku
            else -> {
                subsUiDetails.apply {
                    subscriptionSaveResId = R.string.save_text
                    subscriptionPlanResId = R.string.starter
                    subscriptionPeriodResId = R.string.monthly
                    subscriptionPriceDescriptionResId = R.string.savings_text_monthly
                    subscriptionDescriptionListResId = R.array.model_monthly
                }
            }
        }

        return skuDetailsExtended
    }

    /**
     * Matches only the first SKU of each purchase and returns the first such purchase in list
     * order. A null list, or purchases with no SKUs, yield null.
     */
    fun getPurchaseForSku(purchases: List<Purchase>?, sku: String): Purchase? {

        purchases?.let {
            for (purchase in it) {
                val skus = purchase.skus
                if (!skus.isNullOrEmpty() && sku == purchase.skus[0])
                    return purchase
            }
        }
        return null
    }


    /**
     * True when getPurchaseForSku finds a purchase whose first SKU equals sku.
     */
    fun deviceHasGooglePlaySubscription(purchases: List<Purchase>?, sku: String) =
        getPurchaseForSku(purchases, sku) != null

    /**Модель*/
    fun isModelPlan(skuName: String) = skuName == MONTHLY_SKU || skuName == YEARLY_SKU


    /**Про фотограф*/
    fun isProPlan(skuName: String) =
        skuName == PHOTOGRAPHER_PRO_ANNUAL_SKU || skuName == PHOTOGRAPHER_PRO_QUARTER_SKU


    /**Для industry про*/
    fun isIndustryProPlan(skuName: String) =
        skuName == INDUSTRY_PRO_ANNUAL_SKU || skuName == INDUSTRY_PRO_QUARTER_SKU

    /**
     * Both quarter and annual pro plans share premium_pro; unknown names fall back to starter, in
     * line with addSubsUiDetails.
     */
    fun getSubscriptionPlanName(skuName: String) = when (skuName) {
        SubscriptionUtils.MONTHLY_SKU -> R.string.starter
        SubscriptionUtils.YEARLY_SKU -> R.string.unlimited_pro
        INDUSTRY_PRO_ANNUAL_SKU, INDUSTRY_PRO_QUARTER_SKU -> R.string.premium_pro
        PHOTOGRAPHER_PRO_ANNUAL_SKU, PHOTOGRAPHER_PRO_QUARTER_SKU -> R.string.premium_pro
        else -> R.string.starter
    }

    /**
     * The description arrays here match those chosen in addSubsUiDetails for the same SKUs,
     * including the model_monthly fallback.
     */
    fun getRightPlanDescription(skuName: String) = when (skuName) {
        MONTHLY_SKU -> (R.array.model_monthly)
        YEARLY_SKU -> (R.array.model_yearly)
        PHOTOGRAPHER_PRO_QUARTER_SKU -> (R.array.pro_quarterly)
        PHOTOGRAPHER_PRO_ANNUAL_SKU -> (R.array.pro_yearly)
        INDUSTRY_PRO_QUARTER_SKU -> (R.array.pro_quarterly)
        INDUSTRY_PRO_ANNUAL_SKU -> (R.array.pro_yearly)
        else -> (R.array.model_monthly)
    }


}
