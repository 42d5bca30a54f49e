package com.alvotec.modelnow.view.main.modelsFeed

import android.view.View
import com.alvotec.modelnow.databinding.LayoutFilterAgeBinding

/**
 * Function type lets this be passed straight to a click listener setter.
 */
internal class AgeExpandableToggle(private val binding: LayoutFilterAgeBinding) : (View) -> Unit {

    /**
     * The argument is unused; the bound container is always toggled.
     */
    override fun invoke(v: View) {
        binding.ageExpandableContainer.toggle(true)
    }
}
