/*
 * Lets the castings feed filter screen open casting details by forwarding to the nav graph's
 * global action; isSelfCasting defaults to false when omitted.
 */
package com.alvotec.modelnow.view.main.casting.feed

import androidx.navigation.NavDirections
import com.alvotec.modelnow.CastingsNavGraphDirections

class CastingsFeedFilterFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCastingDetailsFragment(
      castingId: String?,
      isSelfCasting: Boolean = false,
    ): NavDirections = CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(castingId,
        isSelfCasting)
  }
}
