/*
 * Gives the direct message screen the graph-wide actions to the auth graph, the subscription
 * screen and the notification dialog. Each call is forwarded to MainNavGraphDirections without
 * arguments.
 */
package com.alvotec.modelnow.view.main.chat

import androidx.navigation.NavDirections
import com.alvotec.modelnow.MainNavGraphDirections

public class DirectMessageFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalAuthNavGraph(): NavDirections =
        MainNavGraphDirections.actionGlobalAuthNavGraph()

    public fun actionGlobalSubscriptionFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSubscriptionFragment()

    public fun toNotificationDialog(): NavDirections = MainNavGraphDirections.toNotificationDialog()
  }
}
