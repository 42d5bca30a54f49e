/*
 * Turns typed city text into a filter location with the platform Geocoder and exposes it as a
 * state flow. Text from processSearchInput goes through a conflated channel to a collector started
 * at construction, which drops repeats, waits for a second of quiet and then starts a lookup,
 * cancelling any lookup still running. Each lookup runs the geocoder on the IO dispatcher and
 * shows the progress bar while it runs. The result goes out through updateLocation, always
 * carrying over the current radius.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Geocoder
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FilterMapViewModel(
    private val configsRepository: ConfigsRepository,
    private val geoCoder: Geocoder,
): BaseViewModel() {

    /**
     * Conflated, so send never suspends and only the latest unread text is kept.
     */
    private val searchTextFlow = Channel<String>(Channel.CONFLATED)
    private val _locationState = MutableStateFlow(FilterLocation())
    private var searchJob: Job? = null

    val locationState = _locationState.asStateFlow()

    val countries: List<FiltersAndConfigsPO.ModelFilters.Country> by lazy {
        configsRepository.getCountries()
    }

    init {
        initCityTextInputChannel()
    }

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    private fun initCityTextInputChannel() = viewModelScope.launch {
        searchTextFlow.receiveAsFlow()
            .distinctUntilChanged()
            .debounce(1000L)
            .collect {
                // Cancelling first stops an older, slower lookup from overwriting the result of a
                // newer one.
                searchJob?.cancel()
                searchJob = findNearestLocation(it)
            }
    }

    @Suppress("DEPRECATION")
    private fun findNearestLocation(searchText: String) = viewModelScope.launch {
        flow {
            runCatching {
                emit(geoCoder.getFromLocationName(searchText, 1))
            }.onFailure {
                // runCatching also catches cancellation, so ensureActive rethrows it and a
                // cancelled lookup leaves the state alone; any other geocoder error keeps only the
                // country and radius.
                currentCoroutineContext().ensureActive()
                // Geocoder failed: keep only the country and radius
                updateLocation(
                    FilterLocation(
                        country = locationState.value.country,
                        showCityError = false,
                        radius = locationState.value.radius
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect {
                // Only one result is requested, and a null list counts as no match.
                val address = it?.firstOrNull()
                // With no match the city and coordinates are cleared but country and radius kept;
                // showCityError is true only for non-empty text.
                val filterLocation = if (address == null) {
                    FilterLocation(
                        country = _locationState.value.country,
                        city = null,
                        radius = _locationState.value.radius,
                        showCityError = searchText.isNotEmpty()
                    )
                } else {
                    // This is null when the address's ISO code is not in the repository's country
                    // list.
                    val country = findCountryByCode(address.countryCode)
                    FilterLocation(
                        country = country,
                        city = address.locality,
                        showCityError = false,
                        latitude = runCatching { address.latitude.toFloat() }.getOrNull(),
                        longitude = runCatching { address.longitude.toFloat() }.getOrNull(),
                        radius = _locationState.value.radius
                    )
                }

                updateLocation(filterLocation)
            }
    }

    private fun findCountryByCode(countryCode: String): FiltersAndConfigsPO.ModelFilters.Country? {
        return countries.firstOrNull { it.iso == countryCode }
    }

    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        // Null becomes empty text, which clears the city without showing a city error.
        searchTextFlow.send(searchText.orEmpty())
    }

    fun setRadius(radius: Float) {
        // toInt truncates, so 12.8 is stored as 12.
        updateLocation(locationState.value.copy(radius = radius.toInt()))
    }

    fun updateLocation(location: FilterLocation) = viewModelScope.launch {
        _locationState.emit(location)
    }
}
