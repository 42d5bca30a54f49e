/*
 * Backs an avatar-upload screen. It fetches the current user, saves them to preference and
 * republishes the stored user through LiveData, and uploads a cropped avatar image. The screen
 * first stores the crop result, stream and size with setSelectedImageMetadata, then passes that
 * object to uploadAvatarPicture. Both network flows run on the IO dispatcher, show the progress
 * bar from start to completion, and send errors to errorMessageLiveData as events.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.canhub.cropper.CropImageView
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.useCase.AvatarImageObject
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UploadAvatarViewModel(
    private val configsRepository: ConfigsRepository,
    internal val userRepository: UserRepository,
    internal val modelRepository: ModelRepository
) : BaseViewModel() {

    val userData = MutableLiveData<Event<CurrentUserPO>>()
    val avatarUploadedLiveData = MutableLiveData<Event<Boolean>>()
    var selectedImageMetadata: AvatarImageObject? = null

    fun fetchUserData() = viewModelScope.launch {
        userRepository.fetchUserData().flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect {
                // A success with null data changes nothing and logs no analytics event.
                if (it is NetResult.Success) {
                    // The lambda parameter shadows the userData property, so the property is
                    // reached through this@UploadAvatarViewModel below.
                    it.data?.let { userData ->
                        userRepository.saveUserInPreference(userData)
                        // The user is saved first and then read back, so observers get the stored
                        // user rather than the raw response. If the read-back returns null, the
                        // LiveData is set to null.
                        val signedInUser = userRepository.getSignedInUser()
                        this@UploadAvatarViewModel.userData.value = signedInUser?.asEvent()
                        AnalyticsTags.logFirebaseEvent(
                            AnalyticEvents.USER_DATA_FETCHED,
                            AnalyticsTags.buildUserParams(signedInUser)
                        )
                    }
                }
                // Any result that is neither Success nor Error is ignored.
                if (it is NetResult.Error) {
                    errorMessageLiveData.value = it.asEvent()
                }
            }
    }

    fun setSelectedImageMetadata(result: CropImageView.CropResult, stream: InputStream?, fileSize: Long) {
        // Replaces any earlier selection.
        selectedImageMetadata = AvatarImageObject(result, stream, fileSize)
    }

    /**
     * Tests the argument, not the selectedImageMetadata property.
     */
    fun isAvatarSelected(selectedImageMetadata: AvatarImageObject?): Boolean {
        return selectedImageMetadata != null
    }

    fun uploadAvatarPicture(selectedImageMetadata: AvatarImageObject?) = viewModelScope.launch {
        when (selectedImageMetadata) {
            // A null selection returns at once, with no progress bar and no error message.
            null -> return@launch
            else -> {
                modelRepository.uploadAvatarPicture(
                    selectedImageMetadata.result,
                    selectedImageMetadata.stream,
                    selectedImageMetadata.fileSize
                ).flowOn(Dispatchers.IO)
                    .onStart { progressBarState(true) }
                    .onCompletion { progressBarState(false) }
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let {
                                // Posts true whenever the response carries non-null data, whatever
                                // that data contains.
                                avatarUploadedLiveData.postValue(true.asEvent())
                            }
                        }
                        if (it is NetResult.Error) {
                            errorMessageLiveData.postValue(it.asEvent())
                        }
                    }
            }
        }

    }

    fun isModel() = userRepository.isModel()
}
