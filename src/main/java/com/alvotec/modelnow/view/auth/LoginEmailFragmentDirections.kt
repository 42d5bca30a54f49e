/*
 * Builds the two navigation actions the login email screen uses: one to forgot password and one to
 * user type selection. Each factory wraps an action id in ActionOnlyNavDirections, which carries
 * no arguments.
 */
package com.alvotec.modelnow.view.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

public class LoginEmailFragmentDirections private constructor() {
  public companion object {
    public fun actionLoginEmailFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginEmailFragment_to_forgotPasswordFragment)

    public fun actionLoginEmailFragmentToUserTypeSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginEmailFragment_to_userTypeSelectionFragment)
  }
}
