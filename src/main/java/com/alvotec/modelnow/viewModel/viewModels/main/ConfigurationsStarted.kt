package com.alvotec.modelnow.viewModel.viewModels.main

fun CreateCastingViewModel.configurationsStarted() {
    // Shows the progress bar until configurationsFinished hides it.
    progressBarState(true)
}
