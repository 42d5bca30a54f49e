/*
 * The view model feeds three paged casting lists to the UI: a general feed, the castings the user
 * created and the castings the user applied to. Each fetch call builds a Paging config and a
 * LivePagedListBuilder over its own data source factory. It then collects the resulting LiveData
 * as a Flow in viewModelScope and copies every new PagedList into a MutableLiveData that the
 * screen observes. The two "my castings" lists share isListEmpty, which their boundary callbacks
 * update. Signed-in user queries are passed straight through to UserRepository.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.deeplink.CastingDeeplinkData
import com.alvotec.modelnow.models.network.requests.CastingsFeedFilterRequest
import com.alvotec.modelnow.models.network.responses.CastingsFeedResponse
import com.alvotec.modelnow.models.network.responses.MyCastingResponse
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.viewModel.pagingDataSources.castingFeed.CastingsFeedDataSource
import com.alvotec.modelnow.viewModel.pagingDataSources.castingFeed.MyAppliedCastingsDataSource
import com.alvotec.modelnow.viewModel.pagingDataSources.castingFeed.MyCratedCastingsDataSource
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import com.alvotec.modelnow.utils.extentions.asEvent

import kotlinx.coroutines.launch

class CastingsFeedViewModel(
    private val castingRepository: CastingRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    var deeplinkData: Event<CastingDeeplinkData>? = null
    var castingsFeedList = MutableLiveData<PagedList<CastingsFeedResponse.Casting>>()
    var myCreatedCastingsList = MutableLiveData<PagedList<MyCastingResponse.Casting>>()
    var myAppliedCastingsList = MutableLiveData<PagedList<MyCastingResponse.Casting>>()
    /**
     * The created and applied lists both write to this value, so it reflects whichever list
     * reported last. Each value is wrapped in an Event.
     */
    var isListEmpty = MutableLiveData<Event<Boolean>>()

    /**
     * The collect below suspends for as long as viewModelScope lives, so each call starts a
     * coroutine that runs until the view model is cleared. The start page and filter are captured
     * by the data source factory, so every data source it creates, including ones made after an
     * invalidation, starts from the same page with the same filter.
     */
    fun fetchCastingsAndInitPaging(
        pageIndexToStart: Int,
        castingsFeedFilterRequest: CastingsFeedFilterRequest?
    ) =
        viewModelScope.launch {
            // Setting null first lets observers drop the previous list before the new one arrives,
            // so they must accept a null value.
            castingsFeedList.value = null
            // Ten items per page, the first page too (pages are numbered in steps of the page
            // size), and the next page loads once the user is within ten items of the loaded end.
            // Without placeholders, the list size equals the items already loaded.
            val config =
                PagedList.Config.Builder().setPageSize(10).setInitialLoadSizeHint(10).setPrefetchDistance(10).setEnablePlaceholders(false)
                    .build()
            // The built LiveData only starts loading once it is active, and the asFlow collection
            // below is what makes it active.
            val data = initializedCastingsFeedPagedListBuilder(
                this@CastingsFeedViewModel, castingRepository, config, pageIndexToStart,
                castingsFeedFilterRequest
            ).build()

            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here. Each invalidation of the data source produces a new PagedList, which arrives
            // through this collect.
            data.asFlow().collect {
                castingsFeedList.value = it
            }
        }

    /**
     * Unlike the other two fetches, this one does not reset its LiveData to null, so observers
     * keep the old list until the first new PagedList is emitted.
     */
    fun fetchMyCreatedCastingsAndInitPaging(
        pageIndexToStart: Int,
        castingsFeedFilterRequest: CastingsFeedFilterRequest?
    ) =
        viewModelScope.launch {
            val config =
                PagedList.Config.Builder().setPageSize(10).setInitialLoadSizeHint(10).setPrefetchDistance(10).setEnablePlaceholders(false)
                    .build()
            val data = initializedMyCreatedCastingsPagedListBuilder(
                this@CastingsFeedViewModel, castingRepository, config, pageIndexToStart,
                castingsFeedFilterRequest
            ).setBoundaryCallback(object : PagedList.BoundaryCallback<MyCastingResponse.Casting>() {
                // This fires when the initial load returns no items. The front and end callbacks
                // fire once items exist at either edge, so any non-empty result reports false.
                override fun onZeroItemsLoaded() {
                    isListEmpty.value = true.asEvent()
                }

                override fun onItemAtFrontLoaded(itemAtFront: MyCastingResponse.Casting) {
                    isListEmpty.value = false.asEvent()
                }

                override fun onItemAtEndLoaded(itemAtEnd: MyCastingResponse.Casting) {
                    isListEmpty.value = false.asEvent()
                }
            }).build()

            data.asFlow().collect {
                myCreatedCastingsList.value = it
            }
        }

    fun fetchMyAppliedCastingsAndInitPaging(
        pageIndexToStart: Int,
        castingsFeedFilterRequest: CastingsFeedFilterRequest?
    ) =
        viewModelScope.launch {
            // The list is cleared as in the feed fetch, so observers see null before the new list
            // arrives.
            myAppliedCastingsList.value = null
            val config =
                PagedList.Config.Builder().setPageSize(10).setInitialLoadSizeHint(10).setPrefetchDistance(10).setEnablePlaceholders(false)
                    .build()
            val data = initializedMyAppliedCastingsPagedListBuilder(
                this@CastingsFeedViewModel, castingRepository, config, pageIndexToStart,
                castingsFeedFilterRequest
            ).setBoundaryCallback(object : PagedList.BoundaryCallback<MyCastingResponse.Casting>() {
                // These callbacks write to the same isListEmpty as the created-castings list, so
                // the two fetches should not be observed as separate empty states.
                override fun onZeroItemsLoaded() {
                    isListEmpty.value = true.asEvent()
                }

                override fun onItemAtFrontLoaded(itemAtFront: MyCastingResponse.Casting) {
                    isListEmpty.value = false.asEvent()
                }

                override fun onItemAtEndLoaded(itemAtEnd: MyCastingResponse.Casting) {
                    isListEmpty.value = false.asEvent()
                }
            }).build()

            data.asFlow().collect {
                myAppliedCastingsList.value = it
            }
        }

    /**
     * LivePagedListBuilder calls the factory's create for the first load and again after every
     * invalidation. Each call yields a new data source built with the same view model, repository,
     * start page and filter. Keys are Int page indexes.
     */
    private fun initializedCastingsFeedPagedListBuilder(
        viewModel: CastingsFeedViewModel,
        castingRepository: CastingRepository, config: PagedList.Config, pageIndexToStart: Int,
        castingsFeedFilterRequest: CastingsFeedFilterRequest?
    ): LivePagedListBuilder<Int, CastingsFeedResponse.Casting> {
        val dataSourceFactory = object : DataSource.Factory<Int, CastingsFeedResponse.Casting>() {
            override fun create(): DataSource<Int, CastingsFeedResponse.Casting> {
                return CastingsFeedDataSource(
                    viewModel,
                    castingRepository,
                    pageIndexToStart,
                    castingsFeedFilterRequest
                )
            }
        }
        return LivePagedListBuilder(dataSourceFactory, config)
    }

    /**
     * This is the same factory pattern as the feed builder, but it creates
     * MyCratedCastingsDataSource and pages MyCastingResponse items.
     */
    private fun initializedMyCreatedCastingsPagedListBuilder(
        viewModel: CastingsFeedViewModel,
        castingRepository: CastingRepository, config: PagedList.Config,
        pageIndexToStart: Int, castingsFeedFilterRequest: CastingsFeedFilterRequest?
    ): LivePagedListBuilder<Int, MyCastingResponse.Casting> {
        val dataSourceFactory = object : DataSource.Factory<Int, MyCastingResponse.Casting>() {
            override fun create(): DataSource<Int, MyCastingResponse.Casting> {
                return MyCratedCastingsDataSource(
                    viewModel,
                    castingRepository,
                    pageIndexToStart,
                    castingsFeedFilterRequest
                )
            }
        }
        return LivePagedListBuilder(dataSourceFactory, config)
    }

    /**
     * This is the same factory pattern again, but it creates MyAppliedCastingsDataSource. The
     * boundary callback is attached by the caller, not here.
     */
    private fun initializedMyAppliedCastingsPagedListBuilder(
        viewModel: CastingsFeedViewModel, castingRepository: CastingRepository,
        config: PagedList.Config, pageIndexToStart: Int,
        castingsFeedFilterRequest: CastingsFeedFilterRequest?
    ): LivePagedListBuilder<Int, MyCastingResponse.Casting> {
        val dataSourceFactory = object : DataSource.Factory<Int, MyCastingResponse.Casting>() {
            override fun create(): DataSource<Int, MyCastingResponse.Casting> {
                return MyAppliedCastingsDataSource(
                    viewModel,
                    castingRepository,
                    pageIndexToStart,
                    castingsFeedFilterRequest
                )
            }
        }
        return LivePagedListBuilder(dataSourceFactory, config)
    }

    enum class CastingsDataSourceType {
        CASTINGS,
        MY_CREATED_CASTINGS,
        MY_APPLIED_CASTINGS
    }

    fun getSignedInUser(): CurrentUserPO? = userRepository.getSignedInUser()

    fun isUserSignedIn() = userRepository.isUserSignedIn()

    fun isPremium() = userRepository.isPremium()

    /**
     * Because of the safe call, this returns null rather than false when no user is signed in.
     */
    fun isModel() = getSignedInUser()?.isModel()
}
