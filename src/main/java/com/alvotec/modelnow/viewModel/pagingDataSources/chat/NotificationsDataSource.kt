/*
 * Pages a notification feed from ConversationRepository into the Paging library, using integer
 * page numbers as keys. loadInitial fetches pageIndexToStart and sets the neighbouring keys, then
 * loadAfter and loadBefore each fetch one page by key. Every load runs in a coroutine under the
 * loads job and hands its alerts to the paging callback. totalItemsCount and loadedItemsCount are
 * shared by all loads and decide when forward paging stops. Network errors go to the view model's
 * errorMessageLiveData, and invalidate cancels any loads still running.
 */
package com.alvotec.modelnow.viewModel.pagingDataSources.chat

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.NotificationFeedResponse
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.ConversationRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationsDataSource(
    private val baseViewModel: BaseViewModel,
    private val conversationRepository: ConversationRepository,
    private val pageIndexToStart: Int,
) :
    PageKeyedDataSource<Int, NotificationFeedResponse.Alert>() {

    /**
     * Total reported by the server, or -1 until a page reports one. Values of 0 or below never end
     * paging, because the stop check uses the range 1..loadedItemsCount.
     */
    var totalItemsCount: Int = -1

    /**
     * Running count of alerts received: loadInitial resets it to the first page's size, and
     * loadAfter and loadBefore add to it.
     */
    var loadedItemsCount = 0

    /** This source's loads: a child of the view model's scope, so invalidating cancels only them. */
    private val loads = Job(baseViewModel.viewModelScope.coroutineContext[Job])

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, NotificationFeedResponse.Alert>
    ) {
        loadedItemsCount = 0
        var previousPageKey: Int? = null
        var nextPageKey: Int? = null
        // Runs on the view model scope but as a child of loads. Collection stays on the main
        // dispatcher, while flowOn moves only the repository flow to IO.
        baseViewModel.viewModelScope.launch(loads) {
            try {
                // The keys bracket the start page: start 3 gives previous 2 and next 4, start 1
                // gives no previous and next 2, and 0 or less gives no neighbours, so only this
                // page loads.
                if (pageIndexToStart == 1) {
                    previousPageKey = null
                    nextPageKey = pageIndexToStart + 1
                } else if (pageIndexToStart > 1) {
                    previousPageKey = pageIndexToStart - 1
                    nextPageKey = pageIndexToStart + 1
                } else {
                    previousPageKey = null
                    nextPageKey = null
                }
                val response =
                    conversationRepository.getNotifications(pageIndexToStart)
                // The progress bar is shown only for the initial load, and onCompletion hides it
                // on success, error and cancellation alike.
                response.flowOn(Dispatchers.IO).onStart {
                    baseViewModel.progressBarState(true)
                }.onCompletion {
                    baseViewModel.progressBarState(false)
                }.collect { result ->
                    if (result is NetResult.Success) {
                        result.data?.let { it ->
                            AnalyticsTags.logFirebaseEvent(AnalyticEvents.NOTIFICATION_VIEW)
                            // A failure while reading total is swallowed, so the earlier count is
                            // kept.
                            runCatching {
                                it.total?.let { total -> totalItemsCount = total }
                            }
                            // Example: with a total of 20 and 20 alerts received, the range check
                            // below is true, so no next key is offered.
                            loadedItemsCount = it.alerts?.size ?: 0
                            // Everything is already loaded, so there is no next page
                            if (totalItemsCount in 1..loadedItemsCount) {
                                nextPageKey = null
                            }

                            callback.onResult(
                                it.alerts ?: emptyList(), previousPageKey,
                                nextPageKey
                            )
                        }
                    }
                    // The error is wrapped as an event on the view model's LiveData, and the
                    // callback is not called for this page.
                    if (result is NetResult.Error) {
                        baseViewModel.errorMessageLiveData.value =
                            result.asEvent()
                    }

                }
            } catch (e: Exception) {
                // Exceptions from the flow are only logged, and the callback is not called.
                Timber.e("Failed to fetch data!")
            }


        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NotificationFeedResponse.Alert>
    ) {
        var nextPage: Int? = params.key
        // This check runs before the page is fetched. With a total of 25 and 25 already loaded,
        // the next key becomes null; otherwise key 3 yields next key 4 through nextPage plus one.
        if (totalItemsCount in 1..loadedItemsCount) {
            nextPage = null
        }
        baseViewModel.viewModelScope.launch(loads) {
            try {
                conversationRepository.getNotifications(params.key).flowOn(Dispatchers.IO).collect {
                    if (it is NetResult.Success) {
                        it.data?.let { it1 ->
                            AnalyticsTags.logFirebaseEvent(AnalyticEvents.NOTIFICATION_VIEW)
                            loadedItemsCount += it1.alerts?.size ?: 0
                            callback.onResult(
                                it1.alerts ?: emptyList(),
                                nextPage?.plus(1)
                            )
                        }
                    }
                    if (it is NetResult.Error) {
                        baseViewModel.errorMessageLiveData.value =
                            it.asEvent()
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NotificationFeedResponse.Alert>
    ) {
        baseViewModel.viewModelScope.launch(loads) {
            try {
                conversationRepository.getNotifications(params.key).flowOn(Dispatchers.IO).collect {
                    if (it is NetResult.Success) {
                        it.data?.let { it1 ->
                            AnalyticsTags.logFirebaseEvent(AnalyticEvents.NOTIFICATION_VIEW)

                            // Count the loaded items
                            loadedItemsCount += it1.alerts?.size ?: 0

                            // The first page has no previous page
                            var previousKey = if (params.key > 1) params.key - 1 else null

                            // The previous key steps down by one until page 1: key 2 gives 1, and
                            // key 1 gives null, which ends backward paging.
                            callback.onResult(
                                it1.alerts ?: emptyList(),
                                previousKey,
                            )
                        }
                    }
                    if (it is NetResult.Error) {
                        baseViewModel.errorMessageLiveData.value =
                            it.asEvent()
                    }
                }
            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    /**
     * Marks the source invalid first, then cancels only this source's coroutines. This stops its
     * in-flight fetches while the view model scope keeps running.
     */
    override fun invalidate() {
        super.invalidate()
        loads.cancel()
    }
}
