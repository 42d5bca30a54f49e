package com.alvotec.modelnow.viewModel.viewModels.main

internal class EditModelProfileViewModelProcessSearchInput(
    private val viewModel: EditModelProfileViewModel,
    private val searchText: String?
) {
    suspend fun run() {
        // Null or empty text is never sent, so no lookup is requested.
        if (!searchText.isNullOrEmpty()) {
            viewModel.searchTextFlow.send(searchText)
        }
    }

}
