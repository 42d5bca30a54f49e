/*
 * Gives this screen the global casting-details action by passing its arguments to the nav graph's
 * directions, with isSelfCasting defaulting to false.
 */
package com.alvotec.modelnow.view.main.casting.applicants

import androidx.navigation.NavDirections
import com.alvotec.modelnow.CastingsNavGraphDirections

class SwipeApplicantsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCastingDetailsFragment(castingId: String, isSelfCasting: Boolean = false):
        NavDirections =
        CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(castingId, isSelfCasting)
  }
}
