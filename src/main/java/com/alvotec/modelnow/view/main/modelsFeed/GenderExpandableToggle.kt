package com.alvotec.modelnow.view.main.modelsFeed

import android.view.View
import com.alvotec.modelnow.databinding.LayoutFilterGenderBinding

/**
 * Implements (View) -> Unit so an instance can serve directly as a click listener.
 */
internal class GenderExpandableToggle(
        private val binding: LayoutFilterGenderBinding
) : (View) -> Unit {

    /**
     * The clicked view is ignored; only the bound container toggles.
     */
    override fun invoke(v: View) {
        binding.genderExpandableContainer.toggle(true)
    }
}
