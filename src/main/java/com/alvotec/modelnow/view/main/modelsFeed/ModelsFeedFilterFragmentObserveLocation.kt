package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.alvotec.modelnow.R
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.viewModel.viewModels.main.FilterLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ModelsFeedFilterFragment.observeLocation(
        owner: LifecycleOwner,
        flow: Flow<FilterLocation>
) {
    // Collection stops below STARTED and resumes afterwards, so views are only touched while
    // visible.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {

        // collectLatest drops work for an older location once a newer one arrives.
        flow.collectLatest { location ->

            // Only reselect the country when the shown text differs, to avoid resetting the field
            if (!binding.location.etCountry.text.contentEquals(location.country?.name)) {
                // With a null country the check never matches, so an empty entry is selected.
                binding.location.etCountry.selectItem(location.country?.name ?: "")
            }

            binding.location.etCity.replaceText(location.city, true)

            // The error is set or cleared on every emission, so it always follows the latest
            // state.
            if (location.showCityError) {
                binding.location.ilCity.setError(getText(R.string.city_not_found_error))
            } else {
                binding.location.ilCity.clearError()
            }
        }
    }
}
