/*
 * Turns a Chip's tag into an Int through its text, so a non-numeric or null tag throws.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import android.view.View
import com.google.android.material.chip.Chip

object ChipTagParser : (View) -> Int {
    override fun invoke(v: View): Int =
        (v as Chip).tag.toString().toInt()
}
