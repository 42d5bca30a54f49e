package com.alvotec.modelnow.view.main.modelsFeed

import android.view.View
import com.alvotec.modelnow.databinding.LayoutFilterHeightBinding

/**
 * Function type lets this be passed straight to a click listener setter.
 */
internal class HeightExpandableToggle(private val binding: LayoutFilterHeightBinding) : (View) -> Unit {

    /**
     * The clicked view is ignored; only the bound container toggles.
     */
    override fun invoke(v: View) {
        binding.heightExpandableContainer.toggle(true)
    }
}
