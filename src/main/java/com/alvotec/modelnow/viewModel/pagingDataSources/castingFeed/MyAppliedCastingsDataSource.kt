/*
 * Supplies the paging library with the user's applied castings, fetched page by page from the
 * casting repository with an optional filter. loadInitial requests pageIndexToStart and works out
 * the neighbouring page keys. loadAfter and loadBefore request the key that paging hands them and
 * report the next adjacent key. Each load launches a coroutine under the shared loads job,
 * collects the repository flow, maps payment types and posts error results to the view model.
 * loadedItemsCount and totalItemsCount carry over between loads to decide when paging stops, and
 * invalidate cancels every load still running.
 */
package com.alvotec.modelnow.viewModel.pagingDataSources.castingFeed

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.CastingsFeedFilterRequest
import com.alvotec.modelnow.models.network.responses.MyCastingResponse
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class MyAppliedCastingsDataSource(
    private val castingsFeedViewModel: CastingsFeedViewModel,
    private val castingRepository: CastingRepository,
    private val pageIndexToStart: Int,
    private val castingsFeedFilterRequest: CastingsFeedFilterRequest?
) :
    PageKeyedDataSource<Int, MyCastingResponse.Casting>() {

    /** This source's loads: a child of the view model's scope, so invalidating cancels only them. */
    private val loads = Job(castingsFeedViewModel.viewModelScope.coroutineContext[Job])
    /**
     * Running count of received items: loadInitial sets it to the first page's size, and loadAfter
     * and loadBefore add each page's size to it.
     */
    var loadedItemsCount: Int = 0
    /**
     * A value of -1 means the total is not yet known. The end checks require at least 1, so -1 or
     * 0 never stops paging.
     */
    var totalItemsCount: Int = -1

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, MyCastingResponse.Casting>
    ) {
        loadedItemsCount = 0
        // These keys are vars because the response handler can clear nextPage after the fetch
        // returns.
        var previousPage: Int? = null
        var nextPage: Int? = null

        castingsFeedViewModel.viewModelScope.launch(loads) {
            try {

                // For example, a start of 1 gives previous null and next 2, and a start of 3 gives
                // previous 2 and next 4. A start of 0 or below gives no neighbours, so no further
                // pages are requested.
                if (pageIndexToStart == 1) {
                    previousPage = null
                    nextPage = pageIndexToStart + 1
                } else if (pageIndexToStart > 1) {
                    previousPage = pageIndexToStart - 1
                    nextPage = pageIndexToStart + 1
                } else {
                    previousPage = null
                    nextPage = null
                }

                // flowOn moves only the upstream fetch to IO. Collection, the callbacks and the
                // LiveData writes run on the view model scope's dispatcher.
                castingRepository.fetchMyCastings(
                    pageIndexToStart,
                    params.requestedLoadSize,
                    castingsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        // Only the initial load toggles the progress bar; later page loads run
                        // without it.
                        castingsFeedViewModel.progressBarState(true)
                    }.onCompletion {
                        castingsFeedViewModel.progressBarState(false)
                    }.collect { responseData ->

                        if (responseData is NetResult.Success) {
                            val response = responseData.data

                            response?.let { myCastingsResponse ->
                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.MY_CASTINGS)
                                runCatching {
                                    myCastingsResponse.total?.let {
                                        totalItemsCount = it
                                    }
                                }

                                loadedItemsCount = myCastingsResponse.castings?.size ?: 0

                                // For example, with a total of 8 and 8 loaded, nextPage becomes
                                // null, so the first page is the last. With a total of 20 and 10
                                // loaded, next stays at pageIndexToStart + 1.
                                if (1 <= totalItemsCount && totalItemsCount <= loadedItemsCount) {
                                    nextPage = null
                                }

                                // A null castings list is delivered as an empty page, with the
                                // previous and next keys computed above.
                                callback.onResult(
                                    myCastingsResponse.castings?.onEach {
                                        // The repository lookup replaces paymentType. When the
                                        // lookup returns null, return@onEach skips the assignment
                                        // and the original value is kept.
                                        it.paymentType =
                                            castingRepository.findPaymentTypeValue(it.paymentType)
                                                ?: return@onEach
                                    } ?: emptyList(), previousPage, nextPage
                                )
                            }
                        }

                        // An error result delivers no page; it is wrapped as an event for the view
                        // model's error LiveData.
                        if (responseData is NetResult.Error) {
                            castingsFeedViewModel.errorMessageLiveData.value = responseData.asEvent()
                        }
                    }
            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MyCastingResponse.Casting>
    ) {

        // The end check uses counts from earlier loads, before this page's size is added.
        var nextPage: Int? = params.key

        // For example, with a total of 20 and 20 already loaded, page params.key is still fetched,
        // but null is reported as the next key, which ends forward paging.
        if (1 <= totalItemsCount && totalItemsCount <= loadedItemsCount) {
            nextPage = null
        }

        castingsFeedViewModel.viewModelScope.launch(loads) {
            try {
                castingRepository.fetchMyCastings(
                    params.key,
                    params.requestedLoadSize,
                    castingsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .collect { responseData ->

                        if (responseData is NetResult.Success) {
                            val response = responseData.data

                            response?.let { myCastingsResponse ->
                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.MY_CASTINGS)
                                // This count is shared with loadBefore, so pages loaded in either
                                // direction add to the same total.
                                loadedItemsCount += myCastingsResponse.castings?.size ?: 0

                                callback.onResult(
                                    myCastingsResponse.castings?.onEach {
                                        it.paymentType =
                                            castingRepository.findPaymentTypeValue(it.paymentType)
                                                ?: return@onEach
                                    } ?: emptyList(), (nextPage)?.plus(1)
                                )
                            }
                        }

                        if (responseData is NetResult.Error) {
                            castingsFeedViewModel.errorMessageLiveData.value = responseData.asEvent()
                        }
                    }
            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, MyCastingResponse.Casting>
    ) {
        castingsFeedViewModel.viewModelScope.launch(loads) {
            try {
                castingRepository.fetchMyCastings(
                    params.key,
                    params.requestedLoadSize,
                    castingsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .collect { responseData ->

                        if (responseData is NetResult.Success) {
                            val response = responseData.data

                            response?.let { myCastingsResponse ->
                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.MY_CASTINGS)
                                // Earlier pages also raise loadedItemsCount, which affects later
                                // end checks in loadAfter.
                                loadedItemsCount += myCastingsResponse.castings?.size ?: 0

                                callback.onResult(
                                    myCastingsResponse.castings?.onEach {
                                        it.paymentType =
                                            castingRepository.findPaymentTypeValue(it.paymentType)
                                                ?: return@onEach
                                    } ?: emptyList(), if (params.key > 1) params.key - 1 else null
                                )
                            }
                        }

                        if (responseData is NetResult.Error) {
                            castingsFeedViewModel.errorMessageLiveData.value = responseData.asEvent()
                        }
                    }
            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun invalidate() {
        super.invalidate()
        // Cancelling loads stops collection of any fetch still running for this source; other
        // coroutines in the view model scope keep running.
        loads.cancel()
    }
}
