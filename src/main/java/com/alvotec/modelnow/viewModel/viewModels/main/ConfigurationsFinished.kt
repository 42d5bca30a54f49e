package com.alvotec.modelnow.viewModel.viewModels.main

fun CreateCastingViewModel.configurationsFinished() {
    // Hides the progress bar shown by configurationsStarted.
    progressBarState(false)
}
