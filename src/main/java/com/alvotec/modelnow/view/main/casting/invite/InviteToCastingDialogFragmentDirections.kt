/*
 * Builds the navigation action from the invite dialog to the create casting screen, carrying an
 * optional model id in its arguments.
 */
package com.alvotec.modelnow.view.main.casting.invite

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class InviteToCastingDialogFragmentDirections private constructor() {
  private data class ActionInviteToCastingDialogFragmentToCreateCastingFragment2(
    val modelId: String? = null,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_inviteToCastingDialogFragment_to_createCastingFragment2

    /**
     * Each read builds a new Bundle, and a null modelId is still stored under its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name createCastingFragment2 reads.
        result.putString("modelId", this.modelId)
        return result
      }
  }

  companion object {
    /**
     * Hands out the private action type only as NavDirections.
     */
    public fun actionInviteToCastingDialogFragmentToCreateCastingFragment2(modelId: String? = null):
        NavDirections = ActionInviteToCastingDialogFragmentToCreateCastingFragment2(modelId)
  }
}
