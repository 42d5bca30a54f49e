package com.alvotec.modelnow.viewModel.viewModels.main

import kotlinx.coroutines.flow.FlowCollector

internal class EditModelProfileViewModelInitCityTextInputChannel(
    private val viewModel: EditModelProfileViewModel
) : FlowCollector<String> {
    /**
     * Every text received starts a lookup, because nothing is filtered here.
     */
    override suspend fun emit(value: String) {
        viewModel.findNearestLocation(value)
    }
}
