/*
 * Sends analytics to Firebase, the Facebook app events logger and Branch, and builds the parameter
 * Bundles that go with events. Callers pass AnalyticEvents or AnalyticScreen constants, and their
 * string values become the Firebase event or screen name. A purchase goes through
 * logInAppPurchaseEvent, which logs to all three services and calls the private Branch helper for
 * two Branch events. The build helpers return Bundles for the params argument of logFirebaseEvent.
 */
package com.alvotec.modelnow.models

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.alvotec.modelnow.models.network.requests.AuthType
import com.alvotec.modelnow.models.preference.CurrentUserPO

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

object AnalyticsTags {

    /**
     * A null params sends the event with no parameters.
     */
    fun logFirebaseEvent(analyticEvents: AnalyticEvents, params: Bundle? = null) {
        Firebase.analytics.logEvent(analyticEvents.value, params)
    }

    fun logFirebaseScreenEvent(analyticScreenEvents: AnalyticScreen) {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, analyticScreenEvents.value)
        }
    }

    fun Context.logInAppPurchaseEvent(
        price: Double,
        currency: String,
        productId: String,
        productName: String,
    ) {
        // Each call logs a screen_view with no parameters. The purchase logging runs inside that
        // event's parameter builder block, which executes before the screen_view is sent.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            // A zero price or an empty currency skips all purchase logging. For example, a price
            // of 0.0 records only the screen_view.
            if (price != 0.0 && currency.isNotEmpty()) {
                // Currency.getInstance throws IllegalArgumentException if the currency is not a
                // valid ISO 4217 code.
                AppEventsLogger.newLogger(this@logInAppPurchaseEvent)
                    .logPurchase(BigDecimal(price), Currency.getInstance(currency))
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.PURCHASE) {
                    param(FirebaseAnalytics.Param.PRICE, price)
                    param(FirebaseAnalytics.Param.CURRENCY, currency)
                }
                // Branch logging runs only after the Facebook and Firebase purchase events have
                // been logged.
                logInAppPurchaseBranchEvent(price, currency, productId, productName)
            }
        }
    }

    private fun Context.logInAppPurchaseBranchEvent(
        price: Double,
        currency: String,
        productId: String,
        productName: String,
    ) {

        // The converted currency is reused for the item price and for both events.
        val valueCurrency = CurrencyType.getValue(currency)

        // A single content item with quantity 1.0 describes the purchased product, and both events
        // share it.
        val branchUniversalObject = BranchUniversalObject().apply {
            contentMetadata.apply {
                setContentSchema(BranchContentSchema.COMMERCE_SERVICE)
                setQuantity(1.0)
                setPrice(price, valueCurrency)
                setProductName(productName)
            }
        }

        BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE).apply {
            addContentItems(branchUniversalObject)
            // productId is used as the transaction ID, so both Branch events carry the same ID.
            setTransactionID(productId)
            setCurrency(valueCurrency)
            setRevenue(price)
            setDescription(productName)
        }.logEvent(this@logInAppPurchaseBranchEvent)

        // Sends a second event with the same item, ID, currency, revenue and description.
        BranchEvent(BRANCH_STANDARD_EVENT.ADD_PAYMENT_INFO).apply {
            addContentItems(branchUniversalObject)
            setTransactionID(productId)
            setCurrency(valueCurrency)
            setRevenue(price)
            setDescription(productName)
        }.logEvent(this@logInAppPurchaseBranchEvent)
    }

    /**
     * Returns null when there is no current user, so the event is sent without user parameters.
     */
    fun buildUserParams(currentUserPO: CurrentUserPO?): Bundle? {
        if (currentUserPO == null) return null

        return Bundle().apply {
            // A null type is reported as unknown.
            putString("user_type", currentUserPO.type ?: "unknown")
            putBoolean("is_premium", currentUserPO.isPremium())
        }
    }

    fun buildAuthParams(authType: AuthType): Bundle {
        return Bundle().apply {
            // Sends the enum constant name in lowercase, so a constant named FOO_BAR would be sent
            // as foo_bar.
            putString("method", authType.name.lowercase())
        }
    }

    fun buildModelSearchParams(countryCode: String?): Bundle? {
        if (countryCode == null) return null

        // Builds a locale with an empty language and the code as its region. getDisplayCountry
        // then gives the English country name, for example DE gives Germany. Java returns the code
        // itself when it has no name for it.
        val locale = Locale("", countryCode)
        val country = locale.getDisplayCountry(Locale.ENGLISH)

        return Bundle().apply {
            putString("location", country)
        }
    }
}
