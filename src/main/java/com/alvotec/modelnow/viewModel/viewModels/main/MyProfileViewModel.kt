/*
 * Backs the signed-in user's profile screen. It serves the stored user or fetches it, uploads
 * model photos and sends image "love" requests. Each network call collects a repository flow run
 * on the IO dispatcher, shows the progress bar only while it runs, and publishes results as Event
 * values on LiveData. Errors go to errorMessageLiveData. A successful upload calls fetchUserData,
 * so userData is refreshed afterwards.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.deeplink.ProfileDeeplinkData
import com.alvotec.modelnow.models.network.requests.LoveImageRequest
import com.alvotec.modelnow.models.network.responses.LoveModelImageResponse
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.utils.extentions.appContext
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MyProfileViewModel(
    private val userRepository: UserRepository,
    private val modelRepository: ModelRepository
) : BaseViewModel(){

    val userData = MutableLiveData<Event<CurrentUserPO>>()
    var deeplinkData: Event<ProfileDeeplinkData>? = null
    var selectedPhotoId: String? = ""
    var coverPhotoUpdateFinished = MutableLiveData<Event<Boolean?>>()
    val lovedImageResponseLiveData = MutableLiveData<Event<LoveModelImageResponse>>()

    fun getSignedInUserOrFetchFromServer() {
        // Both checks must pass: a signed-in user with no stored user data still falls through to
        // a server fetch.
        if (userRepository.isUserSignedIn() && userRepository.getSignedInUser() != null) {
            userData.value = userRepository.getSignedInUser()?.asEvent()
        } else {
            fetchUserData()
        }
    }

    /**
     * Returns the launched Job, so callers may cancel or join it.
     */
    fun fetchUserData() = viewModelScope.launch {
        userRepository.fetchUserData()
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect {
                if (it is NetResult.Success) {
                    // A Success carrying null data publishes nothing to userData.
                    it.data?.let { userResponse ->
                        userRepository.saveUserInPreference(userResponse)
                        // The user is read back from preferences after saving, so observers get
                        // the stored form rather than the raw response.
                        val user = userRepository.getSignedInUser()
                        AnalyticsTags.logFirebaseEvent(
                            AnalyticEvents.USER_DATA_FETCHED,
                            AnalyticsTags.buildUserParams(user)
                        )
                        userData.value = user?.asEvent()
                    }
                }
                if (it is NetResult.Error) errorMessageLiveData.value = it.asEvent()
            }
    }

    fun getSubscriptionType(): CurrentUserPO.SubscriptionType? {
        val user = userRepository.getSignedInUser()
        // Null when no user is stored.
        return user?.subscriptionLevel()
    }

    fun isSignedIn() = userRepository.isUserSignedIn()

    fun isModel() = userRepository.isModel()

    fun uploadModelImages(photoUris: List<Uri>) = viewModelScope.launch {
        // Holds one entry per Uri, in the same order. A Uri whose stream cannot be opened adds
        // null, so the list stays aligned with photoUris by index.
        val inputStreamList = mutableListOf<InputStream?>()
        photoUris.forEach { uri ->
            inputStreamList.add(
                try {
                    appContext.contentResolver.openInputStream(uri)
                } catch (e: Exception) {
                    null
                }
            )
        }
        // With an empty Uri list the coroutine ends before any network call or progress bar
        // change. Null streams from failed opens are still passed on to the upload.
        if (photoUris.isEmpty() || inputStreamList.isEmpty()) return@launch
        modelRepository.uploadModelPhotos(photoUris, inputStreamList)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect {
                if (it is NetResult.Success) {
                    it.data?.let { response ->
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.IMAGE_UPLOADED)
                        // Starts a separate coroutine, which shows and hides the progress bar on
                        // its own.
                        fetchUserData()
                    }
                }
                if (it is NetResult.Error) errorMessageLiveData.value = it.asEvent()
            }
    }

    fun loveImage(loveImageRequestList: List<LoveImageRequest>) = viewModelScope.launch {
        modelRepository.loveImage(loveImageRequestList)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect {
                if (it is NetResult.Success) {
                    it.data?.let { response ->
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.IMAGE_LOVED)
                        // Only the first item of the response is published. An empty response sets
                        // the LiveData value to null.
                        lovedImageResponseLiveData.value = response.firstOrNull()?.asEvent()
                    }
                }
                if (it is NetResult.Error) errorMessageLiveData.value = it.asEvent()
            }
    }

    fun getUserType(type: String?): String? {
        // A null type returns null without asking the repository.
        return type?.let { userRepository.getUserType(it) }
    }

    fun isPremium(): Boolean = userRepository.isPremium()
}
