/*
 * Builds the navigation action from model details to the invite dialog. The companion function is
 * the only way to build it, because both the outer constructor and the action class are private.
 */
package com.alvotec.modelnow.view.main.modelDetails

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class ModelDetailsFragmentDirections private constructor() {
  private data class ActionModelDetailsFragmentToInviteToCastingDialogFragment(
    val modelId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_modelDetailsFragment_to_inviteToCastingDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This writes the key that InviteToCastingDialogFragmentArgs.fromBundle requires to be
        // non-null. The non-null parameter keeps that read from throwing.
        result.putString("modelId", this.modelId)
        return result
      }
  }

  companion object {
    fun actionModelDetailsFragmentToInviteToCastingDialogFragment(modelId: String): NavDirections =
        ActionModelDetailsFragmentToInviteToCastingDialogFragment(modelId)
  }
}
