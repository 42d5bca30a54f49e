package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.utils.extentions.isNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CreateCastingViewModel.searchNearestLocation(searchText: String) {
    // The lookup runs on IO while progress start and stop run on Main, and completion hides the
    // bar even after a failure.
    flow {
        // Failures of the lookup (and of emitting its result) clear the searched address
        runCatching {
            emit(
                geoCoder.getFromLocationName(
                    if (selectedCountry.isNotNull()) {
                        // The country name is added only when non-empty, so "Paris" becomes
                        // "Paris, France".
                        if (!selectedCountry.value?.name.isNullOrEmpty())
                            searchText + ", ${selectedCountry.value?.name}"
                        else searchText
                    } else searchText,
                    3
                )
            )
        }.onFailure {
            searchedAddressGeoCoder.postValue(null)
        }
    }
        .flowOn(Dispatchers.IO)
        .onStart { progressBarState(true) }
        .onCompletion { progressBarState(false) }
        .flowOn(Dispatchers.Main)
        .collect(SearchedAddressCollector(this))
}
