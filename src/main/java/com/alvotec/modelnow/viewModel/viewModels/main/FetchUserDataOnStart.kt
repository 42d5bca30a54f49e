package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.UserResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the progress bar on as soon as the user request starts.
 */
internal suspend inline fun EditProProfileViewModel.fetchUserDataOnStart(
    collector: FlowCollector<NetResult<UserResponse>>,
) {
    progressBarState(loading = true)
}
