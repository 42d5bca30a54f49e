package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import kotlinx.coroutines.flow.FlowCollector

internal class EditModelProfileViewModelUploadAvatarPictureStart(private val viewModel: EditModelProfileViewModel) {
    /**
     * Shows the progress bar before uploading, and the collector goes unused.
     */
    suspend fun run(collector: FlowCollector<NetResult<Boolean>>) {
        viewModel.progressBarState(true)
    }

}
