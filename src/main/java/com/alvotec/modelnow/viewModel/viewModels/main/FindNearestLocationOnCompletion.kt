package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the progress bar off however the address search ends.
 */
internal suspend inline fun EditProProfileViewModel.findNearestLocationOnCompletion(
    collector: FlowCollector<List<Address>>,
    e: Throwable?,
) {
    progressBarState(loading = false)
}
