// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): records every logged
// event (name and params) in memory instead of sending it; tests read FirebaseAnalytics.loggedEvents.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {

    /** One logged event: its name and a copy of its params (null when none were given). */
    data class LoggedEvent(val name: String, val params: Bundle?)

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(LoggedEvent(name, params?.let { Bundle(it) }))
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
        const val PURCHASE = "purchase"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val PRICE = "price"
        const val CURRENCY = "currency"
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        /** Every event logged so far, in order. */
        @JvmStatic
        val loggedEvents: MutableList<LoggedEvent> = CopyOnWriteArrayList()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
