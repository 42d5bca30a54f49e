package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.CreateCastingResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hides the progress bar whatever e holds, so success and failure both end it.
 */
internal class PublishCastingHideProgress(private val model: CreateCastingViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<NetResult<CreateCastingResponse>>,
        e: Throwable?
    ){
        model.progressBarState(false)
    }
}
