package com.alvotec.modelnow.viewModel.viewModels.main

/**
 * Uses the same progressBarState toggle as the other show helpers.
 */
private fun EditProProfileViewModel.showUpdateUserProgress(){
    progressBarState(true)
}
