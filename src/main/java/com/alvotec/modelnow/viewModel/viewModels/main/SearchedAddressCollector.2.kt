package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import kotlinx.coroutines.flow.FlowCollector

internal class SearchedAddressCollector(private val model: EditProProfileViewModel) :
    FlowCollector<List<Address>?> {
    override suspend fun emit(value: List<Address>?) {
        // Keeps only the first match; a null or empty list sets null.
        model.searchedAddressGeoCoder.value = value?.firstOrNull()
    }
}
