package com.alvotec.modelnow.view.main.modelsFeed

import android.view.View
import com.alvotec.modelnow.databinding.LayoutFilterEthnicityBinding

/**
 * Implements (View) -> Unit so it works as a plain click callback.
 */
internal class EthnicityExpandableToggle(
        private val binding: LayoutFilterEthnicityBinding
) : (View) -> Unit {

    /**
     * The clicked view is ignored; only the bound container toggles.
     */
    override fun invoke(v: View) {
        binding.ethnicityExpandableContainer.toggle(true)
    }
}
