package com.alvotec.modelnow.viewModel.viewModels.main

/**
 * Turns the progress bar on before the user data request runs.
 */
suspend fun EditModelProfileViewModel.fetchUserDataStart() {
    progressBarState(true)
}
