/*
 * Supplies the navigation actions from the apply-to-casting screen: a plain action to photo
 * selection that takes no arguments, and a global casting-details action that delegates to
 * CastingsNavGraphDirections, with isSelfCasting defaulting to false.
 */
package com.alvotec.modelnow.view.main.casting.apply

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.CastingsNavGraphDirections
import com.alvotec.modelnow.R

class ApplyToCastingDialogFragmentDirections private constructor() {
  companion object {
    fun actionApplyToCastingFragmentToApplyPhotoSelectionDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_applyToCastingFragment_to_applyPhotoSelectionDialogFragment)

    fun actionGlobalCastingDetailsFragment(castingId: String, isSelfCasting: Boolean = false):
        NavDirections = CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(castingId,
        isSelfCasting)
  }
}
