/*
 * Supplies the navigation action from the personal info screen to the additional info screen,
 * which carries no arguments.
 */
package com.alvotec.modelnow.view.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class ModelPersonalInfoFragmentDirections private constructor() {
  companion object {
    fun actionModelPersonalInfoFragmentToModelAdditionalInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modelPersonalInfoFragment_to_modelAdditionalInfoFragment)
  }
}
