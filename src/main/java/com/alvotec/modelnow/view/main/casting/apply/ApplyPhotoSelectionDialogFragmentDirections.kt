/*
 * Gives this dialog the graph's global action to casting details, passing the casting id and an
 * isSelfCasting flag that defaults to false.
 */
package com.alvotec.modelnow.view.main.casting.apply

import androidx.navigation.NavDirections

import com.alvotec.modelnow.CastingsNavGraphDirections

class ApplyPhotoSelectionDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCastingDetailsFragment(castingId: String, isSelfCasting: Boolean = false): NavDirections =
        CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(castingId, isSelfCasting)
  }
}
