/*
 * Drives three paged model feeds (all models, favorites and loved models) and holds the user's
 * model filter selection. Each fetch method launches a coroutine that clears its LiveData, builds
 * a Paging PagedList through initializedPagedListBuilder and then copies every emitted list into
 * that LiveData. The helper's factory picks the data source class by ModelDataSourceType. The
 * favorite and loved feeds also report emptiness through boundary callbacks. The filter edits read
 * a ModelFiltersPO from ModelsFilterManager, change it and save it back, and modelsFilterState
 * only sees those saves when updateModelFilterState is called.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.deeplink.ModelsDeeplinkData
import com.alvotec.modelnow.models.network.requests.ModelsFeedFilterRequest
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.ModelFiltersPO
import com.alvotec.modelnow.models.useCase.network.ModelFeedItemDTO
import com.alvotec.modelnow.view.main.modelsFeed.ModelsFilterManager
import com.alvotec.modelnow.viewModel.pagingDataSources.modelFeed.FavoriteModelsFeedDataSource
import com.alvotec.modelnow.viewModel.pagingDataSources.modelFeed.LovedModelsFeedDataSource
import com.alvotec.modelnow.viewModel.pagingDataSources.modelFeed.ModelsFeedDataSource
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import com.alvotec.modelnow.utils.extentions.asEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ModelsFeedViewModel(
    private val modelRepository: ModelRepository,
    private val userRepository: UserRepository,
    private val modelsFilterManager: ModelsFilterManager,
) : BaseViewModel() {
    /**
     * Seeded once from the manager at construction; saves made by the remove and set methods do
     * not reach it until updateModelFilterState reads the manager again.
     */
    private val _modelsFilterState = MutableStateFlow(modelsFilterManager.getModelFiltersPO())
    var modelsFilterState: StateFlow<ModelFiltersPO> = _modelsFilterState.asStateFlow()

    var deeplinkData : Event<ModelsDeeplinkData>? = null

    /**
     * Each list LiveData is null from the start of a fetch until its first PagedList arrives, so
     * null marks a list that is loading or cleared.
     */
    var modelsList: MutableLiveData<PagedList<ModelFeedItemDTO>?> = MutableLiveData()
    var myFavoritesList: MutableLiveData<PagedList<ModelFeedItemDTO>?> = MutableLiveData()
    var myLovedModelsList: MutableLiveData<PagedList<ModelFeedItemDTO>?> = MutableLiveData()

    /**
     * Both start as null and are set only by the boundary callbacks of the favorite and loved
     * feeds; the all-models feed has no such flag.
     */
    var isLovedModelsListEmpty = MutableLiveData<Event<Boolean>?>()
    var isFavoriteModelsListEmpty = MutableLiveData<Event<Boolean>?>()

    /**
     * Returns the launched Job, which keeps collecting until it or viewModelScope is cancelled;
     * each call launches its own collector that writes to modelsList.
     */
    fun fetchModelsAndInitPaging(
        pageIndexToStart: Int = 1,
        modelsFeedFilterRequest: ModelsFeedFilterRequest?,
    ): Job = viewModelScope.launch {
        // Cleared first so observers drop the previous list before the new one, possibly built
        // with another filter, arrives.
        modelsList.value = null

        // With page size and prefetch distance both 10, the first load of 10 items already lies
        // inside the prefetch window, so the second page is requested as soon as the first items
        // are shown.
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(10) // pages are numbered in steps of the page size
            .setPrefetchDistance(10) //load next page when we show 10 last items
            .setEnablePlaceholders(false) //skeleton
            .build()

        var pagedList = initializedPagedListBuilder(
            modelDataSourceType = ModelDataSourceType.MODEL,
            this@ModelsFeedViewModel,
            modelRepository,
            config,
            pageIndexToStart,
            modelsFeedFilterRequest
        ).build()

        // asFlow emits the built PagedList and any later ones the LiveData produces, such as after
        // a data source invalidation, so this collect does not return on its own.
        pagedList.asFlow().collect {
            modelsList.value = it
        }
    }

    fun fetchFavoriteModelsAndInitPaging(
        pageIndexToStart: Int = 1,
        modelsFeedFilterRequest: ModelsFeedFilterRequest?,
    ): Job = viewModelScope.launch {
        // Same steps as fetchModelsAndInitPaging, but with the favorite data source and an
        // emptiness callback.
        myFavoritesList.value = null

        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(10) // pages are numbered in steps of the page size
            .setPrefetchDistance(10) //load next page when we show 10 last items
            .setEnablePlaceholders(false) //skeleton
            .build()

        val pagedList = initializedPagedListBuilder(
            modelDataSourceType = ModelDataSourceType.FAVORITE,
            this@ModelsFeedViewModel,
            modelRepository,
            config,
            pageIndexToStart,
            modelsFeedFilterRequest
        ).setBoundaryCallback(object : PagedList.BoundaryCallback<ModelFeedItemDTO>() {
            // Called when the initial load returns no items, so true tells observers that the
            // favorites are empty.
            override fun onZeroItemsLoaded() {
                isFavoriteModelsListEmpty.value = true.asEvent()
            }

            // An item loaded at either edge means the list has content, so both callbacks post
            // false, possibly more than once as pages load.
            override fun onItemAtFrontLoaded(itemAtFront: ModelFeedItemDTO) {
                isFavoriteModelsListEmpty.value = false.asEvent()
            }

            override fun onItemAtEndLoaded(itemAtEnd: ModelFeedItemDTO) {
                isFavoriteModelsListEmpty.value = false.asEvent()
            }
        }).build()

        pagedList.asFlow().collect {
            myFavoritesList.value = it
        }
    }

    /**
     * Takes no filter request: the helper is passed null and the loved data source is never given
     * one.
     */
    fun fetchLovedModelsAndInitPaging(
        pageIndexToStart: Int = 1,
    ): Job = viewModelScope.launch {
        myLovedModelsList.value = null

        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(10) // pages are numbered in steps of the page size
            .setPrefetchDistance(10) //load next page when we show 10 last items
            .setEnablePlaceholders(false) //skeleton
            .build()

        val pagedList = initializedPagedListBuilder(
            modelDataSourceType = ModelDataSourceType.LOVED,
            this@ModelsFeedViewModel,
            modelRepository,
            config,
            pageIndexToStart,
            null
        ).setBoundaryCallback(object : PagedList.BoundaryCallback<ModelFeedItemDTO>() {
            // Mirrors the favorite callbacks, writing to isLovedModelsListEmpty instead.
            override fun onZeroItemsLoaded() {
                isLovedModelsListEmpty.value = true.asEvent()
            }

            override fun onItemAtFrontLoaded(itemAtFront: ModelFeedItemDTO) {
                isLovedModelsListEmpty.value = false.asEvent()
            }

            override fun onItemAtEndLoaded(itemAtEnd: ModelFeedItemDTO) {
                isLovedModelsListEmpty.value = false.asEvent()
            }
        }).build()

        pagedList.asFlow().collect {
            myLovedModelsList.value = it
        }
    }


    /**
     * The factory returns a new data source on each create call and reuses the captured start page
     * and filter request, so a source rebuilt after invalidation starts from the same page and
     * filter. The LOVED branch ignores modelsFeedFilterRequest. Callers attach any boundary
     * callback and call build themselves.
     */
    private fun initializedPagedListBuilder(
        modelDataSourceType: ModelDataSourceType = ModelDataSourceType.MODEL,
        viewModel: ModelsFeedViewModel,
        modelRepository: ModelRepository,
        config: PagedList.Config,
        pageIndexToStart: Int,
        modelsFeedFilterRequest: ModelsFeedFilterRequest?,
    ): LivePagedListBuilder<Int, ModelFeedItemDTO> {

        val dataSourceFactory = when (modelDataSourceType) {
            ModelDataSourceType.MODEL -> {
                object : DataSource.Factory<Int, ModelFeedItemDTO>() {
                    override fun create(): DataSource<Int, ModelFeedItemDTO> {
                        return ModelsFeedDataSource(
                            viewModel,
                            modelRepository,
                            pageIndexToStart,
                            modelsFeedFilterRequest,
                        )
                    }
                }
            }
            ModelDataSourceType.LOVED -> {
                object : DataSource.Factory<Int, ModelFeedItemDTO>() {
                    override fun create(): DataSource<Int, ModelFeedItemDTO> {
                        return LovedModelsFeedDataSource(
                            viewModel,
                            modelRepository,
                            pageIndexToStart,
                        )
                    }
                }
            }
            ModelDataSourceType.FAVORITE -> {
                object : DataSource.Factory<Int, ModelFeedItemDTO>() {
                    override fun create(): DataSource<Int, ModelFeedItemDTO> {
                        return FavoriteModelsFeedDataSource(
                            viewModel,
                            modelRepository,
                            pageIndexToStart,
                            modelsFeedFilterRequest,
                        )
                    }
                }
            }
        }
        return LivePagedListBuilder<Int, ModelFeedItemDTO>(dataSourceFactory, config)
    }

    /**
     * These three checks delegate straight to UserRepository.
     */
    fun isUserSignedIn() = userRepository.isUserSignedIn()

    fun isModel() = userRepository.isModel()

    fun isPremium() = userRepository.isPremium()

    /**
     * Clears the gender on the PO read from the manager; with saveResult false, the changed PO is
     * not passed to saveModelFilter. Unlike the set removals, this saves even when no gender was
     * selected.
     */
    fun removeGender(saveResult: Boolean = true) {
        val modelsFilterPO = modelsFilterManager.getModelFiltersPO()
        modelsFilterPO.selectedGender = null
        if (saveResult)
            modelsFilterManager.saveModelFilter(modelsFilterPO)
    }

    fun removeEthnicity(ethnicity: FiltersAndConfigsPO.ModelFilters.Ethnicity, saveResult: Boolean = true) {
        val modelsFilterPO = modelsFilterManager.getModelFiltersPO()
        // The stored set holds copies read anew, so entries are matched by key. If none was present,
        // nothing is written, even when saveResult is true.
        val result = modelsFilterPO.selectedEthnicities.removeAll { it.key == ethnicity.key }
        if (result)
            if (saveResult) {
                modelsFilterManager.saveModelFilter(modelsFilterPO)
            }
    }

    /**
     * Same key-based removal as removeEthnicity, applied to disciplines.
     */
    fun removeDiscipline(discipline: FiltersAndConfigsPO.ModelFilters.Discipline, saveResult: Boolean = true) {
        val modelsFilterPO = modelsFilterManager.getModelFiltersPO()
        val result = modelsFilterPO.selectedDisciplines.removeAll { it.key == discipline.key }
        if (result)
            if (saveResult) {
                modelsFilterManager.saveModelFilter(modelsFilterPO)
            }
    }

    /**
     * Same pattern for hair colors: the PO is saved only when an entry with a matching key was
     * found.
     */
    fun removeHairColor(hairColor: FiltersAndConfigsPO.ModelFilters.Hair, saveResult: Boolean = true) {
        val modelsFilterPO = modelsFilterManager.getModelFiltersPO()
        val result = modelsFilterPO.selectedHairColors.removeAll { it.key == hairColor.key }
        if (result)
            if (saveResult) {
                modelsFilterManager.saveModelFilter(modelsFilterPO)
            }
    }

    /**
     * Age and height are single selections set to null, so they are saved whenever saveResult is
     * true, whether or not a value was set.
     */
    fun removeAge(saveResult: Boolean = true) {
        val modelsFilterPO = modelsFilterManager.getModelFiltersPO()
        modelsFilterPO.selectedAges = null
        if (saveResult)
            modelsFilterManager.saveModelFilter(modelsFilterPO)
    }

    fun removeHeight(saveResult: Boolean = true) {
        val modelsFilterPO = modelsFilterManager.getModelFiltersPO()
        modelsFilterPO.selectedHeights = null
        if (saveResult)
            modelsFilterManager.saveModelFilter(modelsFilterPO)
    }

    /**
     * Copies all five location fields at once, so each earlier value is overwritten by the
     * FilterLocation's value.
     */
    fun setLocation(filterLocation: FilterLocation, saveResult: Boolean = true) {
        val modelsFilterPO = modelsFilterManager.getModelFiltersPO()
        modelsFilterPO.selectedCountry = filterLocation.country
        modelsFilterPO.selectedCity = filterLocation.city
        modelsFilterPO.selectedLatitude = filterLocation.latitude
        modelsFilterPO.selectedLongitude = filterLocation.longitude
        modelsFilterPO.selectedRadius = filterLocation.radius
        if (saveResult)
            modelsFilterManager.saveModelFilter(modelsFilterPO)
    }

    /**
     * Re-reads the manager so modelsFilterState emits what the edit methods saved; observers see
     * those edits only after this call.
     */
    fun updateModelFilterState() {
        _modelsFilterState.value = modelsFilterManager.getModelFiltersPO()
    }

    /**
     * Chooses which data source class the factory in initializedPagedListBuilder creates.
     */
    enum class ModelDataSourceType {
        MODEL,
        LOVED,
        FAVORITE
    }
}
