/*
 * Drives email sign-in and the follow-up steps for the signed-in user. A login request is built
 * from the typed credentials and run through the auth repository; on success the access token is
 * saved and a Login event is posted. Separate calls then fetch and store the user profile, and
 * register the device's OneSignal player id. Each call runs in viewModelScope and shows the
 * progress bar for the life of its flow. Outcomes reach the view as one-shot events on result, and
 * failures as events on the inherited errorMessageLiveData.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.OneSignalTags
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.models.report
import com.alvotec.modelnow.models.toConditionalValue
import com.alvotec.modelnow.models.network.requests.AuthType
import com.alvotec.modelnow.models.network.requests.LoginRequest
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import com.onesignal.OneSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginEmailViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {
    /**
     * One-shot navigation and outcome events for the view, wrapped in Event so each is handled
     * once.
     */
    val result = MutableLiveData<Event<Result>>()
    val emailText = MutableLiveData<String>()
    val passwordText = MutableLiveData<String>()
    private fun login(loginRequest: LoginRequest) = viewModelScope.launch {
        // Each flowOn only affects the operators above it. The login call runs on IO, onStart and
        // onCompletion run on Main, and onEach runs on IO, which is why it uses postValue.
        authRepository.login(loginRequest)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .flowOn(Dispatchers.Main)
            .onEach { result ->
                if (result is NetResult.Success)
                    // A success carrying null data posts nothing, so the view gets no event; the
                    // progress bar is still hidden on completion.
                    result.data?.let {
                        authRepository.saveAccessToken(it)
                        this@LoginEmailViewModel.result.postValue(Result.Login.asEvent())
                        OneSignalTags(AuthType.EMAIL.name.lowercase()).report()
                        AnalyticsTags.logFirebaseEvent(
                            AnalyticEvents.LOGIN,
                            AnalyticsTags.buildAuthParams(AuthType.EMAIL)
                        )
                    }
                // Any NetResult.Error goes to the shared error LiveData rather than to result.
                if (result is NetResult.Error) errorMessageLiveData.postValue(result.asEvent())
            }
            .flowOn(Dispatchers.IO)
            .collect()
    }

    /**
     * Null email or password is passed into the request as is; no validation happens here.
     */
    fun onLoginButtonClicked(email: String?, password: String?) {
        val loginRequest =
            LoginRequest(
                AuthType.EMAIL,
                email = email,
                password = password
            )
        login(loginRequest)
    }
    fun onForgotPasswordButtonClicked() {
        result.postValue(Result.OnForgot.asEvent())
    }

    fun fetchUserData() =
        viewModelScope.launch {
            // Unlike login, collect here runs on viewModelScope's main dispatcher, so the error
            // branches below can set values directly.
            userRepository.fetchUserData()
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { result ->
                    if (result is NetResult.Success)
                        result.data?.let { user ->
                            userRepository.saveUserInPreference(user)
                            // The user is read back from storage after saving, so analytics, the
                            // event and the tags all use the stored form, which may be null.
                            val mayBeUser = userRepository.getSignedInUser()
                            AnalyticsTags.logFirebaseEvent(
                                AnalyticEvents.USER_DATA_FETCHED,
                                AnalyticsTags.buildUserParams(mayBeUser)
                            )
                            this@LoginEmailViewModel.result.postValue(
                                Result.UserDataFetched(mayBeUser).asEvent()
                            )
                            OneSignalTags.buildUserRelatedTags(mayBeUser).apply {
                                authMethod = AuthType.EMAIL.name.lowercase()
                                login = true.toConditionalValue()
                                report()
                            }
                        }
                    // Both the invalid_type and invalid_target error codes map to
                    // UserTypeNotSelectedError. Any other failure code, and any non-Failure error,
                    // becomes a generic error message.
                    if (result is NetResult.Error) when (val userResult = result) {
                        is NetResult.Error.Failure -> {
                            if (userResult.errorResponse?.error == "invalid_type") this@LoginEmailViewModel.result.postValue(
                                Result.UserTypeNotSelectedError.asEvent()
                            )
                            else if (userResult.errorResponse?.error == "invalid_target") this@LoginEmailViewModel.result.postValue(
                                Result.UserTypeNotSelectedError.asEvent()
                            )
                            else errorMessageLiveData.value = userResult.asEvent()
                        }
                        else -> errorMessageLiveData.value = userResult.asEvent()
                    }
                }
        }

    fun registerOneSignalPlayerId(userData: CurrentUserPO) = viewModelScope.launch {
        // playerId is null when OneSignal has no device state yet; it is passed on as an empty id.
        val playerId = OneSignal.getDeviceState()?.userId
        val userId = userData.getUserId()
        // A missing player id or user id is sent as an empty string rather than skipping the
        // request.
        userRepository.registerOneSignalPlayerId(playerId.orEmpty(), userId.orEmpty())
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect{
                // Posted for every emission, successful or not, so the view can move on even when
                // registration fails.
                result.postValue(Result.OneSignalCompleted.asEvent())
                if (it.isSuccessful()) {
                    // The OneSignal external id, email and SMS number are set only after a
                    // successful registration. Null user fields are sent as empty strings.
                    OneSignal.setExternalUserId(userData.id ?: "")
                    OneSignal.setEmail(userData.getEmail() ?: "")
                    OneSignal.setSMSNumber(userData.getPhone()?:"")
                }
                Timber.e("FCM Token $playerId")
            }
    }

    /**
     * The outcomes a view can receive through result. Only UserDataFetched carries data, a
     * possibly null user.
     */
    sealed class Result {
        data class UserDataFetched(val user: CurrentUserPO?) : Result()
        object Login : Result()
        object UserTypeNotSelectedError : Result()
        object OnForgot : Result()
        object OneSignalCompleted : Result()
    }
}
