/*
 * Pages the user's own castings from the repository into a paged list, keyed by 1-based page
 * number. Each load launches a coroutine under the view model's scope and collects the
 * repository's result flow. It rewrites each casting's payment type through the repository lookup,
 * then hands the page to the paging callback, while error results go to the view model's error
 * LiveData. loadInitial resets loadedItemsCount and is the only method that sets totalItemsCount;
 * loadAfter later compares the two to stop appending. invalidate cancels every load still in
 * flight.
 */
package com.alvotec.modelnow.viewModel.pagingDataSources.castingFeed

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.CastingsFeedFilterRequest
import com.alvotec.modelnow.models.network.responses.MyCastingResponse
import com.alvotec.modelnow.models.network.responses.MyCastingResponse.Casting
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class MyCratedCastingsDataSource(
    private val castingsFeedViewModel: CastingsFeedViewModel,
    private val castingRepository: CastingRepository,
    private val pageIndexToStart: Int,
    private val castingsFeedFilterRequest: CastingsFeedFilterRequest?
) :
    PageKeyedDataSource<Int, Casting>() {

    /** This source's loads: a child of the view model's scope, so invalidating cancels only them. */
    private val loads = Job(castingsFeedViewModel.viewModelScope.coroutineContext[Job])
    /**
     * Items received since the last loadInitial: loadInitial sets it to the first page's size, and
     * loadAfter and loadBefore add their page sizes to it.
     */
    var loadedItemsCount = 0
    /**
     * Total reported by the server on the initial load, or -1 until one is parsed; a value below 1
     * never ends paging.
     */
    var totalItemsCount = -1

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Casting>
    ) {
        loadedItemsCount = 0
        val firstPageIndex = 1
        var previousPageIndex: Int? = null
        var nextPageIndex: Int? = null

        // Pages are 1-based. A start of 1 gives no previous key, a start of 5 gives keys 4 and 6,
        // and a start below 1 leaves both keys null, so only that one page is loaded.
        if (pageIndexToStart == firstPageIndex) {
            nextPageIndex = pageIndexToStart + 1
        } else if (pageIndexToStart > firstPageIndex) {
            previousPageIndex = pageIndexToStart - 1
            nextPageIndex = pageIndexToStart + 1
        }

        castingsFeedViewModel.viewModelScope.launch(loads) {
            try {
                // The callback is invoked later from this coroutine, not before loadInitial
                // returns. flowOn moves only the upstream fetch to IO, so collection runs on the
                // view model scope's main dispatcher and can set LiveData values directly. Only
                // the initial load drives the progress bar; onCompletion hides it whether the flow
                // ends normally or with an exception.
                castingRepository
                    .fetchMyCastings(
                        page = pageIndexToStart,
                        limit = params.requestedLoadSize,
                        castingsFeedFilterRequest = castingsFeedFilterRequest
                    )
                    .flowOn(Dispatchers.IO)
                    .onStart { castingsFeedViewModel.progressBarState(true) }
                    .onCompletion { castingsFeedViewModel.progressBarState(false) }
                    .collect {
                        if (it is NetResult.Success) {
                            // A success with null data is ignored.
                            it.data?.let { responseBody ->
                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.MY_CASTINGS)

                                // If converting total throws, the exception is ignored and
                                // totalItemsCount keeps its previous value, which is -1 on a fresh
                                // source.
                                try {
                                    responseBody.total?.toInt()?.let { totalItems ->
                                        totalItemsCount = totalItems
                                    }
                                } catch (e: Throwable) {
                                }
                                val castings: List<Casting>? = responseBody.castings
                                val pageCount = castings?.size ?: 0
                                // Assigned rather than added, because this is the first page after
                                // the reset above.
                                loadedItemsCount = pageCount
                                // Only a known positive total can mark the end of the list
                                val numberOfItemsLeftToLoad =
                                    (totalItemsCount in 1..loadedItemsCount)
                                // True only when a positive total is already covered. For example,
                                // with a total of 10 and 10 castings returned, 10 lies in 1..10,
                                // so the next key is cleared and no loadAfter follows. With a
                                // total of -1, paging continues.
                                if (numberOfItemsLeftToLoad) {
                                    nextPageIndex = null
                                }
                                // Each casting's paymentType is overwritten in place with the
                                // repository's value for it; a casting with no match keeps its raw
                                // value.
                                castings?.forEach {
                                    castingRepository.findPaymentTypeValue(it.paymentType)
                                        ?.let { paymentTypeValue ->
                                            it.paymentType = paymentTypeValue
                                        }
                                }
                                // previousPageIndex lets the list prepend through loadBefore;
                                // nextPageIndex, possibly cleared above, decides whether loadAfter
                                // is called.
                                callback.onResult(
                                    castings ?: emptyList(), previousPageIndex,
                                    nextPageIndex
                                )
                            }
                        }
                        if (it is NetResult.Error) {
                            // An error result delivers no page, and only the message is published.
                            castingsFeedViewModel.errorMessageLiveData.value = it.asEvent()
                        }
                    }
            } catch (e: Exception) {
                // Exceptions from the fetch or the collection are only logged. Cancellation from
                // invalidate also lands here, since CancellationException is an Exception.
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Casting>
    ) {
        val size = params.requestedLoadSize
        // The check uses counts from before this page arrives. Trace with a total of 25 and pages
        // of 10: the initial load leaves the count at 10. Key 2 passes (10 < 25) and returns key 3
        // with the count at 20. Key 3 returns key 4 with the count at 25. Key 4 finds 25 in 1..25,
        // still fetches page 4, but returns a null next key, which ends the list.
        val numberOfItemsLeftToLoad =
            (totalItemsCount in 1..loadedItemsCount)
        var nextPageIndex: Int? = params.key
        if (numberOfItemsLeftToLoad) {
            nextPageIndex = null
        }
        castingsFeedViewModel.viewModelScope.launch(loads) {
            try {
                castingRepository
                    .fetchMyCastings(
                        page = params.key,
                        limit = size,
                        castingsFeedFilterRequest = castingsFeedFilterRequest
                    )
                    .flowOn(Dispatchers.IO)
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let { responseBody ->
                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.MY_CASTINGS)
                                val castings: List<Casting>? = responseBody.castings
                                val pageCount = castings?.size ?: 0
                                // Accumulates, so the next loadAfter check sees every item loaded
                                // so far.
                                loadedItemsCount += pageCount
                                castings?.forEach {
                                    castingRepository.findPaymentTypeValue(it.paymentType)
                                        ?.let { paymentTypeValue ->
                                            it.paymentType = paymentTypeValue
                                        }
                                }
                                // The next key is params.key plus one, for example 3 yields 4, or
                                // null once the check above matched.
                                callback.onResult(
                                    castings ?: emptyList(),
                                    if (nextPageIndex != null) nextPageIndex + 1 else null
                                )
                            }
                        }
                        if (it is NetResult.Error) {
                            castingsFeedViewModel.errorMessageLiveData.value = it.asEvent()
                        }
                    }
            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Casting>
    ) {
        val size = params.requestedLoadSize
        castingsFeedViewModel.viewModelScope.launch(loads) {
            try {
                castingRepository
                    .fetchMyCastings(
                        page = params.key,
                        limit = size,
                        castingsFeedFilterRequest = castingsFeedFilterRequest
                    )
                    .flowOn(Dispatchers.IO)
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let { responseBody ->
                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.MY_CASTINGS)
                                val castings: List<Casting>? = responseBody.castings
                                val pageCount = castings?.size ?: 0
                                // Prepended pages add to the same running count, so they also
                                // count toward loadAfter's end check.
                                loadedItemsCount += pageCount
                                // This is the key of the preceding page: key 3 gives 2, and key 1
                                // gives null, which stops further loadBefore calls.
                                val nextPageIndex = if (params.key > 1) {
                                    params.key - 1
                                } else null
                                castings?.forEach {
                                    castingRepository.findPaymentTypeValue(it.paymentType)
                                        ?.let { paymentTypeValue ->
                                            it.paymentType = paymentTypeValue
                                        }
                                }
                                callback.onResult(castings ?: emptyList(), nextPageIndex)
                            }
                        }
                        if (it is NetResult.Error) {
                            castingsFeedViewModel.errorMessageLiveData.value = it.asEvent()
                        }
                    }
            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }


    /**
     * Cancels only this source's loads, so no fetch still running here delivers results after
     * invalidation while the view model can load again.
     */
    override fun invalidate() {
        super.invalidate()
        // loads is a child of the view model's job, so cancelling it stops only the coroutines
        // launched by this source.
        loads.cancel()
    }
}
