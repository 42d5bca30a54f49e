package com.alvotec.modelnow.viewModel.viewModels.main

import kotlinx.coroutines.flow.FlowCollector

internal class EditModelProfileViewModelInitDataValidityChannel(
    private val viewModel: EditModelProfileViewModel
) : FlowCollector<Boolean> {
    /**
     * The flag is ignored, and any emission triggers a full recheck.
     */
    override suspend fun emit(value: Boolean) {
        viewModel.checkDataValidityAndEquality()
    }

}
