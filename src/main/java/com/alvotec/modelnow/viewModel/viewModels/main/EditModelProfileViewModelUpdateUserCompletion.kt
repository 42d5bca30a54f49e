package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import kotlinx.coroutines.flow.FlowCollector

internal class EditModelProfileViewModelUpdateUserCompletion(private val viewModel: EditModelProfileViewModel) {
    /**
     * Runs whatever e holds, so the bar hides after success or failure.
     */
    suspend fun run(collector: FlowCollector<NetResult<Any>>, e: Throwable?) {
        viewModel.progressBarState(false)
    }

}
