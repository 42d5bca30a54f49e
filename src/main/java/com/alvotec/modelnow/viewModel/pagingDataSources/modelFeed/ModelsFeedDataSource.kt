/*
 * Pages a feed of models into a paged list, keyed by integer page numbers. The initial load
 * fetches pageIndexToStart; loadAfter moves forward and loadBefore moves back from it. Each load
 * launches in the view model's scope under the shared loads job and collects the repository flow,
 * whose upstream runs on IO. On success it logs a search analytics event and passes the converted
 * items to the paging callback; on error it posts an event to the view model's error LiveData.
 * loadedItemsCount and totalItemsCount are shared across loads and end forward paging once the
 * reported total has been reached, and invalidate cancels every load still running.
 */
package com.alvotec.modelnow.viewModel.pagingDataSources.modelFeed

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.ModelsFeedFilterRequest
import com.alvotec.modelnow.models.network.responses.ModelFeedResponse
import com.alvotec.modelnow.models.useCase.network.ModelFeedItemDTO
import com.alvotec.modelnow.models.useCase.network.toModelFeedItemList
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * The filter request may be null and is passed through as is to every fetch and to the analytics
 * country parameter.
 */
class ModelsFeedDataSource(
    private val modelsFeedViewModel: ModelsFeedViewModel,
    private val modelRepository: ModelRepository,
    private val pageIndexToStart: Int,
    private val modelsFeedFilterRequest: ModelsFeedFilterRequest?
) : PageKeyedDataSource<Int, ModelFeedItemDTO>() {

    /**
     * Running count of models received, reset by loadInitial and increased by loadAfter and
     * loadBefore, which compare it with totalItemsCount.
     */
    var loadedItemsCount = 0

    /** This source's loads: a child of the view model's scope, so invalidating cancels only them. */
    private val loads = Job(modelsFeedViewModel.viewModelScope.coroutineContext[Job])
    /**
     * Stays -1 until a response reports a total, and the range checks start at 1, so paging
     * forward never stops on an unknown total.
     */
    var totalItemsCount = -1

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ModelFeedItemDTO>
    ) {
        // A fresh initial load starts the count again, since the earlier pages are being replaced.
        loadedItemsCount = 0

        var previousPageKey: Int? = null
        var nextPageKey: Int? = null

        modelsFeedViewModel.viewModelScope.launch(loads) {

            try {
                // Keys surround the start page: start 3 gives previous 2 and next 4; start 1 gives
                // no previous key and next 2; zero or below gives neither key, so the list never
                // pages.
                when {
                    pageIndexToStart == 1 -> {
                        previousPageKey = null
                        nextPageKey = pageIndexToStart + 1
                    }
                    pageIndexToStart > 1 -> {
                        previousPageKey = pageIndexToStart - 1
                        nextPageKey = pageIndexToStart + 1
                    }
                    else -> {
                        previousPageKey = null
                        nextPageKey = null
                    }
                }

                // The progress bar is shown when collection starts and hidden on completion, which
                // covers failures as well as success.
                modelRepository.fetchModels(
                    pageIndexToStart, params.requestedLoadSize, modelsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .onStart { modelsFeedViewModel.progressBarState(true) }
                    .onCompletion { modelsFeedViewModel.progressBarState(false) }
                    .collect { result: NetResult<ModelFeedResponse> ->

                        if (result is NetResult.Success) {

                            result.data?.let { modelFeedResponse ->

                                AnalyticsTags.logFirebaseEvent(
                                    AnalyticEvents.MODEL_SEARCH,
                                    AnalyticsTags.buildModelSearchParams(modelsFeedFilterRequest?.countryIso)
                                )

                                runCatching {
                                    // The total only overwrites the field when the response
                                    // includes one, so a missing total keeps the earlier value.
                                    modelFeedResponse.total?.let { totalItemsCount = it }
                                }

                                // Assigned rather than added, because this is the first page of a
                                // fresh count.
                                loadedItemsCount = modelFeedResponse.models?.count() ?: 0

                                // Everything has been loaded, so there is no next page
                                if (totalItemsCount in 1..loadedItemsCount) {
                                    // Example: total 20 and a first page of 20 models gives 20 in
                                    // 1..20, so there is no next key and loadAfter is never asked
                                    // for.
                                    nextPageKey = null
                                }

                                callback.onResult(
                                    modelFeedResponse.toModelFeedItemList() ?: listOf(),
                                    previousPageKey,
                                    nextPageKey
                                )
                            }
                        }

                        if (result is NetResult.Error) {
                            // Collection runs in the view model scope's own context, because
                            // flowOn only moves the upstream to IO, so the LiveData value is set
                            // from that context.
                            modelsFeedViewModel.errorMessageLiveData.value = result.asEvent()
                        }
                    }
            } catch (ex: Exception) {
                // Any exception during the fetch or collection, including cancellation by
                // invalidate, is only logged, and the callback is not called.
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ModelFeedItemDTO>
    ) {
        // The next key is decided before launching, from the counts as they stand when Paging asks
        // for this page.
        var nextPageKey: Int? = params.key

        // If earlier pages already hold every reported item, the key is cleared and this page ends
        // forward paging.
        if (totalItemsCount in 1..loadedItemsCount) {
            nextPageKey = null
        }

        modelsFeedViewModel.viewModelScope.launch(loads) {
            try {

                modelRepository.fetchModels(
                    params.key, params.requestedLoadSize, modelsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .collect { result: NetResult<ModelFeedResponse> ->

                        if (result is NetResult.Success) {

                            result.data?.let { modelFeedResponse ->

                                AnalyticsTags.logFirebaseEvent(
                                    AnalyticEvents.MODEL_SEARCH,
                                    AnalyticsTags.buildModelSearchParams(modelsFeedFilterRequest?.countryIso)
                                )

                                // Adds to the count so the check at the top of the next loadAfter
                                // sees every page loaded so far.
                                loadedItemsCount += modelFeedResponse.models?.count() ?: 0

                                // Page key 2 is fetched and reports 3 as the next key; when the
                                // key was cleared above, null is passed and Paging stops.
                                callback.onResult(
                                    modelFeedResponse.toModelFeedItemList() ?: listOf(),
                                    (nextPageKey?.plus(1))
                                )
                            }
                        }

                        if (result is NetResult.Error) {
                            modelsFeedViewModel.errorMessageLiveData.value = result.asEvent()
                        }
                    }
            } catch (ex: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ModelFeedItemDTO>
    ) {
        // Unlike the initial load, loading backward shows no progress bar and does not check the
        // totals.
        modelsFeedViewModel.viewModelScope.launch(loads) {
            try {

                modelRepository.fetchModels(
                    params.key, params.requestedLoadSize, modelsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .collect { result: NetResult<ModelFeedResponse> ->
                        if (result is NetResult.Success) {

                            result.data?.let { modelFeedResponse ->

                                AnalyticsTags.logFirebaseEvent(
                                    AnalyticEvents.MODEL_SEARCH,
                                    AnalyticsTags.buildModelSearchParams(modelsFeedFilterRequest?.countryIso)
                                )

                                loadedItemsCount += modelFeedResponse.models?.count() ?: 0

                                // Key 3 gives previous key 2; key 1 gives null, so page 1 ends
                                // backward paging.
                                val previousPageKey = if (params.key > 1) params.key - 1 else null

                                callback.onResult(
                                    modelFeedResponse.toModelFeedItemList() ?: listOf(),
                                    previousPageKey
                                )
                            }
                        }

                        if (result is NetResult.Error) {
                            modelsFeedViewModel.errorMessageLiveData.value = result.asEvent()
                        }
                    }
            } catch (ex: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun invalidate() {
        super.invalidate()
        // Cancels only this source's child job, so the view model's scope and the loads of a
        // replacement source keep running.
        loads.cancel()
    }
}
