/*
 * Runs a password reset: a button click launches collection of the repository's reset flow, with
 * the progress bar shown while it runs. Success with non-null data posts true to
 * resetPasswordResult, and an Error goes to the inherited error LiveData.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val authRepository: AuthRepository
) : BaseViewModel() {

    val resetPasswordText  = MutableLiveData<String>()
    var resetPasswordResult = MutableLiveData<Event<Boolean>>()

    private fun resetPassword(email: String): Job = viewModelScope.launch {
        authRepository.resetPassword(email)
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                progressBarState(false)
            }.collect { result ->
                if (result is NetResult.Success && result.data != null)
                    resetPasswordResult.postValue(true.asEvent())
                if (result is NetResult.Error)
                    errorMessageLiveData.postValue(result.asEvent())
            }
    }

    fun resetPasswordButtonClicked(email: String?): Job = viewModelScope.launch {
            // A null email is passed on as an empty string.
            resetPassword(email.orEmpty())
    }
}
