package com.alvotec.modelnow.viewModel.viewModels.main

/**
 * The throwable is not read; the progress bar is hidden either way.
 */
suspend fun EditModelProfileViewModel.fetchConfigsEnd(it: Throwable) {
    progressBarState(false)
}
