/*
 * Backs a single model's profile screen. Each action launches a repository flow in viewModelScope,
 * runs the upstream work on the IO dispatcher and shows the inherited progress bar while the flow
 * is active. Each outcome is published as an Event-wrapped LiveData value: successes go to an
 * action-specific field, often after logging an analytics event, and NetResult.Error values go to
 * errorMessageLiveData from BaseViewModel. The trailing properties read UserRepository on every
 * access, and the Gson instance only serializes direct-message payloads.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.OneSignalTags
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.models.report
import com.alvotec.modelnow.models.toConditionalValue
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.network.requests.LoveImageRequest
import com.alvotec.modelnow.models.network.responses.LoveModelImageResponse
import com.alvotec.modelnow.models.useCase.navigation.DirectMessageModel
import com.alvotec.modelnow.models.useCase.network.ModelDetailsDTO
import com.alvotec.modelnow.models.useCase.network.ModelImagesDTO
import com.alvotec.modelnow.models.useCase.network.ModelInfoDTO
import com.alvotec.modelnow.models.useCase.network.toModelDetailsDTO
import com.alvotec.modelnow.models.useCase.network.toModelImagesDto
import com.alvotec.modelnow.models.useCase.network.toModelInfoDto
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ModelDetailsViewModel(
    private val modelRepository: ModelRepository,
    private val userRepository: UserRepository,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * Each field is assigned with .value from a collector. This works because viewModelScope runs
     * on the main dispatcher, while flowOn below moves only the upstream repository work to IO.
     */
    val modelDetailsLiveData = MutableLiveData<Event<ModelDetailsDTO>>()
    val modelInfoLiveData = MutableLiveData<Event<ModelInfoDTO>>()
    val modelImagesLiveData = MutableLiveData<Event<ModelImagesDTO>>()
    val favoriteSuccessLiveData = MutableLiveData<Event<Boolean>>()
    val unFavoriteSuccessLiveData = MutableLiveData<Event<List<String>>>()
    val reportImageSuccessLiveData = MutableLiveData<Event<Boolean>>()
    val lovedImageResponseLiveData = MutableLiveData<Event<LoveModelImageResponse>>()

    /**
     * One successful response fans out into three LiveData fields, all mapped from the same
     * payload. A Success with null data publishes nothing and logs no analytics event.
     */
    fun fetchModelDetails(modelId: String): Job = viewModelScope.launch {
        // onCompletion runs whether the flow finishes normally, fails or is cancelled, so the
        // progress bar is hidden in every case.
        modelRepository.fetchModelDetails(modelId)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { netResult ->
                if (netResult is NetResult.Success) {
                    netResult.data?.let {
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.MODEL_PROFILE_VIEW)
                        // The three values are set in sequence on the main thread, so an observer
                        // of one field may run before the later fields are updated.
                        modelDetailsLiveData.value = it.toModelDetailsDTO().asEvent()
                        modelInfoLiveData.value = it.toModelInfoDto().asEvent()
                        modelImagesLiveData.value = it.toModelImagesDto().asEvent()
                    }
                }
                // Any NetResult that is neither Success nor Error falls through both checks and
                // changes no LiveData.
                if (netResult is NetResult.Error) {
                    errorMessageLiveData.value = netResult.asEvent()
                }
            }
    }

    /**
     * Unlike the other actions, a successful invitation reports through the inherited
     * successMessageLiveData rather than a field of this class.
     */
    fun inviteModelToCasting(castingId: String, modelId: String): Job =
        viewModelScope.launch {
            modelRepository.inviteToCasting(castingId, modelId)
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { result ->
                    if (result is NetResult.Success) {
                        result.data?.let { response ->
                            AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_INVITATION_SENT)
                            // If the response has no message, successMessageLiveData is set to
                            // null rather than left unchanged.
                            successMessageLiveData.value = response.message?.asEvent()
                        }
                    }

                    if (result is NetResult.Error) {
                        errorMessageLiveData.value = result.asEvent()
                    }
                }
        }

    /**
     * Success is judged by isSuccessful() rather than a Success type check, and the result's data
     * is never read here.
     */
    fun favoriteModel(userId: String): Job = viewModelScope.launch {
        modelRepository.favoriteModel(userId)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { result ->
                if (result.isSuccessful()) {
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.SAVED_FAVORITE)
                    // A successful save also reports a OneSignal tag marking that the user has
                    // saved a favorite.
                    OneSignalTags(savedFavorite = true.toConditionalValue()).report()
                    favoriteSuccessLiveData.value = true.asEvent()
                } else if (result is NetResult.Error) {
                    errorMessageLiveData.value = result.asEvent()
                }
            }
    }

    /**
     * On success, the event carries the same userIds list the caller passed in, so observers learn
     * which ids were removed without reading the response.
     */
    fun unFavoriteModel(userIds: MutableList<String>): Job = viewModelScope.launch {
        modelRepository.unFavoriteModels(userIds)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { result ->
                if (result.isSuccessful()) {
                    unFavoriteSuccessLiveData.value = userIds.asEvent()
                } else if (result is NetResult.Error) {
                    errorMessageLiveData.value = result.asEvent()
                }
            }
    }

    /**
     * The nullable imageId is passed to the repository unchanged; this method does not check it
     * for null.
     */
    fun reportImage(imageId: String?): Job = viewModelScope.launch {
        modelRepository.reportImage(imageId)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { result ->
                if (result.isSuccessful()) {
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.IMAGE_FLAGGED)
                    reportImageSuccessLiveData.value = true.asEvent()
                } else if (result is NetResult.Error) {
                    errorMessageLiveData.value = result.asEvent()
                }
            }
    }

    /**
     * Several image requests go out in one call, but only the first response element is published.
     */
    fun loveImage(loveImageRequestList: MutableList<LoveImageRequest>): Job =
        viewModelScope.launch {
            modelRepository.loveImage(loveImageRequestList)
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { netResult ->
                    if (netResult is NetResult.Success) {
                        netResult.data?.let {
                            AnalyticsTags.logFirebaseEvent(AnalyticEvents.IMAGE_LOVED)
                            // If the response list is empty, IMAGE_LOVED is still logged and the
                            // LiveData is set to null.
                            lovedImageResponseLiveData.value = it.firstOrNull()?.asEvent()
                        }
                    }
                    if (netResult is NetResult.Error) {
                        errorMessageLiveData.value = netResult.asEvent()
                    }
                }
        }

    /**
     * These getters query UserRepository on every read, so they reflect sign-in or role changes
     * without a refresh.
     */
    val isSignedIn: Boolean
        get() = userRepository.isUserSignedIn()

    /**
     * A null from the repository is passed through, so callers must handle three states.
     */
    val isModel: Boolean?
        get() = userRepository.isModel()

    val isPremium: Boolean
        get() = userRepository.isPremium()

    /**
     * Returns the JSON text of the whole DirectMessageModel as produced by the injected Gson
     * instance.
     */
    fun directMessageModelToJson(directMessageModel: DirectMessageModel): String =
        gson.toJson(directMessageModel)
}
