/*
 * Provides argument-less navigation directions for three global actions in the main graph. Each
 * factory wraps only an action ID, and the private constructor leaves the companion as the only
 * entry point.
 */
package com.alvotec.modelnow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavGraphDirections private constructor() {
    companion object {
        fun actionGlobalAuthNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_auth_nav_graph)

        fun actionGlobalSubscriptionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_subscriptionFragment)

        fun toNotificationDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.toNotificationDialog)
    }
}
