/*
 * Prepares the app's startup state and OneSignal registration. On start it refreshes a stored
 * refresh token if there is one, then fetches configurations and user data side by side, saves
 * what succeeds, and reports completion through initialFetchFinished. The sign-in and subscription
 * checks read the user saved by UserRepository, so they show the last saved fetch. Registering a
 * OneSignal player id also sends the stored user's identifiers to OneSignal when the call
 * succeeds.
 */
package com.alvotec.modelnow.viewModel.viewModels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.OneSignalTags
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.models.network.responses.TokenResponse
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.report
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.view.constants.DeepLinkConstants
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.TokenRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.onesignal.OneSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class MainViewModel(
        private val configsRepository: ConfigsRepository,
        private val userRepository: UserRepository,
        private val tokenRepository: TokenRepository,
) : BaseViewModel() {

    /**
     * Starts as a true event; nothing in this class changes it.
     */
    val setKeepOnScreenCondition = MutableLiveData(true.asEvent())

    /**
     * Set on the main thread once the initial calls finish, whether the fetches succeeded or not.
     */
    val initialFetchFinished = MutableLiveData<Event<Boolean>>()

    var deeplinkPair: Pair<DeepLinkConstants.DeepLink, Uri>? = null

    fun isUserSignedIn() = userRepository.isUserSignedIn()

    fun getUser(): CurrentUserPO? {
        return userRepository.getSignedInUser()
    }

    /**
     * A null user or a null subscription level gives false; otherwise only the two listed tiers
     * count.
     */
    fun hasAnnualSubscription(): Boolean {
        return getUser()?.subscriptionLevel()?.let {
            it == CurrentUserPO.SubscriptionType.MEMBER_PREMIUM_PRO ||
                    it == CurrentUserPO.SubscriptionType.MODEL_PREMIUM_UNLIMITED
        } ?: false

    }

    fun getUserId() = userRepository.getUserId()

    /**
     * Always returns false, even though the type allows null.
     */
    fun isModel(): Boolean? = false

    /**
     * Refreshes the token if one is stored, then fetches configurations and user data.
     */
    fun initialFetches() = viewModelScope.launch {
        val refreshToken = tokenRepository.getRefreshToken()
        // Without a stored token the refresh is skipped and the fetches start at once.
        if (refreshToken.isNullOrEmpty()) {
            makeInitialCalls()
            return@launch
        }
        // If refreshing throws, catch emits a response holding the old token, so collect still
        // saves a token and the startup fetches still run.
        tokenRepository.refreshToken(refreshToken)
                .flowOn(Dispatchers.IO)
                .catch {
                    // Keep the current refresh token if refreshing fails
                    emit(TokenResponse(refreshToken = refreshToken))
                }
                .collect { tokenResponse ->
                    tokenRepository.saveTokenInPreference(tokenResponse)
                    makeInitialCalls()
                }
    }

    /**
     * Launches its own coroutine, so the job returned by initialFetches can finish before these
     * network calls do.
     */
    private fun makeInitialCalls() = viewModelScope.launch {
        // combine runs its block only after both flows have emitted. Each inner catch swaps an
        // exception for a Failure, so one failed fetch does not cancel the other.
        combine(
                configsRepository.fetchConfigurations()
                        .catch { emit(NetResult.Error.Failure(null, null)) },
                userRepository.fetchUserData()
                        .catch { emit(NetResult.Error.Failure(null, null)) }) { configurations, userData ->

            if (configurations is NetResult.Success) {
                configurations.data?.let {
                    configsRepository.saveFiltersAndConfigs(it)
                }
            }
            // A Success whose data is null is neither saved nor cleared.
            if (userData is NetResult.Success) {
                userData.data?.let {
                    userRepository.saveUserInPreference(it)
                    val user = userRepository.getSignedInUser()
                    OneSignalTags.buildUserRelatedTags(user).report()
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.USER_DATA_FETCHED,
                            AnalyticsTags.buildUserParams(user))
                }
            }
            // Any user fetch error, including the Failure emitted by catch, wipes the stored user
            // and filters.
            if (userData is NetResult.Error) {
                userRepository.clearUserData()
                userRepository.clearFilters()
            }

            // The value only marks completion. The outer catch emits true as well, so
            // initialFetchFinished is still set if a save step throws.
            true
        }
            .flowOn(Dispatchers.IO)
            .catch { emit(true) }
            .collect {
                initialFetchFinished.value = true.asEvent()
            }
    }


    /**
     * The progress bar is shown from the start of collection until the flow completes.
     */
    fun registerOneSignalPlayerId(userId: String) = viewModelScope.launch {
        // A null device state passes an empty token on.
        val playerId = OneSignal.getDeviceState()?.userId
        userRepository.registerOneSignalPlayerId(playerId.orEmpty(), userId)
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { result ->
                    if (result.isSuccessful()) getUser()?.let {
                        OneSignal.setExternalUserId(it.id.orEmpty())
                        OneSignal.setEmail(it.getEmail().orEmpty())
                        OneSignal.setSMSNumber(it.getPhone().orEmpty())
                    }
                    Timber.e("FCM Token $playerId")
                }
    }
}
