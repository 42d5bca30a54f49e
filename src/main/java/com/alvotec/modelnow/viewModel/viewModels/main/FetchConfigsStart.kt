package com.alvotec.modelnow.viewModel.viewModels.main

/**
 * Turns the progress bar on before the configs request runs.
 */
suspend fun EditModelProfileViewModel.fetchConfigsStart() {
    progressBarState(true)
}
