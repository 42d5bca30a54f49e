/*
 * Builds typed navigation actions out of the settings screen: the companion's factories return
 * NavDirections that pair an action id with its arguments. Only the content action carries data, a
 * Boolean stored under the key "typePrivacy"; the two profile-editing actions carry none.
 */
package com.alvotec.modelnow.view.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

/**
 * The private constructor means the class is used only through its companion object.
 */
class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsFragmentToContentFragment(
    val typePrivacy: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_contentFragment

    /**
     * Builds a new Bundle on every read; for example, typePrivacy true yields a Bundle holding
     * "typePrivacy" = true.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("typePrivacy", this.typePrivacy)
        return result
      }
  }

  companion object {
    fun actionSettingsFragmentToContentFragment(typePrivacy: Boolean): NavDirections =
        ActionSettingsFragmentToContentFragment(typePrivacy)

    fun actionSettingsFragmentToEditProProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_editProProfileFragment)

    fun actionSettingsFragmentToEditModelProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_editModelProfileFragment)
  }
}
