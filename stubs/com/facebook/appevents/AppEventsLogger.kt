// Stand-in for the Facebook SDK (com.facebook.android:facebook-core): app events. Records logged
// purchases in memory (AppEventsLogger.loggedPurchases) instead of sending them.
package com.facebook.appevents

import android.content.Context
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.CopyOnWriteArrayList

class AppEventsLogger private constructor() {

    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency) {
        loggedPurchases.add(purchaseAmount to currency)
    }

    companion object {
        /** Every purchase logged so far: amount and currency. */
        @JvmStatic
        val loggedPurchases: MutableList<Pair<BigDecimal, Currency>> = CopyOnWriteArrayList()

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
