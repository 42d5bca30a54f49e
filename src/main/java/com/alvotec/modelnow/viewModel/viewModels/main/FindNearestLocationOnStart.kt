package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the progress bar on when the address search starts.
 */
internal suspend inline fun EditProProfileViewModel.findNearestLocationOnStart(
    collector: FlowCollector<List<Address>>,
) {
    progressBarState(loading = true)
}
