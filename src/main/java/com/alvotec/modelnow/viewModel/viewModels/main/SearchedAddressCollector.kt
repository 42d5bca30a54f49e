package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

internal class SearchedAddressCollector(
    private val model: CreateCastingViewModel
) :
    FlowCollector<List<Address>?> {
    override suspend fun emit(value: List<Address>?) {
        // Keeps only the first match, and a null or empty list clears the address.
        model.searchedAddressGeoCoder.value = value?.firstOrNull()
    }
}
