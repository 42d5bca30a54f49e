package com.alvotec.modelnow.view.main.modelsFeed

import com.alvotec.modelnow.R

fun ModelsFeedFilterFragment.updateDisciplineFilter(it: LinkedHashSet<Discipline>) {
    val filterString = if (it.isEmpty()) ""
    else getString(R.string.filter_text, it.joinToString())

    binding.discipline.tvDiscipline.text = filterString
    // The selected state follows the text, so an empty set always leaves the title unselected.
    binding.discipline.tvDisciplineTitle.isSelected = filterString.isNotEmpty()
}
