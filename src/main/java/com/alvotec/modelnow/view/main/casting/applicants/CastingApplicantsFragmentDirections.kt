/*
 * Supplies the navigation actions that leave the casting applicants screen. A local action leads
 * to the swipe screen and carries a required casting id. A global action to casting details is
 * passed on to CastingsNavGraphDirections, and its isSelfCasting flag defaults to false.
 */
package com.alvotec.modelnow.view.main.casting.applicants

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvotec.modelnow.CastingsNavGraphDirections
import com.alvotec.modelnow.R

class CastingApplicantsFragmentDirections private constructor() {
  private data class ActionCastingApplicantsFragmentToSwipeApplicantsFragment(
    val castingId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_castingApplicantsFragment_to_swipeApplicantsFragment

    /**
     * Builds a new Bundle on each read, holding the non-null castingId under the key castingId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("castingId", this.castingId)
        return result
      }
  }

  companion object {
    fun actionCastingApplicantsFragmentToSwipeApplicantsFragment(castingId: String): NavDirections =
        ActionCastingApplicantsFragmentToSwipeApplicantsFragment(castingId)

    fun actionGlobalCastingDetailsFragment(castingId: String?, isSelfCasting: Boolean = false):
        NavDirections = CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(castingId,
        isSelfCasting)
  }
}
