/*
 * Builds the navigation requests for leaving the castings main screen, each pairing a destination
 * action id with a Bundle of string arguments. Callers use the companion factories and pass the
 * returned NavDirections to a NavController. The two private data classes keep their arguments as
 * properties and only pack them into a Bundle when navigation reads them. The filter action
 * carries no arguments, and the global details action is handed off to the graph-level
 * CastingsNavGraphDirections.
 */
package com.alvotec.modelnow.view.main.casting.feed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.CastingsNavGraphDirections
import com.alvotec.modelnow.R

/**
 * The private constructor means instances are never created; the companion functions are the only
 * entry points.
 */
class CastingsMainFragmentDirections private constructor() {
  private data class ActionCastingMainFragmentToCreateCastingFragment(
    val modelId: String? = null,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_castingMainFragment_to_createCastingFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes made to a returned Bundle never reach
        // later reads.
        val result = Bundle()
        // The key must match the argument name the destination expects; a null modelId is still
        // stored under the key.
        result.putString("modelId", this.modelId)
        return result
      }
  }

  private data class ActionCastingMainFragmentToCastingApplicantsFragment(
    val castingId: String? = null,
    val castingTitle: String? = null,
    val castingImageUrl: String? = null,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_castingMainFragment_to_castingApplicantsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("castingId", this.castingId)
        result.putString("castingTitle", this.castingTitle)
        result.putString("castingImageUrl", this.castingImageUrl)
        return result
      }
  }

  companion object {
    public fun actionCastingMainFragmentToCastingsFeedFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_castingMainFragment_to_castingsFeedFilterFragment)

    public fun actionCastingMainFragmentToCreateCastingFragment(modelId: String? = null):
        NavDirections = ActionCastingMainFragmentToCreateCastingFragment(modelId)

    public fun actionCastingMainFragmentToCastingApplicantsFragment(
      castingId: String? = null,
      castingTitle: String? = null,
      castingImageUrl: String? = null,
    ): NavDirections = ActionCastingMainFragmentToCastingApplicantsFragment(castingId = castingId,
        castingTitle = castingTitle, castingImageUrl = castingImageUrl)

    /**
     * The action id and Bundle come from CastingsNavGraphDirections, so this screen and the
     * graph-level call produce the same navigation.
     */
    public fun actionGlobalCastingDetailsFragment(castingId: String?, isSelfCasting: Boolean =
        false): NavDirections = CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(
        castingId, isSelfCasting)
  }
}
