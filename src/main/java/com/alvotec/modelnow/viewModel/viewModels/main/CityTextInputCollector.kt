package com.alvotec.modelnow.viewModel.viewModels.main

import kotlinx.coroutines.flow.FlowCollector

private class CityTextInputCollector(private val model:EditProProfileViewModel): FlowCollector<String>{

    override suspend fun emit(value: String) {
        // Every emitted text starts a lookup; nothing here debounces or skips repeats.
        model.findNearestLocation(value)
    }
}
