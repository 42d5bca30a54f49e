/*
 * Runs the login and sign-up screens' network calls: each public method launches a coroutine in
 * viewModelScope that collects a repository flow on the IO dispatcher. While the flow runs, the
 * shared progress bar from BaseViewModel is shown, and it is hidden when the flow ends. Each
 * NetResult is wrapped with asEvent and posted either to result, as a Result subtype, or to
 * errorMessageLiveData. Successful register and login calls store the returned access token,
 * fetchUserData saves the fetched user before reading it back, and registerOneSignalPlayerId links
 * the device to a given CurrentUserPO.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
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
import com.alvotec.modelnow.models.network.requests.RegisterUserRequest
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import com.onesignal.OneSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class LoginSignUpViewModel(
    private val authRepository: AuthRepository, private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Carries outcomes and the user-type error; observers tell them apart by the sealed Result
     * subtype.
     */
    val result = MutableLiveData<Event<Result>>()

    /**
     * A success with null data posts nothing. onCompletion also runs on error or cancellation, so
     * the progress bar is still hidden in those cases.
     */
    fun getFacebookUserData(accessToken: AccessToken) = viewModelScope.launch {
        authRepository.getFacebookUserData(accessToken).flowOn(Dispatchers.IO).onStart {
            progressBarState(true)
        }.onCompletion {
            progressBarState(false)
        }.collect {
            if (it is NetResult.Success)
                it.data?.let { data ->
                    result.postValue(Result.FacebookIdReady(data).asEvent())
                }

            if (it is NetResult.Error)
                errorMessageLiveData.postValue(it.asEvent())
        }
    }


    /**
     * Only a success with non-null data triggers the OneSignal login tag, the signup analytics
     * event, the token save and the Signup result, in that order. The posted type comes from the
     * request, not the response.
     */
    fun registerUser(signUpStep1Request: RegisterUserRequest) = viewModelScope.launch {
        authRepository.registerUser(signUpStep1Request).flowOn(Dispatchers.IO).onStart {
            progressBarState(true)
        }.onCompletion {
            progressBarState(false)
        }.collect {
            if (it is NetResult.Success) {
                it.data?.let {
                    OneSignalTags(login = true.toConditionalValue()).report()
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.SIGNUP)
                    authRepository.saveAccessToken(it)
                    result.postValue(Result.Signup(signUpStep1Request.signUpType).asEvent())
                }
            }

            if (it is NetResult.Error)
                errorMessageLiveData.postValue(it.asEvent())
        }
    }

    /**
     * Follows the same pattern as registerUser, but here the token is saved and Login is posted
     * before the tags and analytics are sent. authMethod is the lowercased enum constant name of
     * signUpType.
     */
    fun login(loginRequest: LoginRequest) = viewModelScope.launch {
        authRepository.login(loginRequest).flowOn(Dispatchers.IO).onStart {
            progressBarState(true)
        }.onCompletion {
            progressBarState(false)
        }.collect {
            if (it is NetResult.Success) {
                it.data?.let {
                    authRepository.saveAccessToken(it)
                    result.postValue(Result.Login(loginRequest.signUpType).asEvent())
                    OneSignalTags(authMethod = loginRequest.signUpType.name.lowercase()).report()
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.LOGIN, AnalyticsTags.buildAuthParams(loginRequest.signUpType))
                }
            }

            if (it is NetResult.Error)
                errorMessageLiveData.postValue(it.asEvent())
        }
    }

    /**
     * type is not sent to the server. It only labels the OneSignal authMethod tag after a
     * successful fetch.
     */
    fun fetchUserData(type: AuthType) = viewModelScope.launch {
        userRepository.fetchUserData().flowOn(Dispatchers.IO).onStart {
            progressBarState(true)
        }.onCompletion {
            progressBarState(false)
        }.collect {
            if (it is NetResult.Success) {
                it.data?.let {
                    // Save first. The user used for analytics, the result and the OneSignal tags
                    // is read back from userRepository.getSignedInUser(), not taken from the response.
                    userRepository.saveUserInPreference(it)
                    val user = userRepository.getSignedInUser()
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.USER_DATA_FETCHED, AnalyticsTags.buildUserParams(user))
                    result.postValue(Result.UserDataFetched(user).asEvent())
                    val oneSignalTags = OneSignalTags.buildUserRelatedTags(user)
                    oneSignalTags.authMethod = type.name.lowercase()
                    oneSignalTags.login = true.toConditionalValue()
                    oneSignalTags.report()
                }
            }

            if (it is NetResult.Error) {
                // The server rejects accounts that have no user type chosen yet
                if (it is NetResult.Error.Failure && (it.errorResponse?.error == "invalid_type" || it.errorResponse?.error == "invalid_target")) {
                    result.postValue(Result.UserTypeNotSelectedError.asEvent())
                } else {
                    // This uses setValue rather than postValue, which needs the main thread.
                    // collect runs in viewModelScope on the main dispatcher, while flowOn moves
                    // only the upstream work to IO.
                    errorMessageLiveData.value = it.asEvent()
                }
            }
        }
    }

    /**
     * The user id sent with the player id falls back to an empty string when getUserId returns
     * null.
     */
    fun registerOneSignalPlayerId(userData: CurrentUserPO) = viewModelScope.launch {
        // playerId is null when OneSignal has no device state yet. It is then sent as an empty id.
        val playerId = OneSignal.getDeviceState()?.userId

        userRepository.registerOneSignalPlayerId(playerId.orEmpty(), userData.getUserId().orEmpty()).flowOn(Dispatchers.IO).onStart {
            progressBarState(true)
        }.onCompletion {
            progressBarState(false)
        }.collect {
            // Only on success does the user's id, email and phone get set in OneSignal, with null
            // values replaced by empty strings.
            if (it.isSuccessful()) {
                userData.run {
                    OneSignal.setExternalUserId(id ?: "")
                    OneSignal.setEmail(getEmail() ?: "")
                    OneSignal.setSMSNumber(getPhone() ?: "")
                }
            }

            Timber.e("FCM Token $playerId")
            // Posted for every emitted result, successful or not, so observers hear of completion
            // even when registration fails.
            result.postValue(Result.OneSignalCompleted.asEvent())
        }
    }

    /**
     * Delegates to the auth repository and is not tied to any flow or progress state.
     */
    fun clearSignUpPO() {
        authRepository.clearUserSignUpPO()
    }

    sealed class Result {
        data class UserDataFetched(val user: CurrentUserPO?) : Result()
        /**
         * Holds the pair taken directly from the success data of getFacebookUserData.
         */
        data class FacebookIdReady(val fb: Pair<String, String>) : Result()
        data class GoogleIdReady(val google: String) : Result()
        data class Signup(val type: AuthType) : Result()
        data class Login(val type: AuthType) : Result()
        object UserTypeNotSelectedError : Result()
        object OneSignalCompleted : Result()
    }
}
