package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.UserResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the progress bar off on every completion; e is not inspected here.
 */
internal suspend inline fun EditProProfileViewModel.fetchUserDataOnCompletion(
    collector: FlowCollector<NetResult<UserResponse>>,
    e: Throwable?,
) {
    progressBarState(loading = false)
}
