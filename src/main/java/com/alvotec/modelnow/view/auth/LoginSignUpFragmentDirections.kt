/*
 * Supplies argument-free NavDirections for leaving the login/sign-up screen. The three actions
 * lead to user type selection, email login and email sign-up.
 */
package com.alvotec.modelnow.view.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

public class LoginSignUpFragmentDirections private constructor() {
  public companion object {
    /**
     * Each factory returns a new ActionOnlyNavDirections holding only the action id.
     */
    public fun actionLoginSignUpFragmentToUserTypeSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginSignUpFragment_to_userTypeSelectionFragment)

    public fun actionLoginSignUpFragmentToLoginEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginSignUpFragment_to_loginEmailFragment)

    public fun actionLoginSignUpFragmentToSignUpEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginSignUpFragment_to_signUpEmailFragment)
  }
}
