package com.alvotec.modelnow.viewModel.viewModels.main

import com.google.gson.JsonObject
import com.alvotec.modelnow.models.NetResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the progress bar off; e is ignored, so success and failure end alike.
 */
internal suspend inline fun EditProProfileViewModel.fetchConfigsOnCompletion(
    collector: FlowCollector<NetResult<JsonObject>>,
    e: Throwable?,
) {
    progressBarState(loading = false)
}
