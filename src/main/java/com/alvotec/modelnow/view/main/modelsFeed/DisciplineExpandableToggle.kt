package com.alvotec.modelnow.view.main.modelsFeed

import android.view.View
import com.alvotec.modelnow.databinding.LayoutFilterDisciplineBinding

/**
 * Implemented as (View) -> Unit so instances plug straight into click listeners.
 */
internal class DisciplineExpandableToggle(
        private val binding: LayoutFilterDisciplineBinding
) : (View) -> Unit {

    /**
     * The argument is unused; the bound container is always toggled.
     */
    override fun invoke(v: View) {
        binding.disciplineExpandableContainer.toggle(true)
    }
}
