/*
 * Backs a screen for editing a model's profile: form fields, config-driven choice lists and the
 * signed-in user are held in LiveData that the view observes and sets. Field changes go through a
 * conflated channel, debounced 600 ms, that recomputes whether the input is valid and differs from
 * the stored user, and that result drives the save button. City search text goes through a second
 * conflated channel, debounced 1000 ms, into a Geocoder lookup on the IO dispatcher. Saving sends
 * an update request and, on success, refetches the user before signalling the screen to close.
 * Every network flow toggles the progress bar on start and completion.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import android.location.Geocoder
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.canhub.cropper.CropImageView
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.models.network.Model
import com.alvotec.modelnow.models.network.requests.UpdateAccountInformationRequest
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Country
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Ethnicity
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Height
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.ModelRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import java.io.InputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Only modelRepository is declared as a constructor property; the other three arguments are copied
 * into private fields below.
 */
class EditModelProfileViewModel(

    private val modelRepository: ModelRepository,
    configsRepository: ConfigsRepository,
    userRepository: UserRepository,
    geoCoder: Geocoder,

    ) : BaseViewModel() {

    var modelFilters: ModelFilters? = null

    /**
     * Starts false and is set only by checkDataValidityAndEquality, to true when the input is
     * valid and differs from the stored user.
     */
    var saveBtnState = MutableLiveData(false)

    /**
     * CONFLATED keeps only the latest unreceived text, so a burst of keystrokes never queues up.
     */
    private val searchTextFlow = Channel<String>(Channel.CONFLATED)
    /**
     * Holds the geocoder lookup in flight, so a newer search can cancel it before its result
     * overwrites the newer one.
     */
    private var searchJob: Job? = null
    /**
     * The Boolean sent is ignored; each send only asks for a recheck, and conflation merges bursts
     * into one.
     */
    private val checkDataValidityFlow = Channel<Boolean>(Channel.CONFLATED)

    private val configsRepository = configsRepository
    private val userRepository = userRepository
    private val geoCoder = geoCoder


    //Event fired when config was received from server and stored in phone
    val configObjectReady: MutableLiveData<Event<Boolean>> = MutableLiveData()

    val countriesList: MutableLiveData<List<Country>> = MutableLiveData()
    val ethnicityList: MutableLiveData<List<Ethnicity>> = MutableLiveData()
    val heightsList: MutableLiveData<List<Height>> = MutableLiveData()
    val selectedCountry: MutableLiveData<Country> = MutableLiveData()
    /**
     * The city the user picked. Validation and updateUser read this one, while
     * searchedAddressGeoCoder only carries the geocoder's best match for the view to offer.
     */
    val selectedCityAddress: MutableLiveData<Address> = MutableLiveData()
    val searchedAddressGeoCoder: MutableLiveData<Address> = MutableLiveData()
    val selectedEthnicity: MutableLiveData<Ethnicity> = MutableLiveData()
    val selectedHeight: MutableLiveData<Height> = MutableLiveData()
    val firstNameInput: MutableLiveData<String> = MutableLiveData()
    val lastNameInput: MutableLiveData<String> = MutableLiveData()
    val displayNameInput: MutableLiveData<String> = MutableLiveData()
    val phoneNumberInput: MutableLiveData<String> = MutableLiveData()

    /**
     * Read with peekContent during validation, so checking does not consume the event meant for
     * the view.
     */
    var userData: MutableLiveData<Event<CurrentUserPO>> = MutableLiveData()
    val avatarUploadedLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val closeOnSuccessLiveData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Both collectors start here, before any send can happen, and they live as long as
     * viewModelScope.
     */
    init {
        initCityTextInputChannel()
        initDataValidityChannel()
    }

    /**
     * Text replaced within a second is dropped. For example, "Par" followed by "Paris" 300 ms
     * later geocodes only "Paris".
     */
    private fun initCityTextInputChannel() = viewModelScope.launch {
        searchTextFlow
            .receiveAsFlow()
            .debounce(1000L)
            .collect {
                searchJob?.cancel()
                searchJob = findNearestLocation(it)
            }
    }

    /**
     * Runs checkDataValidityAndEquality at most once per 600 ms quiet period after the last field
     * change.
     */
    private fun initDataValidityChannel() = viewModelScope.launch {
        checkDataValidityFlow
            .receiveAsFlow()
            .debounce(600L)
            .collect { checkDataValidityAndEquality() }
    }

    /**
     * Reads the current LiveData values, not the channel payload, so the latest state always wins.
     */
    private fun checkDataValidityAndEquality() {
        val signedInUser = userData.value?.peekContent()?.model
        val isDataValid = isDataValid(
            firstNameInput,
            lastNameInput,
            displayNameInput,
            phoneNumberInput,
            selectedEthnicity,
            selectedHeight,
            selectedCityAddress
        )

        // With no stored user loaded, isChanged is false, so the button stays disabled even for
        // valid input.
        val isChanged = signedInUser != null && isContentChanged(
            signedInUser,
            firstNameInput,
            lastNameInput,
            displayNameInput,
            phoneNumberInput,
            selectedEthnicity,
            selectedHeight,
            selectedCityAddress
        )


        // postValue delivers the result to observers on the main thread whichever thread runs
        // this.
        saveBtnState.postValue(isDataValid && isChanged)
    }

    /**
     * The view calls this after any field edit; the false value is only a trigger.
     */
    fun processDataChangesAndValidity() = viewModelScope.launch {
        checkDataValidityFlow.send(false)
    }

    /**
     * Synchronous repository read assigned with setValue, so this must be called on the main
     * thread.
     */
    fun getCountries() {
        countriesList.value = configsRepository.getCountries()
    }

    fun getEthnicityList() {
        ethnicityList.value = configsRepository.getEthnicityList()
    }

    fun getHeights() {
        heightsList.value = configsRepository.getHeights()
    }

    /**
     * Returns the launched Job so the search collector can cancel it when newer text arrives.
     */
    private fun findNearestLocation(searchText: String) = viewModelScope.launch {
        var location = searchText
        flow {
            try {
                // Narrow the geocoder search to the selected country when one is set
                if (selectedCountry.isNotNull() && !selectedCountry.value?.name.isNullOrEmpty()) {
                    // For example, "Paris" with France selected becomes "Paris, France". With no
                    // country, the typed text is searched unchanged.
                    location = "$searchText, ${selectedCountry.value?.name}"
                }
                // Asks for up to three matches; only the first is used when collected.
                emit(geoCoder.getFromLocationName(location, 3))
            } catch (e: Throwable) {
                // Rethrowing lets cancellation by searchJob?.cancel() end the coroutine instead of
                // being handled as a geocoder failure.
                if (e is CancellationException) throw e
                // On failure nothing is emitted, so collect never runs and the searched address is
                // cleared here instead.
                searchedAddressGeoCoder.postValue(null)
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .flowOn(Dispatchers.Main)
            .collect {
                // A null or empty result list gives null, clearing the suggestion.
                searchedAddressGeoCoder.value = it?.getOrNull(0)
            }
    }

    fun setSelectedCountry(country: Country?) {
        selectedCountry.value = country
    }

    fun setSelectedCity(cityAddress: Address?) {
        selectedCityAddress.value = cityAddress
    }

    private fun setGeocodeSearchedAddress(address: Address?) {
        searchedAddressGeoCoder.value = address
    }

    /**
     * Clears the search result, then the city, then the country, since the city belongs to the
     * country.
     */
    fun resetCountryRelatedFields() {
        setGeocodeSearchedAddress(null)
        setSelectedCity(null)
        setSelectedCountry(null)
    }

    /**
     * Null or empty text is not sent, so clearing the field neither searches nor clears the
     * previous suggestion.
     */
    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        if (!searchText.isNullOrEmpty()) {
            searchTextFlow.send(searchText)
        }
    }

    /**
     * If a config object is already stored, only the country list is posted and configObjectReady
     * does not fire. Otherwise configs are fetched, saved, and then the event reports whether
     * saving produced a config object.
     */
    fun fetchConfigs() = viewModelScope.launch {
        if (configsRepository.getConfigObject() != null) {
            countriesList.postValue(configsRepository.getCountries())
        } else {
            configsRepository.fetchConfigurations()
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect { value ->
                    if (value is NetResult.Success)
                        value.data?.let {
                            configsRepository.saveFiltersAndConfigs(it)
                            configObjectReady.value = (configsRepository.getConfigObject() != null).asEvent()
                            countriesList.postValue(configsRepository.getCountries())
                        }
                    // Network errors are passed to the shared error LiveData as a one-shot event.
                    if (value is NetResult.Error) errorMessageLiveData.value = value.asEvent()
                }
        }
    }

    /**
     * normalizeNumber drops separators, so input made only of characters such as "( ) -" becomes
     * empty and fails.
     */
    private fun checkPhoneNumber(phone: MutableLiveData<String>): Boolean {
        val phoneNumber = PhoneNumberUtils.normalizeNumber(phone.value)
        return phoneNumber.isNotEmpty()
    }

    /**
     * All checks must pass: a city that passes isValidAddress, a phone that is non-empty before
     * and after normalizing, three non-empty names, and a chosen ethnicity and height.
     */
    fun isDataValid(
        firstNameInput: MutableLiveData<String>,
        lastNameInput: MutableLiveData<String>,
        displayNameInput: MutableLiveData<String>,
        phoneNumberInput: MutableLiveData<String>,
        selectedEthnicity: MutableLiveData<Ethnicity>,
        selectedHeight: MutableLiveData<Height>,
        selectedCity: MutableLiveData<Address>,
    ): Boolean {
        return selectedCityAddress.isNotNull()
                && selectedCity.value?.isValidAddress() == true
                && !phoneNumberInput.value.isNullOrEmpty()
                && checkPhoneNumber(phoneNumberInput)
                && !firstNameInput.value.isNullOrEmpty()
                && !lastNameInput.value.isNullOrEmpty()
                && !displayNameInput.value.isNullOrEmpty()
                && selectedEthnicity.isNotNull()
                && selectedHeight.isNotNull()
    }

    /**
     * Normalizing both sides means formatting alone is not a change. For example, "+1 (555)
     * 123-4567" and "+15551234567" compare equal.
     */
    private fun arePhonesEqual(phone: String?, normalNumber: String?): Boolean {
        return PhoneNumberUtils.normalizeNumber(phone) == PhoneNumberUtils.normalizeNumber(normalNumber)
    }

    /**
     * Returns true if any field differs from the stored user. Ethnicity is matched by value,
     * height by key, and the city by locality, country name and country code against user.geo.
     */
    fun isContentChanged(
        user: Model,
        firstNameInput: MutableLiveData<String>,
        lastNameInput: MutableLiveData<String>,
        displayNameInput: MutableLiveData<String>,
        phoneNumberInput: MutableLiveData<String>,
        selectedEthnicity: MutableLiveData<Ethnicity>,
        selectedHeight: MutableLiveData<Height>,
        selectedCity: MutableLiveData<Address>,
    ): Boolean {
        return !(user.firstName == firstNameInput.value
                && user.lastName == lastNameInput.value
                && user.displayName == displayNameInput.value
                && arePhonesEqual(user.mobile, phoneNumberInput.value)
                && user.ethnicityName == selectedEthnicity.value?.value
                && user.beautyHeight == selectedHeight.value?.key
                && user.geo?.cityName == selectedCity.value?.locality
                && user.geo?.countryName == selectedCity.value?.countryName
                && user.geo?.countryIso == selectedCity.value?.countryCode)
    }

    /**
     * Prefers the locally stored user and goes to the network only when no user is signed in or
     * none is stored.
     */
    fun getSignedInUserOrFetchFromServer() {
        if (userRepository.isUserSignedIn() && userRepository.getSignedInUser() != null) {
            userData.value = userRepository.getSignedInUser()?.asEvent()
        } else {
            fetchUserData()
        }
    }

    /**
     * closeOnSuccess is passed as true after a successful update.
     */
    fun fetchUserData(closeOnSuccess: Boolean = false) = viewModelScope.launch {
        // On success the user is saved to preferences and read back from there, so userData
        // reflects what was stored.
        userRepository.fetchUserData().flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { result ->
                if (result is NetResult.Success)
                    result.data?.let {
                        userRepository.saveUserInPreference(it)
                        val user = userRepository.getSignedInUser()
                        AnalyticsTags.logFirebaseEvent(
                                AnalyticEvents.USER_DATA_FETCHED,
                                AnalyticsTags.buildUserParams(user)
                        )
                        // A null stored user sets userData to null.
                        userData.value = user?.asEvent()
                        // True only when called from updateUser, so a plain load never closes the
                        // screen.
                        if (closeOnSuccess) {
                            closeOnSuccessLiveData.value = true.asEvent()
                        }
                    }
                if (result is NetResult.Error)
                    errorMessageLiveData.value = result.asEvent()
            }
    }

    /**
     * Returns null when the list is not yet loaded or nothing matches. findEthnicity and
     * findHeight behave the same way.
     */
    fun findCountryByIso(countryIso: String?): Country? = countriesList.value?.find { it.iso == countryIso }

    fun findEthnicity(ethnicity: String?): Ethnicity? = ethnicityList.value?.find { it.value == ethnicity }

    fun findHeight(height: String?): Height? = heightsList.value?.find { it.key == height }

    /**
     * Each !! requires that field to be set, including the city's country name, country code and
     * locality, and the ethnicity and height keys must parse as Int. Gender comes from the current
     * user, else from the first configured gender's key.
     */
    fun updateUser() = viewModelScope.launch {
        val updateModelAccountInformationRequest = UpdateAccountInformationRequest.UpdateModelAccountInformationRequest(
            mobile = PhoneNumberUtils.normalizeNumber(phoneNumberInput.value!!),
            countryName = selectedCityAddress.value?.countryName!!,
            countryIso = selectedCityAddress.value?.countryCode!!,
            cityName = selectedCityAddress.value?.locality!!,
            stateName = selectedCityAddress.value?.adminArea,
            countyName = selectedCityAddress.value?.subAdminArea,
            latitude = selectedCityAddress.value?.latitude?.toFloat(),
            longitude = selectedCityAddress.value?.longitude?.toFloat(),
            firstName = firstNameInput.value!!,
            lastName = lastNameInput.value!!,
            displayName = displayNameInput.value!!,
            gender = userData.value?.peekContent()?.model?.gender
                ?: configsRepository.getGenders().getOrNull(0)?.key ?: "",
            ethnicityId = selectedEthnicity.value!!.key.toInt(),
            height = selectedHeight.value!!.key.toInt()
        )

        userRepository.updateAccountInformation(updateModelAccountInformationRequest).flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { value ->
                when {
                    // On success the user is refetched with closeOnSuccess set, so the screen
                    // closes only after fresh data is stored.
                    value.isSuccessful() -> {
                        fetchUserData(true)
                    }
                    value is NetResult.Error -> {
                        errorMessageLiveData.value = value.asEvent()
                    }
                }
            }
    }

    /**
     * The callback runs inside a viewModelScope coroutine with whether a config object is stored.
     */
    fun configsExist(block: (Boolean) -> Unit) = viewModelScope.launch {
        block.invoke(configsRepository.getConfigObject() != null)
    }

    fun setFirstName(name: String) {
        firstNameInput.value = name
    }

    fun setLastName(name: String) {
        lastNameInput.value = name
    }

    fun setDisplayName(name: String) {
        displayNameInput.value = name
    }

    fun setPhone(phone: String) {
        phoneNumberInput.value = phone
    }

    fun setEthnicity(ethnicity: Ethnicity?) {
        selectedEthnicity.value = ethnicity
    }

    fun setSelectedHeight(height: Height?) {
        selectedHeight.value = height
    }

    /**
     * Returns null when the list is not loaded and -1 when no entry has the same key.
     */
    fun findHeightIndexInTheList(height: Height?): Int? {
        return heightsList.value?.indexOfFirst { it.key == height?.key }
    }

    /**
     * The view gets a one-shot true event only for a Success that carries data. Errors are posted
     * as events.
     */
    fun uploadAvatarPicture(result: CropImageView.CropResult, stream: InputStream?, fileSize: Long) = viewModelScope.launch {
        modelRepository.uploadAvatarPicture(result, stream, fileSize)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { value ->
                if (value is NetResult.Success) {
                    value.data?.let { avatarUploadedLiveData.postValue(true.asEvent()) }
                }
                if (value is NetResult.Error) {
                    errorMessageLiveData.postValue(value.asEvent())
                }
            }
    }
}
