package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvotec.modelnow.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun ModelsFeedFilterFragment.observeHairFilter(owner: LifecycleOwner, filtered: Flow<LinkedHashSet<HairColor>>) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        filtered.collectLatest { hairColorFiltered ->
            val filterString = if (hairColorFiltered.isEmpty()) ""
            else getString(R.string.filter_text, hairColorFiltered.joinToString())

            // LinkedHashSet keeps insertion order, so the colours are joined with ", " in the
            // order they were added.
            binding.hair.tvHairColor.text = filterString
            binding.hair.tvHairColorTitle.isSelected = filterString.isNotEmpty()
        }
    }
}
