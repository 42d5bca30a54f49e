/*
 * Loads pages of rateable model images and posts each page to observers, and sends "love" requests
 * for chosen images. fetchRateModels moves a shared page counter, collects the repository flow on
 * the IO dispatcher and shows the progress bar around it. Success data goes to modelsLiveData, and
 * errors go to errorMessageLiveData. getItemByAdapterPosition reads from the last posted list.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.ImageRateModel
import com.alvotec.modelnow.models.network.requests.LoveImageRequest
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RateModelsViewModel(
    private val modelRepository: ModelRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Starts at 1 and is shared by every fetch, so calls depend on each other's order.
     */
    private var currentPage = 1
    val modelsLiveData = MutableLiveData<Event<List<ImageRateModel>>>()

    /**
     * A true nextPage moves the counter from 1 to 2 before the fetch, and false resets it to 1.
     * The counter moves even if the fetch fails.
     */
    fun fetchRateModels(nextPage: Boolean): Job = viewModelScope.launch {
        if (nextPage) {
            currentPage++
        } else {
            currentPage = 1
        }

        modelRepository.fetchRateModelImages(currentPage)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { result ->
                if (result is NetResult.Success) {
                    // A Success with null data posts nothing. Null images posts an empty list,
                    // which replaces the previous page instead of adding to it.
                    result.data?.let {
                        modelsLiveData.value = (it.images ?: emptyList()).asEvent()
                    }
                }
                if (result is NetResult.Error) {
                    errorMessageLiveData.value = result.asEvent()
                }
            }
    }

    fun loveModel(loveModelRequestList: List<LoveImageRequest>): Job =
        CoroutineScope(Dispatchers.Main).launch {
            modelRepository.loveImage(loveModelRequestList)
                .flowOn(Dispatchers.IO)
                .onCompletion {
                    // Runs whenever the flow ends, including on failure or cancellation.
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.IMAGE_LOVED)
                }.collect()
        }

    fun getItemByAdapterPosition(currentPosition: Int): ImageRateModel? =
        modelsLiveData.value?.peekContent()?.getOrNull(currentPosition)
    fun isUserSignedIn() = userRepository.isUserSignedIn()
}
