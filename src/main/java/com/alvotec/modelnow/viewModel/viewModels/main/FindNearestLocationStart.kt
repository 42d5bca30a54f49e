package com.alvotec.modelnow.viewModel.viewModels.main

/**
 * Turns the progress bar on before the geocoder lookup runs.
 */
suspend fun EditModelProfileViewModel.findNearestLocationStart() {
    progressBarState(true)
}
