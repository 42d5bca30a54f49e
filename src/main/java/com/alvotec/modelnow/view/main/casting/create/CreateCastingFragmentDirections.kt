/*
 * Lets the create-casting screen open casting details by forwarding to the nav graph's global
 * action, with isSelfCasting defaulting to false.
 */
package com.alvotec.modelnow.view.main.casting.create

import androidx.navigation.NavDirections
import com.alvotec.modelnow.CastingsNavGraphDirections

class CreateCastingFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCastingDetailsFragment(
      castingId: String?,
      isSelfCasting: Boolean = false,
    ): NavDirections = CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(castingId,
        isSelfCasting)
  }
}
