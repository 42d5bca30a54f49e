/*
 * Provides the single argument-free action from the member personal info screen to the upload
 * profile picture screen.
 */
package com.alvotec.modelnow.view.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

public class MemberPersonalInfoFragmentDirections private constructor() {
  public companion object {
    public fun actionMemberPersonalInfoFragmentToUploadProfilePicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_memberPersonalInfoFragment_to_uploadProfilePicFragment)
  }
}
