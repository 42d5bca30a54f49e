package com.alvotec.modelnow.viewModel.viewModels.main

suspend fun CreateCastingViewModel.submitSearchInput(searchText: String?) {
    // Null or empty text is dropped and never triggers a search.
    if (!searchText.isNullOrEmpty())
        searchTextFlow.send(searchText)
}
