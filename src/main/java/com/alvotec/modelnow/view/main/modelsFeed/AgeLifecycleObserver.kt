package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvotec.modelnow.R
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class AgeLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Pair<FiltersAndConfigsPO.ModelFilters.Age, FiltersAndConfigsPO.ModelFilters.Age>?>,
    private val fragment: ModelsFeedFilterFragment
) {
    /**
     * Does not return before the owner is destroyed, so callers must launch it in its own
     * coroutine.
     */
    suspend fun observe() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest { range ->
                val text = if (range == null) ""
                else fragment.getString(
                    R.string.filter_from_to,
                    range.first.value.toInt().toString(),
                    range.second.value.toInt().toString(),
                )
                fragment.binding.age.tvAge.text = text
                // A null range clears the text, which leaves the title unselected.
                fragment.binding.age.tvAgeTitle.isSelected = text.isNotEmpty()
            }
        }
    }
}
