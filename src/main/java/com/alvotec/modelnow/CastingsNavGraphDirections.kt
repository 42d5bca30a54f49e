/*
 * Builds navigation directions for the global action to casting details. Both the outer
 * constructor and the data class are private, so the companion factory is the only way to get one.
 */
package com.alvotec.modelnow

import android.os.Bundle
import androidx.navigation.NavDirections

class CastingsNavGraphDirections private constructor() {
    private data class ActionGlobalCastingDetailsFragment(
        val castingId: String?,
        val isSelfCasting: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_castingDetailsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // A null castingId is still put into the bundle under its key, as a null value.
                putString("castingId", castingId)
                putBoolean("isSelfCasting", isSelfCasting)
            }
    }

    companion object {
        fun actionGlobalCastingDetailsFragment(
            castingId: String?,
            isSelfCasting: Boolean = false
        ): NavDirections =
            ActionGlobalCastingDetailsFragment(castingId, isSelfCasting)
    }
}
