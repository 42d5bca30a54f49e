/*
 * Supplies the navigation action from email sign-up to user type selection, as an argument-free
 * NavDirections that carries only the action id.
 */
package com.alvotec.modelnow.view.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class SignUpEmailFragmentDirections private constructor() {
  companion object {
    fun actionSignUpEmailFragmentToUserTypeSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpEmailFragment_to_userTypeSelectionFragment)
  }
}
