/*
 * Lists the navigation targets reachable from the casting details screen: a local action to the
 * apply-to-casting screen, whose castingId is non-null, and the graph-wide action back to casting
 * details.
 */
package com.alvotec.modelnow.view.main.casting.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvotec.modelnow.CastingsNavGraphDirections
import com.alvotec.modelnow.R

class CastingDetailsFragmentDirections private constructor() {
  private data class ActionCastingDetailsFragmentToApplyToCastingFragment(
    public val castingId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_castingDetailsFragment_to_applyToCastingFragment

    /**
     * Builds a new Bundle on each read, so the arguments always carry the castingId held by this
     * instance.
     */
    public override val arguments: Bundle
      get() {
        val __outResult = Bundle()
        __outResult.putString("castingId", this.castingId)
        return __outResult
      }
  }

  companion object {
    public fun actionCastingDetailsFragmentToApplyToCastingFragment(castingId: String): NavDirections = ActionCastingDetailsFragmentToApplyToCastingFragment(castingId)

    public fun actionGlobalCastingDetailsFragment(
      castingId: String?,
      isSelfCasting: Boolean = false,
    ): NavDirections = CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(castingId,
        isSelfCasting)
  }
}
