/*
 * Backs a profile editing screen. It holds the form inputs as LiveData, loads countries and the
 * signed-in user, geocodes typed city text, and decides whether saving is allowed. Two conflated
 * channels are started in init and feed debounced collectors. City text goes to a geocoder lookup,
 * and validity pings re-run a check that compares the inputs with the stored user's member data.
 * Repository flows run on IO with the progress bar shown around each one; Success data is saved
 * through the repositories and Error is posted to errorMessageLiveData. A successful update
 * triggers a user refetch, which then emits the close event.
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
import com.alvotec.modelnow.models.network.Pro
import com.alvotec.modelnow.models.network.requests.UpdateAccountInformationRequest
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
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

class EditProProfileViewModel(
    private val modelRepository: ModelRepository,
    private val configsRepository: ConfigsRepository,
    private val userRepository: UserRepository,
    private val geoCoder: Geocoder
) : BaseViewModel() {

    var modelFilters: FiltersAndConfigsPO.ModelFilters? = null

    /**
     * Conflated, so only the latest unreceived text is kept. With the one-second debounce, only
     * text that has stayed unchanged for a second reaches the geocoder.
     */
    private val searchTextFlow = Channel<String>(Channel.CONFLATED)
    /**
     * The Boolean carried here is never read. Any send just schedules one validity check.
     */
    private val checkDataValidityFlow = Channel<Boolean>(Channel.CONFLATED)
    /**
     * Holds the running geocoder lookup so a newer search can cancel it. Without this, an older,
     * slower lookup could overwrite searchedAddressGeoCoder after a newer one.
     */
    private var findLocationJob: Job? = null

    /**
     * Starts false, so save stays disabled until the first validity check posts a value.
     */
    var saveBtnState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds null after a lookup that finds no match or fails with anything other than
     * cancellation.
     */
    val searchedAddressGeoCoder: MutableLiveData<Address?> = MutableLiveData()
    val configObjectReady: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Collects for the lifetime of viewModelScope. For example, typing "Par" and then "Paris"
     * within one second produces a single lookup, for "Paris".
     */
    private fun initCityTextInputChannel() = viewModelScope.launch {
        searchTextFlow
            .receiveAsFlow()
            .debounce(1000)
            .collect {
                findLocationJob?.cancel()
                findLocationJob = findNearestLocation(it)
            }
    }

    /**
     * A burst of edits produces one check, run 600 ms after the last send.
     */
    private fun initDataValidityChannel() = viewModelScope.launch {
        checkDataValidityFlow
            .receiveAsFlow()
            .debounce(600)
            .collect {
                checkDataValidityAndEquality()
            }
    }

    val countriesList: MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Country>> = MutableLiveData()
    val selectedCountry: MutableLiveData<FiltersAndConfigsPO.ModelFilters.Country> = MutableLiveData()
    val selectedCityAddress: MutableLiveData<Address> = MutableLiveData()

    // Input Controls
    val nameInput = MutableLiveData<String?>()
    val webSiteInput = MutableLiveData<String?>()
    val phoneNumberInput = MutableLiveData<String?>()

    /**
     * checkDataValidityAndEquality reads this with peekContent, so its reads do not consume the
     * event meant for the UI.
     */
    var userData: MutableLiveData<Event<CurrentUserPO>> = MutableLiveData()

    val avatarUploadedLiveData = MutableLiveData<Event<Boolean>>()

    val closeOnSuccessLiveData = MutableLiveData<Event<Boolean>>()


    /**
     * Starts both channel collectors once per view model. Values sent earlier stay in the
     * conflated buffers until the collectors receive them.
     */
    init {
        initCityTextInputChannel()
        initDataValidityChannel()
    }

    fun getCountries() {

        val previousResponse = configsRepository.getCountries()

        // A cached non-empty list is used directly; only a missing or empty one triggers a network
        // fetch with the progress bar.
        if (!previousResponse.isNullOrEmpty()) {
            countriesList.value = previousResponse
        } else {
            viewModelScope.launch {
                configsRepository.fetchConfigurations()
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        progressBarState(true)
                    }
                    .onCompletion {
                        progressBarState(false)
                    }
                    .collect { value ->
                        when (value) {
                            is NetResult.Success -> {
                                // Success with null data saves nothing and leaves countriesList
                                // unchanged. Countries are read back from configsRepository after
                                // saving, not taken from the raw JSON.
                                value.data?.let {
                                    configsRepository.saveFiltersAndConfigs(it)
                                    countriesList.postValue(configsRepository.getCountries())
                                }
                            }
                            // Only Error reaches the user. Other states are ignored.
                            is NetResult.Error -> {
                                errorMessageLiveData.postValue(value.asEvent())
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * The lookup runs on IO. Progress hooks and result handling run on Main.
     */
    private fun findNearestLocation(searchText: String) = viewModelScope.launch {
        // The query is rebuilt from searchText on each call. For example, "Lyon" with a selected
        // country named "France" becomes "Lyon, France".
        var location = searchText
        flow {
            // Exceptions from the geocoder or from emit are caught here; all but cancellation
            // clear searchedAddressGeoCoder.
            kotlin.runCatching {
                // Narrow the geocoder search to the selected country when one is set
                if (selectedCountry.isNotNull() && selectedCountry.value?.name?.isNotEmpty() == true) {
                    location = "$searchText, ${selectedCountry.value?.name}"
                }
                // This is a blocking call, which is why the flow is moved to Dispatchers.IO. Up to
                // three matches are requested, but only the first one is used in collect.
                val city = geoCoder.getFromLocationName(location, 3)
                emit(city)
            }.onFailure {
                // After a failure nothing is emitted, so collect does not run. postValue is used
                // because this code runs on the IO thread.
                if (it !is CancellationException) searchedAddressGeoCoder.postValue(null)
            }
        }.flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                progressBarState(false)
            }.flowOn(Dispatchers.Main).collect { result ->
                searchedAddressGeoCoder.value = result?.firstOrNull()
            }
    }


    fun setSelectedCountry(country: FiltersAndConfigsPO.ModelFilters.Country?) {
        selectedCountry.value = country
    }

    fun setSelectedCity(address: Address?) {
        selectedCityAddress.value = address
    }

    private fun setGeocodeSearchedAddress(address: Address?) {
        searchedAddressGeoCoder.value = address
    }

    /**
     * Clears the geocoded address, the city and the country together, so none of them carries over
     * from an earlier selection. Each setter uses setValue, so this must run on the main thread.
     */
    fun resetCountryRelatedFields() {
        setGeocodeSearchedAddress(null)
        setSelectedCity(null)
        setSelectedCountry(null)
    }

    /**
     * Null or empty text is dropped. Clearing the field therefore neither searches nor clears the
     * last searched address.
     */
    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        if (!searchText.isNullOrEmpty()) {
            searchTextFlow.send(searchText)
        }
    }

    /**
     * Unlike getCountries, the cache test here is whether a config object exists, not whether the
     * country list is non-empty. After a fresh fetch it also emits configObjectReady.
     */
    fun fetchConfigs() = viewModelScope.launch {
        if (configsRepository.getConfigObject() != null) {
            countriesList.postValue(configsRepository.getCountries())
        } else {
            configsRepository.fetchConfigurations()
                .flowOn(Dispatchers.IO)
                .onStart {
                    progressBarState(true)
                }
                .onCompletion {
                    // e is ignored, so success and failure end alike.
                    progressBarState(false)
                }
                .collect { value ->
                    when (value) {
                        is NetResult.Success -> {
                            value.data?.also { configObject ->
                                configsRepository.saveFiltersAndConfigs(filtersAndConfigsJson = configObject)
                                // This is true only if the saved config can be read back; it stays
                                // false if saving produced no object.
                                configObjectReady.value =
                                    (configsRepository.getConfigObject() != null).asEvent()
                                countriesList.postValue(configsRepository.getCountries())
                            }
                        }

                        is NetResult.Error -> errorMessageLiveData.value = value.asEvent()

                        else -> Unit
                    }
                }
        }
    }

    // data input will be validated independently to trigger the save button if the data not valid
    private fun checkPhoneNumber(data: MutableLiveData<String?>): Boolean {
        // Normalization drops separators, so "(555) 12-34" becomes "5551234". Input made only of
        // separators, such as " - ", normalizes to empty and fails.
        val phoneNumber = PhoneNumberUtils.normalizeNumber(data.value)
        return phoneNumber.isNotEmpty()
    }

    fun isDataValid(
        nameInput: MutableLiveData<String?>,
        phoneNumberInput: MutableLiveData<String?>,
        webSiteInput: MutableLiveData<String?>,
        selectedCity: MutableLiveData<Address>
    ): Boolean {
        // Every field is mandatory. An empty name, phone or website, or a city that fails
        // isValidAddress, makes the result false and keeps save disabled.
        return selectedCityAddress.isNotNull() && selectedCity.value?.isValidAddress() == true &&
                phoneNumberInput.value?.isNotEmpty() == true && checkPhoneNumber(phoneNumberInput) &&
                nameInput.value?.isNotEmpty() == true &&
                webSiteInput.value?.isNotEmpty() == true
    }

    private fun arePhonesEqual(currentPhone: String?, newPhone: String?): Boolean {
        // Numbers are compared after normalization, so "+1 555-0100" and "+15550100" are equal and
        // do not mark the form as changed.
        val phoneNumberOne = PhoneNumberUtils.normalizeNumber(currentPhone)
        val phoneNumberTwo = PhoneNumberUtils.normalizeNumber(newPhone)
        return phoneNumberOne == phoneNumberTwo
    }

    fun isContentChanged(
        user: Pro,
        nameInput: MutableLiveData<String?>,
        phoneNumberInput: MutableLiveData<String?>,
        webSiteInput: MutableLiveData<String?>,
        selectedCity: MutableLiveData<Address>
    ): Boolean {
        // Any single differing field makes this true. The location is compared field by field
        // against the Address locality, countryName and countryCode. Null on both sides counts as
        // equal.
        return (user.name != nameInput.value) ||
                !arePhonesEqual(user.mobile, phoneNumberInput.value) ||
                (user.websiteUrl != webSiteInput.value) ||
                (user.geo?.cityName != selectedCity.value?.locality) ||
                (user.geo?.countryName != selectedCity.value?.countryName) ||
                (user.geo?.countryIso != selectedCity.value?.countryCode)
    }

    /**
     * Returns the signed in user object to the Ui layer
     *
     * If not exist in the memory should be fetched from back end server
     */
    fun getSignedInUserOrFetchFromServer() {
        // Fetches from the server when no user is signed in or nothing is cached. Otherwise the
        // cached user is set synchronously.
        if (!userRepository.isUserSignedIn() || userRepository.getSignedInUser() == null) {
            fetchUserData()
        } else {
            userData.value = userRepository.getSignedInUser()?.asEvent()
        }
    }

    fun fetchUserData(closeOnSuccess: Boolean = false) = viewModelScope.launch {
        userRepository.fetchUserData()
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                // e is not inspected here; the bar hides on every completion.
                progressBarState(false)
            }
            .collect { value ->
                when (value) {
                    is NetResult.Success -> value.data?.also { response ->
                        userRepository.saveUserInPreference(
                            userResponseJson = response
                        )
                        // Reads the user back from the repository after saving, rather than using
                        // the raw response, so userData holds the same form as the cached path.
                        val user = userRepository.getSignedInUser()
                        AnalyticsTags.logFirebaseEvent(
                            AnalyticEvents.USER_DATA_FETCHED, AnalyticsTags.buildUserParams(user))
                        userData.value = user?.asEvent()
                        // The close event fires only after a successful fetch that carries data,
                        // never on failure or when closeOnSuccess is false.
                        if (closeOnSuccess) closeOnSuccessLiveData.value = true.asEvent()
                    }

                    is NetResult.Error -> {
                        errorMessageLiveData.value = value.asEvent()
                    }

                    else -> Unit
                }
            }

    }

    /**
     * Linear search by ISO code. It returns null when countries are not loaded yet or no country
     * matches.
     */
    fun findCountryByIso(countryIso: String?): FiltersAndConfigsPO.ModelFilters.Country? {
        return countriesList.value?.find {
            it.iso == countryIso
        }
    }

    fun updateUser() = viewModelScope.launch {

        // Requires phone, name, website, and the selected address's country name, country code and
        // locality to be non-null. The !! assertions throw inside the coroutine if any is missing.
        val normalizedPhoneNumber = PhoneNumberUtils.normalizeNumber(phoneNumberInput.value!!)

        val updateProfileRequest =
            UpdateAccountInformationRequest.UpdateMemberAccountInformationRequest(
                mobile = normalizedPhoneNumber,
                countryName = selectedCityAddress.value?.countryName!!,
                countryIso = selectedCityAddress.value?.countryCode!!,
                cityName = selectedCityAddress.value?.locality!!,
                stateName = selectedCityAddress.value?.adminArea,
                countyName = selectedCityAddress.value?.subAdminArea,
                latitude = selectedCityAddress.value?.latitude?.toFloat(),
                longitude = selectedCityAddress.value?.longitude?.toFloat(),
                name = nameInput.value!!,
                website = webSiteInput.value!!,
            )

        userRepository.updateAccountInformation(
            updateProfileRequest
        )
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }
            .onCompletion {
                progressBarState(false)
            }
            .collect { value ->
                when {
                    // The update's own data is not used. The profile is refreshed through
                    // fetchUserData(true), which emits the close event once the new data arrives.
                    value.isSuccessful() -> {
                        fetchUserData(true)
                    }

                    // This when has no else branch, so states other than success and Error are
                    // ignored.
                    value is NetResult.Error -> {
                        errorMessageLiveData.setValue(value.asEvent())
                    }
                }
            }
    }

    /**
     * The callback runs on viewModelScope's dispatcher, not on the caller's stack.
     */
    fun configsExist(block: (Boolean) -> Unit) = viewModelScope.launch {
        return@launch block(configsRepository.getConfigObject() != null)
    }

    fun setName(name: String) {
        nameInput.value = name
    }

    fun setWebSite(webSite: String) {
        webSiteInput.value = webSite
    }

    fun setPhone(phone: String) {
        phoneNumberInput.value = phone
    }

    /**
     * Only signals that a check is needed. Several calls within 600 ms, for example one after each
     * setter, collapse into one check.
     */
    fun processDataChangesAndValidity() = viewModelScope.launch {
        checkDataValidityFlow.send(false)
    }

    private fun checkDataValidityAndEquality() {

        // peekContent reads the user without consuming the event. With no user or no member,
        // isChanged stays false and save stays disabled.
        val user = userData.value?.peekContent()?.member

        val isValid =
            isDataValid(nameInput, phoneNumberInput, webSiteInput, selectedCityAddress)

        var isChanged = false

        if (user != null) {
            isChanged = isContentChanged(
                user,
                nameInput,
                phoneNumberInput,
                webSiteInput,
                selectedCityAddress
            )
        }

        // Both conditions must hold. For example, valid but unchanged inputs post false.
        saveBtnState.postValue(isValid && isChanged)
    }

    /**
     * The crop result, stream and size are passed unchanged to the repository.
     */
    fun uploadAvatarPicture(result: CropImageView.CropResult, stream: InputStream?, fileSize: Long) =
        viewModelScope.launch {

            modelRepository.uploadAvatarPicture(result, stream, fileSize)
                .flowOn(Dispatchers.IO)
                .onStart {
                    progressBarState(true)
                }
                .onCompletion {
                    progressBarState(false)
                }
                .collect { value ->
                    when (value) {
                        is NetResult.Success -> {
                            // A Success with null data emits no upload event.
                            value.data?.let {
                                avatarUploadedLiveData.postValue(true.asEvent())
                            }
                        }

                        // postValue lets this run off the main thread. States other than Success
                        // and Error are ignored.
                        is NetResult.Error -> {
                            errorMessageLiveData.postValue(value.asEvent())
                        }

                        else -> {}
                    }
                }
        }

}
