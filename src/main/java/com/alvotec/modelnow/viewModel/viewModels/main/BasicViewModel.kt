/*
 * Loads privacy or terms text from the repository and publishes it as one-shot events. Each fetch
 * launches a coroutine in the view model's scope that runs the repository flow on the IO
 * dispatcher, toggles the progress state around collection, and sends success data to the content
 * stream and errors to the error stream.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.BasicRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class BasicViewModel(private val basicRepository: BasicRepository) : BaseViewModel() {

    /**
     * Both fetches write here, so whichever result arrives last replaces the other.
     */
    val contentLiveData = MutableLiveData<Event<String>>()

    fun fetchPrivacyContent(): Job = viewModelScope.launch {
        basicRepository.fetchPrivacyContent()
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                // Runs on normal end, failure or cancellation, so the progress indicator is turned
                // off in every case.
                progressBarState(false)
            }
            .collect { result ->
                if (result is NetResult.Success) {
                    // A success with null data is dropped without any update.
                    result.data?.let { contentLiveData.value = it.asEvent() }
                }
                if (result is NetResult.Error) {
                    errorMessageLiveData.value = result.asEvent()
                }
            }
    }

    /**
     * Same pipeline as the privacy fetch; only the repository call differs.
     */
    fun fetchTermsContent(): Job = viewModelScope.launch {
        basicRepository.fetchTermsContent()
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                progressBarState(false)
            }
            .collect { result ->
                if (result is NetResult.Success) {
                    result.data?.let { contentLiveData.value = it.asEvent() }
                }
                if (result is NetResult.Error) {
                    errorMessageLiveData.value = result.asEvent()
                }
            }
    }
}
