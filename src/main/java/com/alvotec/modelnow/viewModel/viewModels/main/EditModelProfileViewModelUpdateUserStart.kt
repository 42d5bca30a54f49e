package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import kotlinx.coroutines.flow.FlowCollector

internal class EditModelProfileViewModelUpdateUserStart(private val viewModel: EditModelProfileViewModel) {
    /**
     * Shows the progress bar before the update, and the collector goes unused.
     */
    suspend fun run(collector: FlowCollector<NetResult<Any>>) {
        viewModel.progressBarState(true)
    }

}
