package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.CreateCastingResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the progress bar on; the collector parameter is never emitted to.
 */
internal class PublishCastingShowProgress(private val model: CreateCastingViewModel) {
    suspend operator fun invoke(collector: FlowCollector<NetResult<CreateCastingResponse>>){
        model.progressBarState(true)
    }
}
