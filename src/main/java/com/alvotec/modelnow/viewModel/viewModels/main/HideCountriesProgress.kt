package com.alvotec.modelnow.viewModel.viewModels.main

/**
 * cause is ignored, so progress hides the same way on success, error or cancellation.
 */
private fun EditProProfileViewModel.hideCountriesProgress(cause:Throwable?){

    progressBarState(false)
}
