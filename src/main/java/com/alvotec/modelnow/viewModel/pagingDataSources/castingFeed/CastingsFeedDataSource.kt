/*
 * Feeds a paged list of castings. Each of the three load callbacks launches a fetch from the
 * repository for the filter and page key it was given, runs that fetch on the IO dispatcher, and
 * hands the page's castings to the paging callback with the neighbouring page keys. Before
 * delivery, each casting's payment type is replaced by the repository's looked-up value when one
 * is found. Failed results are posted to the view model's error LiveData as an event, and thrown
 * exceptions are only logged. Shared counts of loaded and total items decide when forward paging
 * stops, and every fetch runs under one child job that invalidation cancels.
 */
package com.alvotec.modelnow.viewModel.pagingDataSources.castingFeed

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource

import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.CastingsFeedFilterRequest
import com.alvotec.modelnow.models.network.responses.CastingsFeedResponse
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * pageIndexToStart is the page key the first load fetches, and the filter, which may be null, is
 * passed to every fetch unchanged.
 */
class CastingsFeedDataSource(
    val castingsFeedViewModel: CastingsFeedViewModel,
    val castingRepository: CastingRepository,
    private val pageIndexToStart: Int,
    private val castingsFeedFilterRequest: CastingsFeedFilterRequest?
) :
    PageKeyedDataSource<Int, CastingsFeedResponse.Casting>() {
    /** This source's loads: a child of the view model's scope, so invalidating cancels only them. */
    private val loads = Job(castingsFeedViewModel.viewModelScope.coroutineContext[Job])
    /**
     * Number of castings delivered so far. loadInitial resets it, and loadAfter and loadBefore add
     * to it. It is compared with totalItemsCount to end forward paging.
     */
    var loadedItemsCount = 0
    /**
     * Stays -1 until a response reports a total. Any value below 1 keeps the range check false, so
     * paging never stops on it.
     */
    var totalItemsCount = -1

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CastingsFeedResponse.Casting>
    ) {
        // A fresh initial load starts counting from zero, so counts left from an earlier load do
        // not carry over.
        loadedItemsCount = 0

        var nextPage: Int? = null
        var previousPage: Int? = null

        castingsFeedViewModel.viewModelScope.launch(loads) {
            try {

                // Sets the keys around the start page. A start of 1 gives next 2 and no previous
                // page, and a start of 3 gives next 4 and previous 2. A start of 0 or below gives
                // neither key, so no further page is asked for in either direction.
                when {
                    pageIndexToStart == 1 -> {
                        nextPage = pageIndexToStart + 1
                        previousPage = null
                    }
                    pageIndexToStart > 1 -> {
                        nextPage = pageIndexToStart + 1
                        previousPage = pageIndexToStart - 1
                    }
                    else -> {
                        nextPage = null
                        previousPage = null
                    }
                }

                castingRepository.fetchCastings(
                    pageIndexToStart,
                    params.requestedLoadSize,
                    castingsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        // The progress bar covers only the initial load; loadAfter and loadBefore
                        // never toggle it.
                        castingsFeedViewModel.progressBarState(true)
                    }
                    .onCompletion {
                        castingsFeedViewModel.progressBarState(false)
                    }
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let { response ->

                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_SEARCH)

                                // Any exception while reading the total is swallowed here, and the
                                // previous total is kept.
                                runCatching {
                                    response.total?.let { totalItems ->
                                        totalItemsCount = totalItems
                                    }
                                }

                                // This is an assignment, not an addition, so the count holds only
                                // this first page. With a total of 12 and 12 castings, 12 is in
                                // 1..12 and the next key is cleared. With 10 castings it stays
                                // set.
                                loadedItemsCount = response.castings?.size ?: 0
                                // Everything is loaded once the known total has been reached
                                if (totalItemsCount in 1..loadedItemsCount)
                                    nextPage = null

                                // A null castings list is delivered as an empty page. onEach
                                // changes the castings in place and returns the same list.
                                callback.onResult(
                                    response.castings?.onEach { casting ->
                                        castingRepository.findPaymentTypeValue(casting.paymentType)?.let { paymentValue ->
                                            casting.paymentType = paymentValue
                                        }
                                    } ?: listOf(),
                                    previousPage, nextPage
                                )
                            }
                        }
                        // On error only the message event is posted and the callback is not
                        // called, so this load delivers no page.
                        if (it is NetResult.Error) {
                            castingsFeedViewModel.errorMessageLiveData.value = it.asEvent()
                        }
                    }
            } catch (e: Exception) {
                // Cancellation caused by invalidate also lands here, because CancellationException
                // is an Exception, and it is logged in the same way.
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CastingsFeedResponse.Casting>
    ) {
        // The end check runs before this page is fetched, using counts from earlier pages. With a
        // total of 30 and 30 already loaded, the key is cleared and the callback receives no next
        // key.
        var nextPage: Int? = params.key

        if (totalItemsCount in 1..loadedItemsCount)
            nextPage = null

        castingsFeedViewModel.viewModelScope.launch(loads) {

            try {
                castingRepository.fetchCastings(
                    params.key,
                    params.requestedLoadSize,
                    castingsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let { response ->

                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_SEARCH)

                                // Adds to the running count, so the next loadAfter sees this page
                                // in its end check.
                                loadedItemsCount += response.castings?.size ?: 0
                                // The next key is the requested key plus one, so key 4 gives 5. It
                                // is null when the end check cleared the key.
                                callback.onResult(
                                    response.castings?.onEach { casting ->
                                        castingRepository.findPaymentTypeValue(casting.paymentType)?.let { paymentValue ->
                                            casting.paymentType = paymentValue
                                        }
                                    } ?: listOf(),
                                    nextPage?.plus(1)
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
        callback: LoadCallback<Int, CastingsFeedResponse.Casting>
    ) {

        // This starting value is overwritten once a successful response arrives.
        var previousPage: Int? = params.key

        castingsFeedViewModel.viewModelScope.launch(loads) {
            try {
                castingRepository.fetchCastings(
                    params.key,
                    params.requestedLoadSize,
                    castingsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let { response ->

                                AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_SEARCH)

                                // Pages loaded backward are counted too, so they also bring
                                // forward paging closer to its end.
                                loadedItemsCount += response.castings?.size ?: 0
                                // Key 3 gives a previous key of 2. Key 1 gives null, so no earlier
                                // page is requested.
                                if (params.key > 1)
                                    previousPage = params.key - 1
                                else
                                    previousPage = null

                                callback.onResult(
                                    response.castings?.onEach { casting ->
                                        castingRepository.findPaymentTypeValue(casting.paymentType)?.let { paymentValue ->
                                            casting.paymentType = paymentValue
                                        }
                                    } ?: listOf(), previousPage
                                )
                            }
                        }
                        // As with the other loads, an error posts only the message and leaves the
                        // callback uncalled.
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
        // The source is marked invalid first, and its running fetches are cancelled afterwards.
        super.invalidate()
        loads.cancel()
    }
}
