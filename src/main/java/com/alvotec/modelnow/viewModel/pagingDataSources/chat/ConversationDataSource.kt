/*
 * Pages conversation threads from the repository into the Paging library, keying each page by its
 * integer page number. Each load launches a coroutine under one shared job in the view model's
 * scope and collects the repository flow, with upstream work on the IO dispatcher. It hands the
 * threads and the neighbouring page keys to the Paging callback, and posts error results to the
 * view model's error LiveData. loadedItemsCount and totalItemsCount are shared by every load and
 * decide when no next key is offered; invalidation cancels the shared job.
 */
package com.alvotec.modelnow.viewModel.pagingDataSources.chat

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.ConversationFeedResponse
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

class ConversationDataSource(
    private val baseViewModel: BaseViewModel,
    private val conversationRepository: ConversationRepository,
    private val pageIndexToStart: Int
) : PageKeyedDataSource<Int, ConversationFeedResponse.Thread>() {

    /**
     * Running count of threads received across the initial, after and before loads; loadInitial
     * resets it before counting.
     */
    var loadedItemsCount = 0

    /** This source's loads: a child of the view model's scope, so invalidating cancels only them. */
    private val loads = Job(baseViewModel.viewModelScope.coroutineContext[Job])
    /**
     * Stays -1 until a response reports a total; the checks below require at least 1, so an
     * unknown or zero total never ends paging.
     */
    var totalItemsCount = -1


    // Load initial data.
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ConversationFeedResponse.Thread>
    ) {
        loadedItemsCount = 0
        var previousIndex: Int? = null
        var currentIndex: Int? = null

        // Keys are chosen from pageIndexToStart: 3 gives previous 2 and next 4; 1 gives no
        // previous and next 2; 0 or less gives no keys in either direction.
        baseViewModel.viewModelScope.launch(loads) {
            try {
                when {
                    pageIndexToStart == 1 -> {
                        previousIndex = null
                        currentIndex = pageIndexToStart.plus(1)
                    }
                    pageIndexToStart > 1 -> {
                        previousIndex = pageIndexToStart.minus(1)
                        currentIndex = pageIndexToStart.plus(1)
                    }
                    else -> {
                        previousIndex = null
                        currentIndex = null
                    }
                }
                // Only the upstream runs on IO; collection stays on the view model scope's main
                // dispatcher, which lets the error LiveData value be set directly.
                conversationRepository.getConversations(pageIndexToStart).flowOn(Dispatchers.IO)
                    .onStart { baseViewModel.progressBarState(true) }
                    .onCompletion { baseViewModel.progressBarState(false) }.collect { result ->
                        if (result is NetResult.Success) {
                            result.data?.apply {
                                // A failure reading total is swallowed and leaves totalItemsCount
                                // unchanged.
                                runCatching { this.total }.onSuccess {
                                    it?.let {
                                        totalItemsCount = it
                                    }
                                }

                                loadedItemsCount = this.threads?.size ?: 0
                                // No further pages once every item is loaded.
                                if (totalItemsCount >= 1 && totalItemsCount <= loadedItemsCount) currentIndex =
                                    null
                                // Example: total 8 and 8 threads returned gives 8 <= 8, so the
                                // next key is null and loadAfter is never requested.
                                callback.onResult(this.threads ?: emptyList(), previousIndex, currentIndex)
                            }
                        }
                        if (result is NetResult.Error) {
                            baseViewModel.errorMessageLiveData.value = result.asEvent()
                        }
                    }
            } catch (e: Exception) {
                // On an exception the callback is never invoked, so Paging gets no result for this
                // page.
                Timber.e("Failed to fetch data!")
            }
        }
    }

    // Load after.
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ConversationFeedResponse.Thread>) {
        // The check runs before the fetch: with total 25 and 25 already loaded, this page is still
        // fetched but is delivered with a null next key, which ends forward paging.
        var adjacentKey: Int? = params.key
        // No further pages once every item is loaded.
        if (totalItemsCount >= 1 && totalItemsCount <= loadedItemsCount) adjacentKey = null
        baseViewModel.viewModelScope.launch(loads) {
            try {
                conversationRepository.getConversations(params.key).flowOn(Dispatchers.IO)
                    .collect { result ->
                        if (result is NetResult.Success) {
                            result.data?.apply {
                                loadedItemsCount += this.threads?.size ?: 0
                                // The next key is params.key + 1 unless the check above cleared
                                // it.
                                callback.onResult(this.threads ?: emptyList(), adjacentKey?.plus(1))
                            }

                        }
                        if (result is NetResult.Error) {
                            baseViewModel.errorMessageLiveData.value = result.asEvent()
                        }
                    }
            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    // Load before.
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ConversationFeedResponse.Thread>) {
        baseViewModel.viewModelScope.launch(loads) {
            try {
                conversationRepository.getConversations(params.key).flowOn(Dispatchers.IO)
                    .collect { result ->
                        if (result is NetResult.Success) {
                            result.data?.apply {
                                // Backward pages also add to the count, so the end check sees
                                // items loaded in both directions.
                                loadedItemsCount += this.threads?.size ?: 0
                                // Page 1 or lower has no previous page; otherwise the key steps
                                // down by one, for example 2 gives 1.
                                callback.onResult(this.threads ?: emptyList(), if (params.key <= 1) null else params.key.minus(1))
                            }
                        }
                        if (result is NetResult.Error) {
                            baseViewModel.errorMessageLiveData.value = result.asEvent()
                        }

                    }

            } catch (e: Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun invalidate() {
        super.invalidate()
        // Runs after the base invalidation, so coroutines still collecting stop without delivering
        // results to an invalid source.
        loads.cancel()
    }
}
