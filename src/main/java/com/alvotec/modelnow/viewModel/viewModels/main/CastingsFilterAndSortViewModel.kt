/*
 * Keeps the casting filter choices (country, city address, geocoded search result, gender and
 * payment types) in LiveData and loads each option list from the repository cache, fetching and
 * saving configurations from the network when that cache is empty. Typed city text goes through a
 * conflated channel and a one-second debounce to the Geocoder, with a newer lookup cancelling the
 * previous one. On search, the current selections are copied into one lazily loaded
 * CastingFiltersPO, persisted, and a one-shot Event is raised; reset clears that PO first and then
 * runs the same search path.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.preference.CastingFiltersPO
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CastingsFilterAndSortViewModel(
    private val configsRepository: ConfigsRepository,
    private val geoCoder: Geocoder
) : BaseViewModel() {

    /**
     * Read from the repository once, on first access; saveSelectedFilters and resetFilter then
     * change this same instance in memory rather than reading it again.
     */
    val castingFiltersPO: CastingFiltersPO by lazy {
        configsRepository.getCastingFilter()
    }

    val castingFiltersPOLiveData: MutableLiveData<Event<CastingFiltersPO?>> = MutableLiveData()

    /**
     * CONFLATED keeps only the newest unreceived text, so send never suspends and older text is
     * dropped.
     */
    private val searchTextFlow: Channel<String> = Channel(Channel.CONFLATED)

    /**
     * Holds the running geocode lookup so the next debounced text can cancel it.
     */
    private var findLocationJob: Job? = null

    // live data fields
    val selectedCountry: MutableLiveData<FiltersAndConfigsPO.ModelFilters.Country?> = MutableLiveData()
    val selectedCityAddress: MutableLiveData<Address?> = MutableLiveData()
    val searchedAddressGeoCoder: MutableLiveData<Address?> = MutableLiveData()

    var selectedGender: MutableLiveData<FiltersAndConfigsPO.ModelFilters.Gender?> = MutableLiveData()
    /**
     * Starts as an empty set so the null-safe add and remove calls have something to change; the
     * set is changed in place and assigned back to notify observers.
     */
    val selectedPaymentTypes: MutableLiveData<LinkedHashSet<FiltersAndConfigsPO.CastingFilters.PaymentType>> = MutableLiveData(
        linkedSetOf()
    )

    // Filter data set fields
    val countriesList: MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Country>> = MutableLiveData()
    var gendersList: MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Gender>> = MutableLiveData()
    var paymentTypesList: MutableLiveData<List<FiltersAndConfigsPO.CastingFilters.PaymentType>> = MutableLiveData()

    val onSearchClicked: MutableLiveData<Event<Boolean?>> = MutableLiveData()

    val onResetViewsClicked: MutableLiveData<Event<Boolean?>> = MutableLiveData()

    init {
        // The collector runs in viewModelScope for the whole life of the ViewModel.
        initCityTextInputChannel()
    }

    private fun initCityTextInputChannel() = viewModelScope.launch {
        // Only text that stays unchanged for 1000 ms reaches the geocoder, and each value that
        // does replaces the previous lookup.
        searchTextFlow.receiveAsFlow().debounce(1000).collect {
            // Waits until the previous lookup has finished cancelling, then launches the new one,
            // so only one lookup job is tracked at a time.
            findLocationJob?.cancelAndJoin()
            findLocationJob = findNearestLocation(it)
        }
    }

    // Geocode the search text, appending the selected country name when there is one
    private fun findNearestLocation(searchText: String) = viewModelScope.launch {
        // Asks for at most 3 matches on the IO dispatcher; for example, text "Par" with country
        // "France" is sent as "Par, France", and with no country name just "Par".
        val locationFlow = flow {
            // A geocoder failure emits nothing and clears the searched address instead; onStart
            // and onCompletion switch the progress bar on and off around the lookup, including
            // when it is cancelled.
            runCatching {
                emit(
                    geoCoder.getFromLocationName(
                        if (selectedCountry.isNotNull() && !selectedCountry.value?.name.isNullOrEmpty()) "$searchText, ${selectedCountry.value?.name}"
                        else searchText, 3
                    )
                )
            }.onFailure {
                // postValue, because this block runs on the IO dispatcher.
                searchedAddressGeoCoder.postValue(null)
            }
        }.flowOn(Dispatchers.IO).onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }.flowOn(Dispatchers.Main)

        locationFlow.collect {
            // Collected in viewModelScope, so a direct value assignment works here; an empty or
            // null result list gives null.
            searchedAddressGeoCoder.value = it?.firstOrNull()
        }
    }

    fun setSelectedCountry(country: FiltersAndConfigsPO.ModelFilters.Country?) {
        selectedCountry.value = country
    }

    fun setSelectedCity(address: Address?) {
        selectedCityAddress.value = address
    }

    fun setGeocodeSearchedAddress(address: Address?) {
        searchedAddressGeoCoder.value = address
    }

    fun resetCountryRelatedFields() {
        // The dependent search result and city are cleared before the country itself.
        setGeocodeSearchedAddress(null)
        setSelectedCity(null)
        setSelectedCountry(null)
    }

    // Send non-empty search text to the debounced search channel
    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        // Null or empty text is ignored, so clearing the field starts no lookup and the last
        // result stays.
        if (!searchText.isNullOrEmpty()) {
            searchTextFlow.send(searchText)
        }
    }

    // Get Genders from filter data set
    fun getGenders() = viewModelScope.launch {
        // Uses the stored genders first; when they are null or empty it fetches configurations,
        // saves them and reads the genders again. An Error posts an error event, a Success with
        // null data leaves the list as it was, and any other result is ignored.
        val gendersFromFilterSet = configsRepository.getGenders()
        if (!gendersFromFilterSet.isNullOrEmpty()) gendersList.value = gendersFromFilterSet
        else {
            configsRepository.fetchConfigurations()
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { netResult ->

                    when (netResult) {
                        is NetResult.Success -> {
                            netResult.data?.let { configResponse ->
                                configsRepository.saveFiltersAndConfigs(configResponse)
                                gendersList.value = configsRepository.getGenders()
                            }
                        }

                        is NetResult.Error -> {
                            errorMessageLiveData.postValue(netResult.asEvent())
                        }

                        else -> {}
                    }
                }
        }
    }

    // Get Countries from filter data set
    fun getCountries() = viewModelScope.launch {
        // Same cache-first pattern as getGenders; with an empty cache, each of the three getters
        // starts its own configuration fetch.
        val countriesFromFilterSet = configsRepository.getCountries()

        if (!countriesFromFilterSet.isNullOrEmpty()) countriesList.value = countriesFromFilterSet
        else {
            configsRepository.fetchConfigurations()
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { netResult ->

                    when (netResult) {
                        is NetResult.Success -> {
                            netResult.data?.let { configResponse ->
                                configsRepository.saveFiltersAndConfigs(configResponse)
                                countriesList.value = configsRepository.getCountries()
                            }
                        }

                        is NetResult.Error -> {
                            errorMessageLiveData.postValue(netResult.asEvent())
                        }

                        else -> {}
                    }
                }
        }
    }

    // Get Payment Types from filter data set
    fun getPaymentTypes() = viewModelScope.launch {
        // Same cache-first pattern for payment types, and the progress bar is shown only while the
        // network fetch runs.
        val paymentTypesFromFilterDataSet = configsRepository.getPaymentTypes()

        if (!paymentTypesFromFilterDataSet.isNullOrEmpty()) paymentTypesList.value =
            paymentTypesFromFilterDataSet
        else {
            configsRepository.fetchConfigurations()
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { netResult ->

                    when (netResult) {
                        is NetResult.Success -> {
                            netResult.data?.let { configResponse ->
                                configsRepository.saveFiltersAndConfigs(configResponse)
                                paymentTypesList.value = configsRepository.getPaymentTypes()
                            }
                        }

                        is NetResult.Error -> {
                            errorMessageLiveData.postValue(netResult.asEvent())
                        }

                        else -> {}
                    }
                }
        }
    }

    // add to the selected payment types
    fun addPaymentTypes(paymentType: FiltersAndConfigsPO.CastingFilters.PaymentType) {
        // The set keeps insertion order and ignores a duplicate add; assigning the same instance
        // back still notifies observers.
        selectedPaymentTypes.value?.let {
            it.add(paymentType)
            selectedPaymentTypes.value = it
        }
    }

    // remove from the selected payment types
    fun removePaymentTypes(paymentType: FiltersAndConfigsPO.CastingFilters.PaymentType) {
        // Removing a type that is not in the set changes nothing, but observers are still
        // notified.
        selectedPaymentTypes.value?.let {
            it.remove(paymentType)
            selectedPaymentTypes.value = it
        }
    }

    // clear all selected objects
    fun clearPaymentTypesSelections() {
        selectedPaymentTypes.value?.clear()
        // Assigning the cleared set back to itself triggers observers, which clear() alone would
        // not do.
        selectedPaymentTypes.value = selectedPaymentTypes.value
    }

    // set selected gender object
    fun selectGender(buttonText: String) {
        // Matches the button text against each gender's value; with no match, or no list loaded
        // yet, the selection becomes null.
        selectedGender.value = gendersList.value?.firstOrNull { it.value == buttonText }
    }

    // save selected filters
    fun saveSelectedFilters() {
        // Copies the current selections into the cached PO and persists it. The city comes from
        // the address locality, and latitude and longitude are narrowed from Double to Float; with
        // no city chosen all three become null.
        castingFiltersPO.apply {
            selectedCity = selectedCityAddress.value?.locality
            selectedCountry = this@CastingsFilterAndSortViewModel.selectedCountry.value
            selectedLatitude = selectedCityAddress.value?.latitude?.toFloat()
            selectedLongitude = selectedCityAddress.value?.longitude?.toFloat()
            selectedGender = this@CastingsFilterAndSortViewModel.selectedGender.value
            // A copy is stored so later edits to the live selection set do not change the saved
            // PO.
            selectedPaymentTypes = this@CastingsFilterAndSortViewModel.selectedPaymentTypes.value?.let { LinkedHashSet(it) }
            saveCastingFilterPO()
        }
    }

    // persist casting Filter PO
    fun saveCastingFilterPO() {
        // Persists the in-memory instance, including any changes made to it since it was loaded.
        configsRepository.saveCastingFilter(castingFiltersPO)
    }

    // set casting Filter PO into live data
    fun setCastingFilterLiveData(po: CastingFiltersPO?) {
        // Wrapping the PO in an Event lets observers handle it only once.
        castingFiltersPOLiveData.value = Event(po)
    }

    // reset the filter
    fun resetFilter() {
        // Observers first get a null filter, then the cached PO is reset and a default PO is
        // saved. onSearchClicked then saves again from whatever the selection LiveData hold at
        // that moment.
        castingFiltersPOLiveData.value = Event(null)
        castingFiltersPO.reset()
        configsRepository.saveCastingFilter(
            CastingFiltersPO()
        )
        onResetViewsClicked.value = true.asEvent()
        onSearchClicked()
    }

    // search and save filter
    fun onSearchClicked() {
        // The filter is saved before the event fires, so observers that read the repository see
        // the new values.
        saveSelectedFilters()
        onSearchClicked.value = true.asEvent()
    }
}
