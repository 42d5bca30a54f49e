package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvotec.modelnow.R
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import org.apache.commons.text.StringEscapeUtils

class HeightLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Pair<FiltersAndConfigsPO.ModelFilters.Height, FiltersAndConfigsPO.ModelFilters.Height>?>,
    private val fragment: ModelsFeedFilterFragment
) {
    suspend fun observe() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest drops an unfinished update when a newer range arrives while STARTED.
            flow.collectLatest { range ->
                val text = if (range == null) ""
                else fragment.getString(
                    R.string.filter_from_to,
                    StringEscapeUtils.unescapeHtml4(range.first.value),
                    StringEscapeUtils.unescapeHtml4(range.second.value)
                )
                fragment.binding.height.tvHeight.text = text
                // Empty text from a null range leaves the title unselected.
                fragment.binding.height.tvHeightTitle.isSelected = text.isNotEmpty()
            }
        }
    }
}
