package com.alvotec.modelnow.viewModel.viewModels.main

import com.google.gson.JsonObject
import com.alvotec.modelnow.models.NetResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the progress bar on as soon as the config request starts.
 */
internal suspend inline fun EditProProfileViewModel.fetchConfigsOnStart(
    collector: FlowCollector<NetResult<JsonObject>>,
) {
    progressBarState(loading = true)
}
