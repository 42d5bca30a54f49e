/*
 * Builds the two navigation actions that lead from the user-type screen. Each one wraps a fixed
 * action id and carries no arguments.
 */
package com.alvotec.modelnow.view.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class UserTypeSelectionFragmentDirections private constructor() {
  companion object {
    public fun actionUserTypeSelectionFragmentToModelPersonalInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userTypeSelectionFragment_to_modelPersonalInfoFragment)

    public fun actionUserTypeSelectionFragmentToMemberPersonalInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userTypeSelectionFragment_to_memberPersonalInfoFragment)
  }
}
