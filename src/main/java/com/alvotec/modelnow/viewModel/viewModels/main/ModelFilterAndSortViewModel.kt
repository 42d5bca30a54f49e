/*
 * Holds the model-feed filter selections as state flows seeded from ModelsFilterManager, lets the
 * UI change them, and writes them all back to the manager when search is clicked. City text goes
 * through a conflated channel, is deduplicated and debounced, and is then geocoded on the IO
 * dispatcher into a FilterLocation in locationState. Each new lookup cancels the one still
 * running. initViewModel has to be called to set configExists, and it fetches configurations from
 * the repository when none are stored. The option lists are read lazily from ConfigsRepository,
 * and height and age ranges arrive as float index pairs into those lists.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Age
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Country
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Discipline
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Ethnicity
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Hair
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Height
import com.alvotec.modelnow.models.preference.ModelFiltersPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.view.main.modelsFeed.ModelsFilterManager
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ModelFilterAndSortViewModel(
    private val configsRepository: ConfigsRepository,
    private val geoCoder : Geocoder,
    private val modelsFilterManager: ModelsFilterManager
) : BaseViewModel() {

    /**
     * Stays false until initViewModel finds stored configs or a fetch succeeds; a failed fetch
     * emits false again.
     */
    private val _configExists : MutableStateFlow<Boolean> = MutableStateFlow(false)
    val configExists = _configExists.asStateFlow()

    /**
     * The initial city, country, radius and coordinates come from the saved ModelFiltersPO.
     */
    private val _locationState = MutableStateFlow(
        FilterLocation.build(modelsFilterManager.getModelFiltersPO() , true)
    )
    val locationState = _locationState.asStateFlow()

    // channel for city text inputs
    private val searchTextFlow : Channel<String> = Channel(Channel.CONFLATED)

    // the lookup that is still running, cancelled when a newer one starts
    private var lookupJob : Job? = null

    private val _selectedGender = MutableStateFlow(modelsFilterManager.getGenderFromPreferences())
    val selectedGender = _selectedGender.asStateFlow()

    private val _selectedEthnicities = MutableStateFlow(modelsFilterManager.getEthnicitiesFromPreferences())
    val selectedEthnicities = _selectedEthnicities.asStateFlow()

    private val _selectedDisciplines = MutableStateFlow(modelsFilterManager.getDisciplinesFromPreferences())
    val selectedDisciplines = _selectedDisciplines.asStateFlow()

    private val _selectedHairColors = MutableStateFlow(modelsFilterManager.getHairsFromPreferences())
    val selectedHairColors = _selectedHairColors.asStateFlow()

    private val _selectedHeights = MutableStateFlow(modelsFilterManager.getHeightsFromPreferences())
    val selectedHeights = _selectedHeights.asStateFlow()

    private val _selectedAges = MutableStateFlow(modelsFilterManager.getAgesFromPreferences())
    val selectedAges = _selectedAges.asStateFlow()

    val genders by lazy { configsRepository.getGenders() }
    val countries by lazy { configsRepository.getCountries() }
    val ethnicities by lazy { configsRepository.getEthnicityList() }
    val disciplines by lazy { configsRepository.getDisciplines() }
    val heights by lazy { configsRepository.getHeights() }
    val ages by lazy { configsRepository.getAges() }
    val hairColors by lazy { configsRepository.getHairColors() }

    val onSearchClicked = MutableLiveData<Event<Boolean>>()
    val onResetViewsClicked = MutableLiveData<Event<Boolean>>()

    init {
        initCityTextInputChannel()
    }

    fun initViewModel(){

        val configs = configsRepository.getConfigObject()
        if(configs != null){
            _configExists.tryEmit(true)
        }else{
            // if there are no configurations then we need to fetch them
            getConfigurations()
        }
    }

    /**
     * distinctUntilChanged drops a repeat of the same text, and debounce passes only text that
     * stays unchanged for 1000 ms. For example, typing "Par" and then "Paris" within a second
     * looks up only "Paris". The collector lives as long as viewModelScope.
     */
    private fun initCityTextInputChannel() = viewModelScope.launch{
        searchTextFlow.receiveAsFlow()
            .distinctUntilChanged()
            .debounce(1000L)
            .collect {
                // here we're trying to find location and when we get a result we will emit them to the _locationState flow
                lookupJob?.cancel()
                // The earlier job is cancelled before the new one is launched, so a slow stale
                // result cannot overwrite the location of newer text.
                lookupJob = findNearestLocation(it)
            }
    }

    /**
     * The inner flow emits the geocoder's list, which may be null, at most one result. flowOn
     * moves the geocoding to IO, while the collect below runs in the launching context. The
     * progress bar is shown for the whole lookup.
     */
    private fun findNearestLocation(searchText : String) = viewModelScope.launch{
        flow{
            val geoCodeResult = kotlin.runCatching {
                emit(geoCoder.getFromLocationName(searchText , 1))
            }
            // A CancellationException is excluded so a lookup cancelled by newer text does not
            // clear the city.
            if(geoCodeResult.isFailure && geoCodeResult.exceptionOrNull() !is CancellationException){ // if we fail to find a match then we unset city
                updateLocation(FilterLocation(
                    _locationState.value.country,
                    showCityError = false,
                    radius = _locationState.value.radius
                ))
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                progressBarState(false)
            }
            .collect{
                // Used when the geocoder gives a null or empty list: the city and coordinates are
                // cleared, the country and radius are kept, and showCityError is true only for
                // non-empty text.
                var filterLocation = FilterLocation(
                    _locationState.value.country,null,
                    showCityError = searchText.isNotEmpty(),
                    radius = _locationState.value.radius
                )

                // On a match, the country comes from the address's ISO code, and the city is the
                // locality, which can be null. Coordinates become Float or null if conversion
                // throws, and the radius is always carried over.
                if(it != null){
                    val address = it.firstOrNull()
                    if(address != null){
                        val country = findCountryByCode(address.countryCode)
                        filterLocation = FilterLocation(
                            country,
                            address.locality,
                            false,
                            runCatching {address.latitude.toFloat()}.getOrNull(),
                            runCatching {address.longitude.toFloat()}.getOrNull(),
                            _locationState.value.radius
                        )
                    }
                }

                updateLocation(filterLocation)
            }

    }

    /**
     * Linear scan over the configured countries. With no match it returns null, so the location's
     * country is cleared even when the geocoder found an address.
     */
    private fun findCountryByCode(code : String) : Country? {
        for (c in countries){
            if(c.iso == code){
                return c
            }
        }
        return null
    }

    /**
     * Public as well, so the UI can replace the whole location, e.g. to change the radius, without
     * a geocoder lookup.
     */
    fun updateLocation(location: FilterLocation)  = viewModelScope.launch {
        _locationState.emit(location)
    }

    /**
     * Null text is sent as an empty string. If a lookup for it ends with an empty or null result,
     * showCityError is false because the text is empty.
     */
    fun processSearchInput(searchText : String?) = viewModelScope.launch {
        searchTextFlow.send(searchText ?: "")
    }

    /**
     * A Success with non-null data is saved before configExists becomes true. A Success with null
     * data changes nothing. An Error posts its message and sets configExists to false.
     */
    private fun getConfigurations() = viewModelScope.launch {
        configsRepository.fetchConfigurations()
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                progressBarState(false)
            }
            .collect{
                if(it is NetResult.Success){
                    it.data?.let {
                        configsRepository.saveFiltersAndConfigs(it)
                        _configExists.emit(true)
                    }
                }

                if(it is NetResult.Error){
                    errorMessageLiveData.postValue(it.asEvent())
                    _configExists.emit(false)
                }
        }
    }
    /*………………………………………………………………………………… Profile Filters  ………………………………………………………………………*/

    // services
    private fun findHeight(index : Int) : Height{
        // The index comes from a slider position. An index outside the list throws
        // IndexOutOfBoundsException.
        return heights[index]
    }

    /**
     * Matches by value rather than identity. With no match, indexOf is asked for null, which gives
     * -1 unless the list holds a null.
     */
    fun findHeightIndex(height: Height) : Int{
        val height = heights.firstOrNull { height.value == it.value }
        return heights.indexOf(height)
    }

    private fun findAge(index : Int) : Age{
        return ages[index]
    }

    fun findAgeIndex(age : Age) : Int{
        // Values are compared after toInt, so two ages whose values convert to the same integer
        // count as equal.
        val age = ages.firstOrNull { age.value.toInt() == it.value.toInt() }
        return ages.indexOf(age)
    }

    /**
     * Slider floats are truncated to list indices, e.g. (2.0, 5.0) selects heights[2] to
     * heights[5]. Null clears the range.
     */
    fun setSelectedHeight(pairHeight: Pair<Float, Float>?){
        pairHeight?.let {
            _selectedHeights.value = Pair(
             findHeight(it.first.toInt()),
             findHeight(it.second.toInt())
            )
        } ?: run {
            _selectedHeights.value = null
        }
    }

    /**
     * Same mapping as heights, over the age list. Null clears the selection.
     */
    fun setSelectedAge(pairAge : Pair<Float, Float>?){
        pairAge?.let {
            _selectedAges.value = Pair(
                findAge(it.first.toInt()),
                findAge(it.second.toInt())
            )
        } ?: run {
            _selectedAges.value = null
        }
    }

    fun addEthnicity(ethnicity: Ethnicity){
       // A new LinkedHashSet is built each time, so the StateFlow receives a new value and
       // insertion order is kept. Adding an ethnicity already present yields an equal set, which
       // StateFlow does not re-emit.
       LinkedHashSet(_selectedEthnicities.value).apply {
           add(ethnicity)
       }.also {
           _selectedEthnicities.value = it
       }

    }

    /**
     * Removing null or an absent entry leaves an equal set, so collectors see no change.
     */
    fun removeEthnicity(ethnicity: Ethnicity?){
        LinkedHashSet(_selectedEthnicities.value).apply {
            remove(ethnicity)
        }.also {
            _selectedEthnicities.value = it
        }
    }

    fun clearEthnicitySelections(){
        // Clearing an already empty set also produces no emission.
        _selectedEthnicities.value = LinkedHashSet(_selectedEthnicities.value).apply { clear() }
    }

    /**
     * Same copy-and-add pattern as ethnicities; a duplicate discipline causes no emission.
     */
    fun setDisciplines(discipline: Discipline){
        LinkedHashSet(_selectedDisciplines.value).apply {
            add(discipline)
        }.also {
            _selectedDisciplines.value = it
        }
    }

    fun removeDisciplines(discipline: Discipline?){
        LinkedHashSet(_selectedDisciplines.value).apply {
            remove(discipline)
        }.also {
            _selectedDisciplines.value = it
        }
    }

    fun clearDisciplinesSelections(){
        _selectedDisciplines.value = LinkedHashSet(_selectedDisciplines.value).apply {
            clear()
        }
    }

    /**
     * Same copy-and-add pattern; adding an existing hair colour causes no emission.
     */
    fun setHairColor(hairColor: Hair){
        LinkedHashSet(_selectedHairColors.value).apply {
            add(hairColor)
        }.also {
            _selectedHairColors.value = it
        }
    }

    fun removeHairColor(hairColor: Hair?){
        LinkedHashSet(_selectedHairColors.value).apply {
            remove(hairColor)
        }.also {
            _selectedHairColors.value = it
        }
    }

    fun clearHairColorSelections(){
        _selectedHairColors.value = LinkedHashSet(_selectedHairColors.value).apply {
            clear()
        }
    }

    /**
     * Matched by display text against the configured genders. Text with no match sets the gender
     * to null.
     */
    fun selectGender(buttonText: String){
        _selectedGender.value = genders.firstOrNull {
            it.value == buttonText
        }
    }


    /**
     * Loads the stored filters, overwrites every selection field from the current flows, and saves
     * the object back in a coroutine on viewModelScope. Fields not listed here keep their stored
     * values.
     */
    private fun saveSelectedFilters() = viewModelScope.launch {
        val modelFiltersPO = modelsFilterManager.getModelFiltersPO()

        modelFiltersPO.selectedEthnicities = _selectedEthnicities.value
        modelFiltersPO.selectedAges = _selectedAges.value
        modelFiltersPO.selectedCity = _locationState.value.city
        modelFiltersPO.selectedCountry = _locationState.value.country
        modelFiltersPO.selectedRadius = _locationState.value.radius
        modelFiltersPO.selectedDisciplines = _selectedDisciplines.value
        modelFiltersPO.selectedGender = _selectedGender.value
        modelFiltersPO.selectedHairColors = _selectedHairColors.value
        modelFiltersPO.selectedHeights = _selectedHeights.value
        modelFiltersPO.selectedLatitude = _locationState.value.latitude
        modelFiltersPO.selectedLongitude = _locationState.value.longitude

        modelsFilterManager.saveModelFilter(modelFiltersPO)
    }


    /**
     * Saves a default ModelFiltersPO and then signals the view through onResetViewsClicked. This
     * view model's selection flows keep their current values.
     */
    fun resetFilter() = modelsFilterManager.saveModelFilter(ModelFiltersPO())
        .also { onResetViewsClicked.value = true.asEvent() }



    /**
     * Shares its name with the LiveData field. It starts the save and then posts the event.
     */
    fun onSearchClicked() {
        saveSelectedFilters()
        onSearchClicked.value = true.asEvent()
    }

}
