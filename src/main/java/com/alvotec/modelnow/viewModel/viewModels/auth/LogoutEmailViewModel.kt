/*
 * Signs the user out of the server and of Google and Facebook, and clears locally stored user
 * data. logout collects the repository's logout flow on the IO dispatcher, shows the base class
 * progress state for the duration, and publishes either a one-shot success event plus an analytics
 * event, or an error event. The social sign-out helpers and the data-clearing helpers run
 * separately, and the caller decides when to invoke them. Simple getters expose the role flag,
 * subscription level and stored refresh token, which is the input logout expects.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.SignInClient
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.TokenRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class LogoutEmailViewModel(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val tokenRepository: TokenRepository
) : BaseViewModel() {

    /**
     * Wrapped in Event so each success is handled once, even if the LiveData value is redelivered
     * to a new observer.
     */
    val logoutSuccessfulLiveData = MutableLiveData<Event<Boolean>>()

    fun logout(refreshToken: String) = viewModelScope.launch {
        // flowOn moves only the upstream work to IO, so collect still runs on viewModelScope's
        // main dispatcher, where setting LiveData value is allowed.
        authRepository.logout(refreshToken).flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect {
                if (it.isSuccessful()) {
                    logoutSuccessfulLiveData.value = true.asEvent()
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.LOGOUT)
                } else if (it is NetResult.Error) {
                    errorMessageLiveData.value = it.asEvent()
                }
            }
    }

    fun isModel(): Boolean? {
        return authRepository.isModel()
    }

    fun getSubscriptionType(): CurrentUserPO.SubscriptionType? {
        // Null when no user is signed in.
        return userRepository.getSignedInUser()?.subscriptionLevel()
    }

    fun getRefreshToken(): String? {
        return tokenRepository.getRefreshToken()
    }

    fun logoutAll(oneTapClient: SignInClient) {
        logoutGoogle(oneTapClient)
        logoutFacebook()
    }

    fun logoutGoogle(oneTapClient: SignInClient){
        oneTapClient.signOut()
    }

    fun logoutFacebook(){
        LoginManager.getInstance().logOut()
    }

    fun clearUserData() {
        userRepository.clearUserData()
        userRepository.clearToken()
    }

    fun clearFilters() {
        userRepository.clearFilters()
    }
}
