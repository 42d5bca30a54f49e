/*
 * Exposes casting details, application results and user data to a screen through LiveData fields.
 * The casting fetch and apply methods each launch a coroutine in viewModelScope that collects a
 * repository flow, with upstream work moved to the IO dispatcher. They show the progress bar for
 * the length of the collection, send NetResult.Success data to their own LiveData and send
 * NetResult.Error to errorMessageLiveData. Both detail fetches write into the same
 * castingDetailsLiveData, so the later result replaces the earlier one. The remaining methods are
 * synchronous pass-throughs to the repositories.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.useCase.network.CastingDetailsDTO
import com.alvotec.modelnow.models.useCase.network.toCastingDetailsDTO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CastingDetailsViewModel(
    private val castingRepository: CastingRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Set with value inside collect, which runs in viewModelScope, while flowOn moves only the
     * upstream repository work to IO.
     */
    val castingDetailsLiveData = MutableLiveData<CastingDetailsDTO>()
    /**
     * Carries the server message from a successful application, with a null message turned into an
     * empty string.
     */
    val castingAppliedSuccessfully = MutableLiveData<Event<String>>()
    val applyCastingPhotos = MutableLiveData<Event<Pair<String, String>>>()


    /**
     * A Success with null data is ignored, and only non-null data logs CASTING_VIEW and replaces
     * the details.
     */
    fun fetchCastingDetails(castingId: String) = viewModelScope.launch {
        castingRepository.fetchCastingDetails(castingId)
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion { progressBarState(false) }
            .collect {
                if (it is NetResult.Success) {
                    it.data?.let { castingDetails ->
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_VIEW)
                        castingDetailsLiveData.value = castingDetails.toCastingDetailsDTO()
                    }
                }
                if (it is NetResult.Error) {
                    errorMessageLiveData.value = it.asEvent()
                }
            }
    }

    /**
     * Same pipeline as fetchCastingDetails, but it reads the own-casting endpoint and logs no
     * analytics event.
     */
    fun fetchMyCastingDetails(castingId: String) = viewModelScope.launch {
        castingRepository.fetchMyCastingDetails(castingId)
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion { progressBarState(false) }
            .collect {
                if (it is NetResult.Success) {
                    it.data?.let { castingDetails ->
                        castingDetailsLiveData.value = castingDetails.toCastingDetailsDTO()
                    }
                }
                if (it is NetResult.Error) {
                    errorMessageLiveData.value = it.asEvent()
                }
            }
    }

    /**
     * Shows no progress bar and reports no errors. On success it saves the user to preferences
     * first and then reads it back through getSignedInUser, so the analytics parameters are built
     * from the data just saved.
     */
    fun fetchUserData() = viewModelScope.launch {
        userRepository.fetchUserData().flowOn(Dispatchers.IO).collect {
            if (it is NetResult.Success) {
                it.data?.let { data ->
                    userRepository.saveUserInPreference(data)
                    val user = userRepository.getSignedInUser()
                    AnalyticsTags.logFirebaseEvent(
                        AnalyticEvents.USER_DATA_FETCHED,
                        AnalyticsTags.buildUserParams(user)
                    )
                }
            }
        }
    }

    fun applyToCasting(castingId: String, images: List<String>) = viewModelScope.launch {
        castingRepository.applyToCasting(castingId, images)
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }.onCompletion {
                progressBarState(false)
            }.collect {
                if (it is NetResult.Success) {
                    it.data?.let { data ->
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_APPLIED)
                        // postValue queues the update to the main thread instead of setting it at
                        // once.
                        castingAppliedSuccessfully.postValue((data.message ?: "").asEvent())
                    }
                }
                if (it is NetResult.Error) {
                    errorMessageLiveData.postValue(it.asEvent())
                }
            }
    }

    fun isModel() = castingRepository.isModel()
    fun findPaymentTypeValue(paymentType: String?) = castingRepository.findPaymentTypeValue(paymentType)

    fun isPremium() = userRepository.isPremium()

    fun canApplyToCasting(): Boolean {
        // Returns true when the user, model or castingsLeft is missing. Otherwise at least one
        // casting must be left, so 0 gives false and 3 gives true.
        return userRepository.getSignedInUser()?.model?.castingsLeft?.let { it > 0 } ?: true
    }
}
