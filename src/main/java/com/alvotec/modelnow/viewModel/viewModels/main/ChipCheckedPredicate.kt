/*
 * Reports a view's checked state by casting it to a Material Chip, so any non-Chip view throws.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import android.view.View
import com.google.android.material.chip.Chip

object ChipCheckedPredicate : (View) -> Boolean {
    override fun invoke(v: View): Boolean {
        return (v as Chip).isChecked
    }
}
