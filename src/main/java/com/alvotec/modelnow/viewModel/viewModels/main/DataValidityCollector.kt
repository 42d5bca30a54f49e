package com.alvotec.modelnow.viewModel.viewModels.main

import kotlinx.coroutines.flow.FlowCollector

private class DataValidityCollector(private val model:EditProProfileViewModel): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The Boolean value is ignored; any emission just reruns the check.
        model.checkDataValidityAndEquality()
    }
}
