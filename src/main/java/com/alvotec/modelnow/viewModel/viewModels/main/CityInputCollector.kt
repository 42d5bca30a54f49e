package com.alvotec.modelnow.viewModel.viewModels.main

import kotlinx.coroutines.flow.FlowCollector

internal class CityInputCollector(
    private val model: CreateCastingViewModel
) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Each emitted city string starts a nearest-location lookup.
        model.findNearestLocation(value)
    }
}
