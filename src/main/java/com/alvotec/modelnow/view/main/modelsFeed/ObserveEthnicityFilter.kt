package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvotec.modelnow.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun ModelsFeedFilterFragment.observeEthnicityFilter(owner: LifecycleOwner, flow: Flow<LinkedHashSet<*>>) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A new emission cancels any unfinished handling of the previous set. An empty set yields
        // an empty string, so the title is left unselected.
        flow.collectLatest { ethnicityFiltered ->

            val filterString = if (ethnicityFiltered.isEmpty()) ""
            else getString(R.string.filter_text, ethnicityFiltered.joinToString())

            binding.ethnicity.tvEthnicity.text = filterString
            binding.ethnicity.tvEthnicityTitle.isSelected = filterString.isNotEmpty()
        }
    }
}
