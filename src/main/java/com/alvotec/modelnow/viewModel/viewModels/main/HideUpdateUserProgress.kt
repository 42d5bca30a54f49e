package com.alvotec.modelnow.viewModel.viewModels.main

/**
 * cause is ignored, so progress hides the same way on success or failure.
 */
private fun EditProProfileViewModel.hideUpdateUserProgress(cause:Throwable?){
    progressBarState(false)
}
