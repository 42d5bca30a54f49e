/*
 * Provides the single argument-free action from the model additional info screen to the upload
 * profile picture screen.
 */
package com.alvotec.modelnow.view.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

public class ModelAdditionalInfoFragmentDirections private constructor() {
  public companion object {
    public fun actionModelAdditionalInfoFragmentToUploadProfilePicFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modelAdditionalInfoFragment_to_uploadProfilePicFragment)
  }
}
