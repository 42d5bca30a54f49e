/*
 * Supplies the two navigation actions from the pro profile screen, to settings and to the edit
 * profile page. Each returns a NavDirections holding only an action id, with no arguments
 * attached.
 */
package com.alvotec.modelnow.view.main.profile.pro

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class ProProfileFragmentDirections private constructor() {
  companion object {
    fun actionProProfileFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proProfileFragment_to_settingsFragment)

    fun actionProProfileFragmentToEditProProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_proProfileFragment_to_editProProfileFragment)
  }
}
