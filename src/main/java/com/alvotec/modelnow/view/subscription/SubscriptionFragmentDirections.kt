/*
 * Exposes three navigation actions for the subscription screen, each returning the matching global
 * action from MainNavGraphDirections unchanged; the private constructor leaves the companion
 * functions as the only entry point.
 */
package com.alvotec.modelnow.view.subscription

import androidx.navigation.NavDirections
import com.alvotec.modelnow.MainNavGraphDirections

class SubscriptionFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAuthNavGraph(): NavDirections =
            MainNavGraphDirections.actionGlobalAuthNavGraph()

        fun actionGlobalSubscriptionFragment(): NavDirections =
            MainNavGraphDirections.actionGlobalSubscriptionFragment()

        fun toNotificationDialog(): NavDirections =
            MainNavGraphDirections.toNotificationDialog()
    }
}
