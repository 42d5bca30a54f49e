/*
 * Pages the loved-models feed for the view model, fetching one page number per repository call and
 * turning each successful result into feed items for the paging callback. loadInitial fetches
 * pageIndexToStart, records the server total and the loaded count, and picks neighbour keys.
 * loadAfter and loadBefore fetch the requested key and keep adding to that count. Every load runs
 * as a coroutine under the loads job in the view model's scope, so invalidate cancels pending
 * requests. Error results go to the view model's error LiveData, while thrown exceptions are only
 * logged.
 */
package com.alvotec.modelnow.viewModel.pagingDataSources.modelFeed

import androidx.lifecycle.viewModelScope
import androidx.paging.PageKeyedDataSource
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.useCase.network.ModelFeedItemDTO
import com.alvotec.modelnow.models.useCase.network.toModelFeedItemList
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class LovedModelsFeedDataSource(private val modelsFeedViewModel: ModelsFeedViewModel,
                                private val modelRepository: ModelRepository,
                                private val pageIndexToStart: Int
): PageKeyedDataSource<Int, ModelFeedItemDTO>() {


    /**
     * Items received so far: loadInitial resets it and the other loads add to it. It is compared
     * with totalItemsCount to tell when no next page remains.
     */
    var loadedItemsCount = 0

    /** This source's loads: a child of the view model's scope, so invalidating cancels only them. */
    private val loads = Job(modelsFeedViewModel.viewModelScope.coroutineContext[Job])
    /**
     * Stays -1 until a successful initial page reports a total. The end check needs a value in
     * 1..loadedItemsCount, so -1 or 0 never ends forward paging.
     */
    var totalItemsCount = -1


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, ModelFeedItemDTO>
    ) {
        loadedItemsCount = 0
        var previousPage: Int? = null
        var nextPage: Int? = null

        modelsFeedViewModel.viewModelScope.launch(loads) {
            try {

                // Example: a start of 3 gives keys 2 and 4, and a start of 1 gives null and 2.
                // Zero or a negative start gives no neighbour in either direction.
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



                val response = modelRepository.fetchLovedModelImages(pageIndexToStart)
                response
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        modelsFeedViewModel.progressBarState(true)
                    }
                    .onCompletion {
                        modelsFeedViewModel.progressBarState(false)
                    }
                    .collect { result ->

                        if (result is NetResult.Success) {


                            result.data?.let { lovedImages ->
                                lovedImages.total?.let {
                                    totalItemsCount = it
                                }
                            }

                            // Assigns rather than adds, because this is the first page of a fresh
                            // source.
                            result.data?.let { lovedImages ->
                                loadedItemsCount = lovedImages.models?.size ?: 0
                            }



                            // Everything is already loaded, so there is no next page
                            if (totalItemsCount in 1..loadedItemsCount) {
                                // Example: a total of 20 with 20 items loaded falls in 1..20, so
                                // forward paging stops here.
                                nextPage = null
                            }

                            result.data?.let { lovedImages ->

                                val modelFeedItemList =
                                    lovedImages.toModelFeedItemList()

                                // Runs once per Success emission that carries data. A Success with
                                // null data never reaches the callback.
                                callback.onResult(
                                    modelFeedItemList ?: listOf(),
                                    previousPage,
                                    nextPage
                                )
                            }
                        }


                        if (result is NetResult.Error) {
                            // collect runs in viewModelScope, which defaults to the main
                            // dispatcher, so setting value here is allowed. flowOn(IO) only moves
                            // the upstream work.
                            modelsFeedViewModel.errorMessageLiveData.value = result.asEvent()
                        }

                    }


            } catch (e: java.lang.Exception) {
                // A thrown exception only produces this log line, and the callback is not invoked
                // for this load.
                Timber.e("Failed to fetch data!")

            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ModelFeedItemDTO>
    ) {
        var nextPage: Int? = params.key

        // This check uses counts from before the new page arrives, so it reflects only the pages
        // already loaded.
        if (totalItemsCount in 1..loadedItemsCount) {
            nextPage = null
        }

        modelsFeedViewModel.viewModelScope.launch(loads) {


        try {
            val response = modelRepository.fetchLovedModelImages(params.key)
            response
                .flowOn(Dispatchers.IO)
                .collect { result ->

                    if (result is NetResult.Success)
                    {


                        result.data?.let { lovedImages ->
                            loadedItemsCount += lovedImages.models?.size ?: 0
                        }

                        result.data?.let { lovedImages ->

                            val modelFeedItemList =
                                lovedImages.toModelFeedItemList()

                            // Example: key 3 gives next key 4. A null nextPage passes null, which
                            // ends forward paging.
                            callback.onResult(modelFeedItemList ?: listOf(),
                                nextPage?.plus(1))
                        }
                    }


                    if (result is NetResult.Error) {
                        modelsFeedViewModel.errorMessageLiveData.value = result.asEvent()
                    }

                }
        }  catch (e: java.lang.Exception) {
            Timber.e("Failed to fetch data!")
        }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ModelFeedItemDTO>
    ) {

        modelsFeedViewModel.viewModelScope.launch(loads) {

            try {
                val response = modelRepository.fetchLovedModelImages(params.key)
                response
                    .flowOn(Dispatchers.IO)

                    .collect { result ->

                        if (result is NetResult.Success) {


                            result.data?.let { lovedImages ->

                                loadedItemsCount += lovedImages.models?.size ?: 0
                            }

                            result.data?.let { lovedImages ->

                                val modelFeedItemList =
                                    lovedImages.toModelFeedItemList()

                                callback.onResult(
                                    modelFeedItemList ?: listOf(),
                                    if (params.key <= 1) {
                                        null
                                    } else {
                                        params.key - 1
                                    }
                                )
                            }
                        }

                        if (result is NetResult.Error) {
                            modelsFeedViewModel.errorMessageLiveData.value = result.asEvent()
                        }

                    }
            } catch (e: java.lang.Exception) {
                Timber.e("Failed to fetch data!")
            }
        }
    }


    override fun invalidate() {
        super.invalidate()
        // Cancels only this source's child job, so the view model's scope and other sources keep
        // running.
        loads.cancel()
    }


}
