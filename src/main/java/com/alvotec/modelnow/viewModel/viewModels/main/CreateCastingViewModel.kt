package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import android.location.Geocoder
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.network.responses.CreateCastingResponse
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.useCase.CreateCastingImageObject
import com.alvotec.modelnow.models.useCase.CreateCastingObject
import com.alvotec.modelnow.models.useCase.build
import com.alvotec.modelnow.utils.Continent
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import java.util.Date
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CreateCastingViewModel(
    private val configsRepository: ConfigsRepository,
    private val userRepository: UserRepository,
    private val castingRepository: CastingRepository,
    private val geoCoder: Geocoder,
) : BaseViewModel() {
    /**
     * newCastingObject collects the input from all three pages until the casting is published.
     */
    val castingPublished: MutableLiveData<Event<CreateCastingResponse>> = MutableLiveData()
    val newCastingObject: CreateCastingObject = CreateCastingObject()
    val onFabClicked = MutableLiveData<Event<CreateCastingPages>>()
    val onBackClicked = MutableLiveData<Event<CreateCastingPages>>()
    /**
     * Capacity -1 is Channel.CONFLATED: only the latest unread text is kept and send never
     * suspends, so fast typing just replaces the pending value.
     */
    private val searchTextFlow = Channel<String>(-1)
    val searchedAddressGeoCoder = MutableLiveData<Address?>()
    var selectedGender = MutableLiveData<FiltersAndConfigsPO.ModelFilters.Gender?>()
    val selectedHeights =
        MutableLiveData<Pair<FiltersAndConfigsPO.ModelFilters.Height?, FiltersAndConfigsPO.ModelFilters.Height?>>()
    val selectedAges =
        MutableLiveData<Pair<FiltersAndConfigsPO.ModelFilters.Age?, FiltersAndConfigsPO.ModelFilters.Age?>>()
    val selectedEthnicities =
        MutableLiveData<LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Ethnicity>>(LinkedHashSet())
    val selectedCastingDate =
        MutableLiveData<Event<Date>>()
    val selectedCountry = MutableLiveData<FiltersAndConfigsPO.ModelFilters.Country?>()
    val selectedCityAddress = MutableLiveData<Address?>()
    val selectedContinent = MutableLiveData<Continent?>()
    val selectedWorldwide = MutableLiveData<Boolean>()
    val configsPOFetched = MutableLiveData<Event<Boolean>>()
    val countriesList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Country>?>()
    var gendersList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Gender>?>()
    val ethnicityList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Ethnicity>?>()
    val heightsList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Height>?>()
    val ageList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Age>?>()
    val paymentTypesList =
        MutableLiveData<List<FiltersAndConfigsPO.CastingFilters.PaymentType>?>()
    var imagesToUpload: List<CreateCastingImageObject> = emptyList()
    val imagesUploadedLiveData = MutableLiveData<Event<Boolean>>()


    init {
        initCityTextInputChannel()
    }

    // City search input is debounced before geocoding
    private fun initCityTextInputChannel() = viewModelScope.launch {
        // Only text left unchanged for one second is handled. Empty text clears the location
        // fields without calling the geocoder.
        searchTextFlow.receiveAsFlow().debounce(1000L).collect { searchText ->
            if (searchText.isEmpty()) {
                resetCountryRelatedFields()
            } else {
                findNearestLocation(searchText)
            }
        }
    }

    fun getConfigurations() = viewModelScope.launch {
        configsRepository.fetchConfigurations().flowOn(Dispatchers.IO).onStart {
            _isLoadingLiveData.postValue(true.asEvent())
        }.onCompletion {
            _isLoadingLiveData.postValue(false.asEvent())
            getGenders()
            getEthnicityList()
            getHeights()
            getAges()
            getPaymentTypes()
        }.collect { result ->
            result.onSuccess {
                if (it.payload.success) {
                    configsRepository.persistConfigurations(it.payload.modelFilters)
                } else {
                    _exceptionLiveData.postValue(parseExceptionFromErrorData(it.payload.error).asEvent())
                }
            }.onFailure {
                _exceptionLiveData.postValue(it.asEvent())
            }
        }
    }


    private fun findNearestLocation(searchText: String?) = viewModelScope.launch {
        // Reset first so a lookup that finds nothing leaves no country or city from an earlier
        // search.
        resetCountryRelatedFields()
        if (searchText.isNullOrEmpty()) return@launch
        val location = geoCoder.getFromLocationName(searchText, 1)?.firstOrNull() ?: return@launch
        setGeocodeSearchedAddress(location)
        // The country is matched to the loaded list by ISO code, ignoring case. If countriesList
        // is not loaded or has no match, the country stays null.
        setSelectedCountry(countriesList.value?.find { it.code.equals(location.countryCode, ignoreCase = true) })
    }

    fun setSelectedWorldwide(isSelected: Boolean) {
        newCastingObject.isWorldwide = isSelected
        selectedWorldwide.value = isSelected
    }

    fun setSelectedContinent(continent: Continent?) {
        newCastingObject.continent = continent
        selectedContinent.value = continent
    }

    fun setSelectedCountry(country: FiltersAndConfigsPO.ModelFilters.Country?) {
        newCastingObject.country = country
        this.selectedCountry.value = country
    }

    fun setSelectedCity(address: Address?) {
        newCastingObject.city = address
        this.selectedCityAddress.value = address
    }

    fun setGeocodeSearchedAddress(address: Address?) {
        searchedAddressGeoCoder.value = address
    }

    fun resetCountryRelatedFields() {
        setGeocodeSearchedAddress(null)
        setSelectedCity(null)
        setSelectedCountry(null)
    }

    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        // A null input becomes an empty string, so clearing the field also resets the country,
        // city and searched address.
        searchTextFlow.send(searchText.orEmpty())
    }

    /**
     * Empty or null repository data is skipped, so the LiveData keeps its previous list rather
     * than being cleared.
     */
    fun getGenders() = viewModelScope.launch {
        val genders = configsRepository.genders
        if (!genders.isNullOrEmpty())
            gendersList.value = genders
    }

    fun getCountries() = viewModelScope.launch {
        val countries = configsRepository.countries
        if (!countries.isNullOrEmpty())
            countriesList.value = countries
    }

    fun getEthnicityList() = viewModelScope.launch {
        val ethnicities = configsRepository.ethnicityList
        if (!ethnicities.isNullOrEmpty())
            ethnicityList.value = ethnicities
    }

    fun getHeights() = viewModelScope.launch {
        val heights = configsRepository.heights
        if (!heights.isNullOrEmpty())
            heightsList.value = heights
    }

    fun getAges() = viewModelScope.launch {
        val ages = configsRepository.ages
        if (!ages.isNullOrEmpty())
            ageList.value = ages
    }

    fun getPaymentTypes() = viewModelScope.launch {
        val paymentTypes = configsRepository.paymentTypes
        if (!paymentTypes.isNullOrEmpty())
            paymentTypesList.value = paymentTypes
    }


    private fun findHeight(index: Int): FiltersAndConfigsPO.ModelFilters.Height? {
        return heightsList.value?.getOrNull(index)
    }

    private fun findAge(index: Int): FiltersAndConfigsPO.ModelFilters.Age? {
        return ageList.value?.getOrNull(index)
    }

    /**
     * Slider floats are truncated to indices into heightsList. For example, (2.0f, 5.0f) selects
     * heightsList[2] and heightsList[5] and stores their keys as Ints. An out-of-range index gives
     * null for that bound.
     */
    fun setSelectedHeight(pairHeight: Pair<Float, Float>) {
        val first = findHeight(pairHeight.first.toInt())
        val second = findHeight(pairHeight.second.toInt())
        selectedHeights.value = Pair(first, second)
        // Preferences are created on first use. Height, age, gender and ethnicity all write into
        // this one shared instance.
        if (newCastingObject.preferences == null) newCastingObject.preferences =
            CreateCastingObject.Preferences()
        newCastingObject.preferences?.heightRange =
            Pair(selectedHeights.value?.first?.key?.toInt(), selectedHeights.value?.second?.key?.toInt())
    }

    fun setSelectedAge(pairAge: Pair<Float, Float>) {
        val first = findAge(pairAge.first.toInt())
        val second = findAge(pairAge.second.toInt())
        selectedAges.value = Pair(first, second)
        if (newCastingObject.preferences == null) newCastingObject.preferences =
            CreateCastingObject.Preferences()
        newCastingObject.preferences?.agesRange =
            Pair(selectedAges.value?.first?.key?.toInt(), selectedAges.value?.second?.key?.toInt())
    }

    fun addEthnicity(ethnicity: FiltersAndConfigsPO.ModelFilters.Ethnicity) {
        // The set is changed in place and then reassigned, because LiveData only notifies
        // observers when value is set. LinkedHashSet ignores duplicates and keeps insertion order.
        selectedEthnicities.value?.let { ethnicitySet ->
            ethnicitySet.add(ethnicity)
            selectedEthnicities.value = ethnicitySet
        }
    }

    fun removeEthnicity(ethnicity: FiltersAndConfigsPO.ModelFilters.Ethnicity) {
        selectedEthnicities.value?.let { ethnicitySet ->
            ethnicitySet.remove(ethnicity)
            selectedEthnicities.value = ethnicitySet
        }
    }

    fun clearEthnicitySelections() {
        selectedEthnicities.value?.clear()
        // Setting the same cleared instance again forces observers to refresh.
        selectedEthnicities.value = selectedEthnicities.value
    }

    fun selectGender(buttonText: String) {
        val value = gendersList.value?.firstOrNull { it.value == buttonText }
        selectedGender.value = value
        if (newCastingObject.preferences == null) newCastingObject.preferences =
            CreateCastingObject.Preferences()
        // When no label matches the button text, every gender key is sent. If gendersList is not
        // loaded, genders becomes null.
        if (value == null)
            newCastingObject.preferences?.genders = gendersList.value?.map { it.key }
        else
            newCastingObject.preferences?.genders = listOf(value.key)
    }

    fun onFabClicked(castingPage: CreateCastingPages) {
        onFabClicked.value = castingPage.asEvent()
    }

    /**
     * Title and description are required, plus at least one location scope: a country, a continent
     * or worldwide.
     */
    fun areInfoRequiredFieldsFilled(): Boolean {
        return !newCastingObject.title.isNullOrEmpty()
                && !newCastingObject.description.isNullOrEmpty()
                && (newCastingObject.country != null
                || newCastingObject.continent != null
                || newCastingObject.isWorldwide)
    }

    fun areImagesRequiredFieldsFilled(): Boolean {
        return !newCastingObject.paymentType.isNullOrEmpty()
                && newCastingObject.castingEndDate != null
                && !newCastingObject.paymentDescription.isNullOrEmpty()
    }

    fun setTitle(title: String?) {
        this.newCastingObject.title = title
    }

    fun setDescription(description: String?) {
        this.newCastingObject.description = description
    }

    fun setPaymentDescription(paymentDescription: String?) {
        newCastingObject.paymentDescription = paymentDescription
    }

    fun setPaymentType(paymentTypeId: String?) {
        newCastingObject.paymentType = paymentTypeId
    }

    fun setCastingImages(finalImagesFiltered: List<CreateCastingImageObject>) {
        this.imagesToUpload = finalImagesFiltered
    }


    /**
     * Every child must be a Chip whose tag is an Int, otherwise the casts throw. These ids are
     * read from the chips, separately from the selectedEthnicities LiveData.
     */
    fun collectSelectedEthnicities(chipGroup: ChipGroup) {
        val selectedEthnicities =
            chipGroup.children.filter { (it as Chip).isChecked }
                .map { it.tag as Int }.toList()
        if (newCastingObject.preferences == null) newCastingObject.preferences =
            CreateCastingObject.Preferences()
        newCastingObject.preferences?.ethnicityIds = selectedEthnicities
    }

    fun setCastingSelectedDate(date: Date) {
        newCastingObject.castingEndDate = date
        selectedCastingDate.value = date.asEvent()
    }

    /**
     * The casting is built from the argument, which may differ from newCastingObject.
     */
    fun publishCasting(castingObject: CreateCastingObject) = viewModelScope.launch {
        val request = castingObject.build()
        // flowOn moves only the upstream request to IO. collect still runs on the main thread,
        // which is why setValue is used below.
        castingRepository.postCasting(request).flowOn(Dispatchers.IO)
            .onStart {
                _isLoadingLiveData.postValue(true.asEvent())
            }
            .onCompletion {
                _isLoadingLiveData.postValue(false.asEvent())
            }.collect { result ->
                result.onSuccess {
                    if (it.payload.success) {
                        castingPublished.value = it.payload.asEvent()
                    } else {
                        _exceptionLiveData.postValue(parseExceptionFromErrorData(it.payload.error).asEvent())
                    }
                }.onFailure {
                    _exceptionLiveData.postValue(it.asEvent())
                }
            }
    }

    fun uploadCastingImages(imagesToUpload: List<CreateCastingImageObject>) = viewModelScope.launch {
        castingRepository.uploadCastingImages(
            imagesToUpload,
            newCastingObject.title?.replace(" ", "_").orEmpty()
        ).onCollect(
            onSuccess = {
                imagesUploadedLiveData.value = true.asEvent()
            },
            onFailure = {
                _exceptionLiveData.postValue(parseExceptionFromErrorData(it)?.asEvent())
            },
            onStarted = {

            },
            onLoading = {

            }
        )
    }

    fun shouldShowInvitationText(): Boolean {
        // Both flags must be true. A missing user or member gives false.
        return userRepository.signedInUser?.member?.isApproved == true
                && userRepository.signedInUser?.member?.isModeratedToCreateCastings == true
    }

    /**
     * These are the pages sent through onFabClicked and onBackClicked.
     */
    enum class CreateCastingPages {
        INFO, PREFERENCES, IMAGES
    }

}
