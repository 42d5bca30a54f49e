package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvotec.modelnow.R
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class GenderLifecycleObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<FiltersAndConfigsPO.ModelFilters.Gender?>,
    private val fragment: ModelsFeedFilterFragment
) {
    /**
     * Suspends until the owner is destroyed. Collection runs only while STARTED, is cancelled on
     * stop and starts again on the next start.
     */
    suspend fun observe() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest { gender ->
                val text = if (gender == null) ""
                else fragment.getString(R.string.filter_text, gender.value)
                fragment.binding.gender.tvGender.text = text
                // A null gender gives empty text, so the title is highlighted only while a gender
                // is set.
                fragment.binding.gender.tvGenderTitle.isSelected = text.isNotEmpty()
            }
        }
    }
}
