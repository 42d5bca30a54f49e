/*
 * Gives this fragment access to the main navigation graph's global actions, with each function
 * returning the matching NavDirections from MainNavGraphDirections.
 */
package com.alvotec.modelnow.view.main.chat

import androidx.navigation.NavDirections

import com.alvotec.modelnow.MainNavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use it.
 */
class NotificationsDialogFragmentDirections private constructor() {
  companion object {
    fun toNotificationDialog(): NavDirections =
        MainNavGraphDirections.toNotificationDialog()

    fun actionGlobalAuthNavGraph(): NavDirections =
        MainNavGraphDirections.actionGlobalAuthNavGraph()

    fun actionGlobalSubscriptionFragment(): NavDirections =
        MainNavGraphDirections.actionGlobalSubscriptionFragment()
  }
}
