package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

class NearestLocationCollector(val model: EditModelProfileViewModel) : FlowCollector<List<Address>?> {
    override suspend fun emit(value: List<Address>?) {
        // Keeps only the first match; a null or empty list gives null.
        model.searchedAddressGeoCoder.value = value?.getOrNull(0)
    }

}
