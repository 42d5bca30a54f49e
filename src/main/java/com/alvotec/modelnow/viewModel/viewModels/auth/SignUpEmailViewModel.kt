/*
 * Drives the email sign-up screen. onFabClicked logs a start event, builds an email-type
 * registration request and hands it to registerUser, which collects the repository's registration
 * flow inside viewModelScope. The shared progress state is switched on and off around that flow. A
 * successful result with data reports tags, logs the sign-up event, stores the returned token and
 * posts a true event; an error goes to the base error LiveData.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.OneSignalTags
import com.alvotec.modelnow.models.network.requests.AccountInformationRequest
import com.alvotec.modelnow.models.network.requests.AuthType
import com.alvotec.modelnow.models.network.requests.RegisterUserRequest
import com.alvotec.modelnow.models.report
import com.alvotec.modelnow.models.toConditionalValue
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SignUpEmailViewModel constructor(private val authRepository: AuthRepository) :
    BaseViewModel() {

    val emailText: MutableLiveData<String> = MutableLiveData()
    val passwordText: MutableLiveData<String> = MutableLiveData()
    /**
     * Gets true only after a successful registration with non-null data; no false value is ever
     * posted here.
     */
    var signUpResult: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private fun checkEmailExistence(email: String) = viewModelScope.launch {
    }

    private fun registerUser(signUpStep1Request: RegisterUserRequest) = viewModelScope.launch {
        // flowOn moves only the upstream repository flow to IO; onStart, onCompletion and collect
        // stay on viewModelScope's dispatcher.
        authRepository.registerUser(signUpStep1Request)
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                // onCompletion runs on normal end, failure or cancellation, so the progress bar is
                // hidden in each case.
                progressBarState(false)
            }
            .collect {
                if (it is NetResult.Success) {
                    // A Success with null data is ignored: nothing is saved or posted.
                    if (it.data != null) {
                        // Only the seventeenth tag is set; all others stay unset
                        OneSignalTags(
                            null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null,
                            true.toConditionalValue()
                        ).report()
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.SIGNUP)

                        authRepository.saveAccessToken(it.data)
                        signUpResult.postValue(true.asEvent())
                    }
                }
                // A result that is neither Success nor Error causes no update.
                if (it is NetResult.Error)
                    errorMessageLiveData.postValue(it.asEvent())
            }
    }

    fun signUpStep2(signUpStep2Request: AccountInformationRequest) = viewModelScope.launch {
    }

    fun onFabClicked(email: String?, password: String?) {
        AnalyticsTags.logFirebaseEvent(AnalyticEvents.SIGNUP_START)
        // Email and password are passed on as given, null included, with no checks here.
        val model = RegisterUserRequest(AuthType.EMAIL, email, password = password)
        registerUser(model)

    }

    fun clearSignUpPO() {
        authRepository.clearUserSignUpPO()
    }
}
