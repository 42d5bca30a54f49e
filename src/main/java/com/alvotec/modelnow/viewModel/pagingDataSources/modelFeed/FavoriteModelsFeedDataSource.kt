/*
 * Supplies the favorite-models feed to the Paging library one page at a time, and each page key is
 * a page number passed to the repository. Each load starts a coroutine in the view model's scope
 * under one shared child job. It collects the repository's flow of NetResult values, hands
 * successful pages to the paging callback and posts errors to the view model's error LiveData. The
 * initial load sets the counts that later appends read to decide whether another page exists, so
 * totalItemsCount and loadedItemsCount are state shared by all three loads.
 */
package com.alvotec.modelnow.viewModel.pagingDataSources.modelFeed

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.ModelsFeedFilterRequest
import com.alvotec.modelnow.models.network.responses.FavoriteModelsResponse
import com.alvotec.modelnow.models.useCase.network.ModelFeedItemDTO
import com.alvotec.modelnow.models.useCase.network.toModelFeedItemList
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class FavoriteModelsFeedDataSource(
    private val modelsFeedViewModel: ModelsFeedViewModel,
    private val modelRepository: ModelRepository,
    private val pageIndexToStart: Int,
    private val modelsFeedFilterRequest: ModelsFeedFilterRequest?
): PageKeyedDataSource<Int, ModelFeedItemDTO>() {

    /**
     * Stays -1 until a response reports a total. Because the checks below test the range
     * 1..loadedItemsCount, an unknown or zero total never stops appending.
     */
    var totalItemsCount: Int = -1
    /**
     * Running sum of model counts across loaded pages: loadInitial resets it, and loadAfter and
     * loadBefore add to it.
     */
    var loadedItemsCount: Int = 0

    /** This source's loads: a child of the view model's scope, so invalidating cancels only them. */
    private val loads = Job(modelsFeedViewModel.viewModelScope.coroutineContext[Job])

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ModelFeedItemDTO>
    ) {
        loadedItemsCount = 0
        // Started under the loads job so invalidate() can cancel it. flowOn moves only the
        // upstream to IO, so the collect block runs on the view model scope's main dispatcher,
        // where the LiveData value is set.
        modelsFeedViewModel.viewModelScope.launch(loads) {
            var previous: Int? = null
            var next: Int? = null
            // Lets the catch block send an empty page only when no page was delivered before the
            // exception.
            var resultSent = false
            try {
                // A start of 1 has no previous page, and a start of 3 gives previous 2 and next 4.
                // A start below 1 leaves both keys null, so no further pages load in either
                // direction.
                if (pageIndexToStart == 1) {
                    previous = null
                    next = (pageIndexToStart + 1)
                } else if (pageIndexToStart > 1) {
                    previous = (pageIndexToStart - 1)
                    next = (pageIndexToStart + 1)
                }
                modelRepository.fetchFavoriteModelImages(
                    pageIndexToStart,
                    params.requestedLoadSize,
                    modelsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        modelsFeedViewModel.progressBarState(true)
                    }
                    .onCompletion {
                        modelsFeedViewModel.progressBarState(false)
                    }
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let { response ->
                                try {
                                    response.total?.let { total -> totalItemsCount = total }
                                } catch (ignored: Throwable) {}
                                // Assigned rather than added, since this is the first page. For
                                // example, a total of 20 with 20 models returned clears next,
                                // while a total of 45 with 20 returned keeps it.
                                loadedItemsCount = response.models?.size ?: 0
                                // Everything is already loaded, so there is no next page
                                if (totalItemsCount in 1..loadedItemsCount) {
                                    next = null
                                }
                                callback.onResult(
                                    response.toModelFeedItemList() ?: emptyList(),
                                    previous,
                                    next
                                )
                                resultSent = true
                            }
                        }
                        // An Error emission never calls the callback, so it delivers no page by
                        // itself.
                        if (it is NetResult.Error) {
                            modelsFeedViewModel.errorMessageLiveData.value = it.asEvent()
                        }
                    }
            }
            catch(e: Exception){
                // Logged, and if no page was delivered yet the load ends with an empty page.
                Timber.e(e, "Failed to fetch data!")
                if (!resultSent) callback.onResult(emptyList(), null, null)
            }
        }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ModelFeedItemDTO>) {
        // The count check runs before this page is fetched. With a total of 45 and 40 loaded, key
        // 3 still yields next key 4. With 45 loaded, the next key becomes null and appending
        // stops.
        var next: Int? = params.key
        if (totalItemsCount in 1..loadedItemsCount) {
            next = null
        }
        modelsFeedViewModel.viewModelScope.launch(loads) {
            try {
                modelRepository.fetchFavoriteModelImages(
                    params.key,
                    params.requestedLoadSize,
                    modelsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let { response ->
                                loadedItemsCount += (response.models?.size ?: 0)
                                callback.onResult(
                                    response.toModelFeedItemList() ?: emptyList(),
                                    if(next != null) (next!! + 1) else null
                                )
                            }
                        }
                        if (it is NetResult.Error) {
                            modelsFeedViewModel.errorMessageLiveData.value = it.asEvent()
                        }
                    }
            }
            catch(e: Exception){
                // The exception is logged without its throwable, and this page's callback is not
                // invoked.
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ModelFeedItemDTO>) {
        modelsFeedViewModel.viewModelScope.launch(loads) {
            try {
                modelRepository.fetchFavoriteModelImages(
                    params.key,
                    params.requestedLoadSize,
                    modelsFeedFilterRequest
                )
                    .flowOn(Dispatchers.IO)
                    .collect {
                        if (it is NetResult.Success) {
                            it.data?.let { response ->
                                loadedItemsCount += (response.models?.size ?: 0)
                                // The key before 3 is 2, and key 1 or lower gets null, which ends
                                // prepending.
                                callback.onResult(
                                    response.toModelFeedItemList() ?: emptyList(),
                                    if(params.key <= 1) null else params.key - 1
                                )
                            }
                        }
                        if (it is NetResult.Error) {
                            modelsFeedViewModel.errorMessageLiveData.value = it.asEvent()
                        }
                    }
            }
            catch(e: Exception){
                Timber.e("Failed to fetch data!")
            }
        }
    }

    override fun invalidate() {
        // The source is marked invalid before its running loads are cancelled.
        super.invalidate()
        loads.cancel()
    }
}
