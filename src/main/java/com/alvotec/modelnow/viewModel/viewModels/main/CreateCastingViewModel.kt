/*
 * Holds the state of a multi-page form for creating a casting and turns it into geocoder and
 * network calls. Each setter writes the user's choice into the shared newCastingObject draft,
 * which the validation methods read, and usually also into a LiveData the screens observe.
 * getConfigurations saves the fetched configuration, and the get* loaders then read lists back
 * from ConfigsRepository; the height and age sliders index into those lists. City text passes
 * through a conflated channel and a one-second debounce to the Geocoder, narrowed by the chosen
 * country. uploadCastingImages stores the returned image ids on the draft, and publishCasting
 * posts whichever CreateCastingObject it is given, with the progress bar shown around each call.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import android.location.Geocoder
import android.net.Uri
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonObject
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.CreateCastingResponse
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.useCase.CreateCastingImageObject
import com.alvotec.modelnow.models.useCase.CreateCastingObject
import com.alvotec.modelnow.models.useCase.build
import com.alvotec.modelnow.utils.Continent
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.getAppContext
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import java.io.InputStream
import java.util.Date
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CreateCastingViewModel(
    private val configsRepository: ConfigsRepository,
    private val userRepository: UserRepository,
    private val castingRepository: CastingRepository,
    private val geoCoder: Geocoder,
) : BaseViewModel() {
    val castingPublished: MutableLiveData<Event<CreateCastingResponse>> = MutableLiveData()
    /**
     * A single draft shared by every page; it is a val, so setters change its fields rather than
     * replacing it.
     */
    val newCastingObject: CreateCastingObject = CreateCastingObject()
    val onFabClicked = MutableLiveData<Event<CreateCastingPages>>()
    val onBackClicked = MutableLiveData<Event<CreateCastingPages>>()
    /**
     * Capacity -1 is Channel.CONFLATED: a new text overwrites one not yet taken, so send never
     * suspends and only the latest text reaches the debounce.
     */
    private val searchTextFlow = Channel<String>(-1)
    val searchedAddressGeoCoder = MutableLiveData<Address?>()
    var selectedGender = MutableLiveData<FiltersAndConfigsPO.ModelFilters.Gender?>()
    val selectedHeights =
        MutableLiveData<Pair<FiltersAndConfigsPO.ModelFilters.Height?, FiltersAndConfigsPO.ModelFilters.Height?>>()
    val selectedAges =
        MutableLiveData<Pair<FiltersAndConfigsPO.ModelFilters.Age?, FiltersAndConfigsPO.ModelFilters.Age?>>()
    /**
     * Starts as an empty set so addEthnicity and removeEthnicity always find a value to mutate;
     * LinkedHashSet keeps insertion order and ignores duplicates.
     */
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
    /**
     * Only stored by setCastingImages; uploadCastingImages works on the list passed to it instead.
     */
    var imagesToUpload: List<CreateCastingImageObject> = emptyList()
    val imagesUploadedLiveData = MutableLiveData<Event<Boolean>>()


    /**
     * The city-search collector starts at construction and runs for the lifetime of
     * viewModelScope.
     */
    init {
        initCityTextInputChannel()
    }

    // City search input is debounced before geocoding
    private fun initCityTextInputChannel() = viewModelScope.launch {
        // Only text left unchanged for one second is handled.
        searchTextFlow.receiveAsFlow().debounce(1000L).collect(CityInputCollector(this@CreateCastingViewModel))
    }

    private class CityInputCollector(
        private val model: CreateCastingViewModel
    ) :
        FlowCollector<String> {
        /**
         * Collection is sequential, so each debounced text finishes its lookup before the next one
         * is handled.
         */
        override suspend fun emit(value: String) {
            model.findNearestLocation(value)
        }
    }

    fun getConfigurations() = viewModelScope.launch {
        configsRepository.fetchConfigurations().flowOn(Dispatchers.IO)
            .onStart { configurationsStarted() }
            .onCompletion { configurationsFinished() }
            .collect(ConfigurationsResultCollector(this@CreateCastingViewModel))
    }

    private fun configurationsStarted() {
        progressBarState(true)
    }

    private fun configurationsFinished() {
        progressBarState(false)
    }

    private class ConfigurationsResultCollector(
        private val model: CreateCastingViewModel
    ) :
        FlowCollector<NetResult<JsonObject>> {
        override suspend fun emit(result: NetResult<JsonObject>) {
            if (result is NetResult.Success)
                // A success with null data does nothing, so configsPOFetched is not set in that
                // case.
                result.data?.let { configurations ->
                    model.configsRepository.saveFiltersAndConfigs(configurations)
                    // True only when the just-saved JSON can be read back as a config object.
                    model.configsPOFetched.value =
                        (model.configsRepository.getConfigObject() != null).asEvent()
                }
            if (result is NetResult.Error)
                // Errors are passed to errorMessageLiveData without touching configsPOFetched.
                model.errorMessageLiveData.postValue(result.asEvent())
        }
    }


    private suspend fun findNearestLocation(searchText: String) {
        // The first flowOn runs the blocking geocoder call on IO; the second puts onStart and
        // onCompletion on Main, while collection stays in the calling coroutine.
        flow {
            // Failures of the lookup (and of emitting its result) clear the searched address
            runCatching {
                emit(
                    geoCoder.getFromLocationName(
                        if (selectedCountry.isNotNull()) {
                            if (!selectedCountry.value?.name.isNullOrEmpty())
                                searchText + ", ${selectedCountry.value?.name}"
                            else searchText
                        } else searchText,
                        3
                    )
                )
            }.onFailure {
                searchedAddressGeoCoder.postValue(null)
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .flowOn(Dispatchers.Main)
            .collect(SearchedAddressCollector(this))
    }

    private class SearchedAddressCollector(
        private val model: CreateCastingViewModel
    ) :
        FlowCollector<List<Address>?> {
        override suspend fun emit(value: List<Address>?) {
            // Only the first match is kept; a null or empty result sets null, the same as a failed
            // lookup.
            model.searchedAddressGeoCoder.value = value?.firstOrNull()
        }
    }

    /**
     * Each location setter updates the draft and the matching LiveData together, so validation and
     * the UI see the same value.
     */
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

    /**
     * Clears the geocoder suggestion, then the city, then the country; with no country, the next
     * search no longer appends a country name.
     */
    fun resetCountryRelatedFields() {
        setGeocodeSearchedAddress(null)
        setSelectedCity(null)
        setSelectedCountry(null)
    }

    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        // Null or empty text is dropped, so clearing the field triggers no lookup.
        if (!searchText.isNullOrEmpty())
            searchTextFlow.send(searchText)
    }

    /**
     * Each loader leaves the previous list in place when the repository returns null or empty, so
     * a loaded list is never cleared.
     */
    fun getGenders() = viewModelScope.launch {
        val genders = configsRepository.getGenders()
        if (!genders.isNullOrEmpty())
            gendersList.value = genders
    }

    fun getCountries() = viewModelScope.launch {
        val countries = configsRepository.getCountries()
        if (!countries.isNullOrEmpty())
            countriesList.value = countries
    }

    fun getEthnicityList() = viewModelScope.launch {
        val ethnicities = configsRepository.getEthnicityList()
        if (!ethnicities.isNullOrEmpty())
            ethnicityList.value = ethnicities
    }

    fun getHeights() = viewModelScope.launch {
        val heights = configsRepository.getHeights()
        if (!heights.isNullOrEmpty())
            heightsList.value = heights
    }

    fun getAges() = viewModelScope.launch {
        val ages = configsRepository.getAges()
        if (!ages.isNullOrEmpty())
            ageList.value = ages
    }

    fun getPaymentTypes() = viewModelScope.launch {
        val paymentTypes = configsRepository.getPaymentTypes()
        if (!paymentTypes.isNullOrEmpty())
            paymentTypesList.value = paymentTypes
    }


    /**
     * A slider position indexes the loaded list; an index outside it, or a list not loaded yet,
     * gives null.
     */
    private fun findHeight(index: Int): FiltersAndConfigsPO.ModelFilters.Height? {
        return heightsList.value?.getOrNull(index)
    }

    private fun findAge(index: Int): FiltersAndConfigsPO.ModelFilters.Age? {
        return ageList.value?.getOrNull(index)
    }

    /**
     * Float slider values are truncated: Pair(2.9f, 6.0f) selects list entries 2 and 6. The draft
     * keeps each entry's key as an Int, or null where no entry was found.
     */
    fun setSelectedHeight(pairHeight: Pair<Float, Float>) {
        val first = findHeight(pairHeight.first.toInt())
        val second = findHeight(pairHeight.second.toInt())
        selectedHeights.value = Pair(first, second)
        // Preferences are created on first use by any preference setter, so they stay null until
        // one runs.
        if (newCastingObject.preferences == null) newCastingObject.preferences =
            CreateCastingObject.Preferences()
        newCastingObject.preferences?.heightRange =
            Pair(selectedHeights.value?.first?.key?.toInt(), selectedHeights.value?.second?.key?.toInt())
    }

    /**
     * Same scheme as setSelectedHeight, applied to the age list and agesRange.
     */
    fun setSelectedAge(pairAge: Pair<Float, Float>) {
        val first = findAge(pairAge.first.toInt())
        val second = findAge(pairAge.second.toInt())
        selectedAges.value = Pair(first, second)
        if (newCastingObject.preferences == null) newCastingObject.preferences =
            CreateCastingObject.Preferences()
        newCastingObject.preferences?.agesRange =
            Pair(selectedAges.value?.first?.key?.toInt(), selectedAges.value?.second?.key?.toInt())
    }

    /**
     * The set is changed in place and then reassigned; setValue notifies observers even for the
     * same instance, so adding an item already present still notifies.
     */
    fun addEthnicity(ethnicity: FiltersAndConfigsPO.ModelFilters.Ethnicity) {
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
        // Reassigning the now-empty set is what notifies observers of the clear.
        selectedEthnicities.value = selectedEthnicities.value
    }

    /**
     * The button text is matched against each gender's value. With no match, every loaded gender
     * key is stored; if no gender list is loaded, genders becomes null.
     */
    fun selectGender(buttonText: String) {
        val value = gendersList.value?.firstOrNull { it.value == buttonText }
        selectedGender.value = value
        if (newCastingObject.preferences == null) newCastingObject.preferences =
            CreateCastingObject.Preferences()
        if (value == null)
            newCastingObject.preferences?.genders = gendersList.value?.map { it.key }
        else
            newCastingObject.preferences?.genders = listOf(value.key)
    }

    fun onFabClicked(castingPage: CreateCastingPages) {
        onFabClicked.value = castingPage.asEvent()
    }

    /**
     * Title and description must be non-empty, and at least one of country, continent or worldwide
     * must be set; the city is not required.
     */
    fun areInfoRequiredFieldsFilled(): Boolean {
        return !newCastingObject.title.isNullOrEmpty()
                && !newCastingObject.description.isNullOrEmpty()
                && (newCastingObject.country != null
                || newCastingObject.continent != null
                || newCastingObject.isWorldwide)
    }

    /**
     * Checks payment type, payment description and the casting end date; images are not checked.
     */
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
     * Every child must be a Chip whose tag holds a number, otherwise ChipCheckedPredicate or
     * ChipTagParser throws. These ids are read from the chips, separately from the
     * selectedEthnicities LiveData.
     */
    fun collectSelectedEthnicities(chipGroup: ChipGroup) {
        val selectedEthnicities =
            chipGroup.children.filter(ChipCheckedPredicate)
                .map(ChipTagParser).toList()
        // The chips' current state replaces any earlier ethnicity ids instead of merging with
        // them.
        if (newCastingObject.preferences == null) newCastingObject.preferences =
            CreateCastingObject.Preferences()
        newCastingObject.preferences?.ethnicityIds = selectedEthnicities
    }

    /**
     * Keeps the draft's end date, which areImagesRequiredFieldsFilled checks, in step with what
     * observers see.
     */
    fun setCastingSelectedDate(date: Date) {
        newCastingObject.castingEndDate = date
        selectedCastingDate.value = date.asEvent()
    }

    /**
     * Publishes the object passed in, which need not be newCastingObject; build turns it into the
     * request.
     */
    fun publishCasting(castingObject: CreateCastingObject) = viewModelScope.launch {
        val request = castingObject.build()
        // flowOn moves only the upstream request to IO. collect still runs on the main thread,
        // which is why setValue is used in the collector.
        castingRepository.postCasting(request).flowOn(Dispatchers.IO)
            .onStart { PublishCastingShowProgress(this@CreateCastingViewModel)(this) }
            .onCompletion { PublishCastingHideProgress(this@CreateCastingViewModel)(this, it) }
            .collect(PublishCastingResultCollector(this@CreateCastingViewModel))
    }

    private class PublishCastingShowProgress(private val model: CreateCastingViewModel) {
        suspend operator fun invoke(collector: FlowCollector<NetResult<CreateCastingResponse?>>){
            model.progressBarState(true)
        }
    }

    /**
     * The collector and error arguments are ignored, so the bar is hidden whether the flow
     * completes, fails or is cancelled.
     */
    private class PublishCastingHideProgress(private val model: CreateCastingViewModel) {
        suspend operator fun invoke(
            collector: FlowCollector<NetResult<CreateCastingResponse?>>,
            e: Throwable?
        ){
            model.progressBarState(false)
        }
    }

    private class PublishCastingResultCollector(
        private val model: CreateCastingViewModel
    ) : FlowCollector<NetResult<CreateCastingResponse?>> {

        override suspend fun emit(value: NetResult<CreateCastingResponse?>) {

            if (value is NetResult.Success) {
                // The analytics event is logged and castingPublished is set only when the success
                // carries a body.
                value.data?.let {
                    AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_POSTED)
                    model.castingPublished.value = it.asEvent()
                }
            }

            if (value is NetResult.Error)
                model.errorMessageLiveData.postValue(value.asEvent())

        }
    }

    /**
     * Images without a uri are skipped; for each other image the uri and its opened stream are
     * added at the same position, so the two lists stay parallel. openInputStream can return null,
     * and that null is kept.
     */
    fun uploadCastingImages(imagesToUpload: List<CreateCastingImageObject>) = viewModelScope.launch {

        val inputStreamList = ArrayList<InputStream?>()
        val uriList = ArrayList<Uri>()

        imagesToUpload
            .filter { item -> item.imageObject.uri != null }
            .forEach { item ->
                uriList.add(item.imageObject.uri!!)
                inputStreamList.add(getAppContext().contentResolver.openInputStream(item.imageObject.uri!!))
            }

        // With no usable image, the coroutine ends before the progress bar is shown, and
        // imagesUploadedLiveData is not set.
        if (uriList.isEmpty() || inputStreamList.isEmpty()) return@launch

        castingRepository
            .uploadCastingImages(uriList, inputStreamList)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect {

                if (it is NetResult.Success)
                    // Null ids in the response are dropped before being stored on the draft; a
                    // success without data sets nothing.
                    it.data?.let { imageIdList ->
                        newCastingObject.imageIds = imageIdList.filterNotNull()
                        imagesUploadedLiveData.postValue(true.asEvent())
                    }

                if (it is NetResult.Error)
                    errorMessageLiveData.value = it.asEvent()

            }
    }

    /**
     * True only when a user is signed in and has a member with both flags true; a null at any step
     * gives false.
     */
    fun shouldShowInvitationText(): Boolean {
        return userRepository.getSignedInUser()?.member?.isApproved == true
                && userRepository.getSignedInUser()?.member?.isModeratedToCreateCastings == true
    }

    /**
     * Identifies the form page that a button press came from, as sent through onFabClicked.
     */
    enum class CreateCastingPages {
        INFO, PREFERENCES, IMAGES
    }

}
