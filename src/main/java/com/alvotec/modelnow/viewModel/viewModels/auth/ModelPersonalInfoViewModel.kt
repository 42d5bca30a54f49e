/*
 * Collects a model's personal details during sign-up and turns a typed city search into a geocoded
 * address. Search text goes from processSearchInput into a conflated channel. A debounced
 * collector started in init cancels any running lookup and launches a new geocoder query, whose
 * first result lands in searchedAddressGeoCoder. The country list comes from local storage, or
 * from a network fetch that is saved first. onFabClicked validates the inputs, stores them through
 * the auth repository and emits a one-shot navigation event.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import android.location.Address
import android.location.Geocoder
import android.telephony.PhoneNumberUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ModelPersonalInfoViewModel(
    private val configsRepository: ConfigsRepository,
    private val authRepository: AuthRepository,
    private val geoCoder: Geocoder
) : BaseViewModel() {

    // On navigate to next screen clicked
    val onNextClicked = MutableLiveData<Event<Boolean>>()

    /** Text input flow */
    private val searchTextFlow = Channel<String>(Channel.CONFLATED)

    /** Running geocoder lookup, replaced by each newer search */
    private var findLocationJob: Job? = null

    /** Searched address from geocoder */
    val searchedAddressGeoCoder = MutableLiveData<Address?>()

    /** First name input */
    val firstNameInput = MutableLiveData<String>()

    /** Last name input */
    val lastNameInput = MutableLiveData<String>()

    /**
     * Raw phone text as typed; it is normalized only when validated and saved.
     */
    val phoneNumberInput = MutableLiveData<String>()


    /** Selected country by model */
    val selectedCountry = MutableLiveData<FiltersAndConfigsPO.ModelFilters.Country?>()

    /** Selected address geocoder of city */
    val selectedCityAddress = MutableLiveData<Address>()

    /** Available countries */
    val countriesList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Country>>()

    init {
        // Starts the single channel collector for the lifetime of viewModelScope, so the lookup
        // pipeline exists before any search text arrives.
        initCityTextInputChannel()
    }

    private fun initCityTextInputChannel() = viewModelScope.launch {
        // Debounce waits for 1000 ms of silence, so typing "Par" and then "Paris" within a second
        // yields one lookup, for "Paris". The conflated channel keeps only the newest unreceived
        // text.
        searchTextFlow.receiveAsFlow().debounce(1000).collect {
            // Cancelling the previous lookup keeps a slow, older geocoder result from overwriting
            // the result for newer text.
            findLocationJob?.cancel()
            findLocationJob = findNearestLocation(it)
        }
    }

    fun getCountries() = viewModelScope.launch {
        /* Fetch configurations only when no countries are stored locally */
        val storedCountries = configsRepository.getCountries()
        // A null list and an empty list both fall through to the network fetch.
        if (!storedCountries.isNullOrEmpty()) {
            countriesList.value = storedCountries
        } else {
            // The fetch runs on IO. onCompletion hides the progress bar after success, error or
            // cancellation alike.
            configsRepository.fetchConfigurations()
                .flowOn(Dispatchers.IO)
                .onStart { progressBarState(true) }
                .onCompletion { progressBarState(false) }
                .collect {
                    if (it is NetResult.Success) {
                        it.data?.run {
                            configsRepository.saveFiltersAndConfigs(this)
                            // Reading back from the repository after saving keeps both branches
                            // sourcing the list the same way.
                            countriesList.value = configsRepository.getCountries()
                        }
                    }
                    // An error result is posted as a single event, and the list stays unchanged.
                    if (it is NetResult.Error) errorMessageLiveData.postValue(it.asEvent())
                }
        }
    }

    /**
     * The later flowOn(Main) moves the onStart/onCompletion progress calls to the main thread,
     * while the geocoder call stays on IO.
     */
    private fun findNearestLocation(searchText: String) = viewModelScope.launch {
        flow {
            try {
                /* Append country name if selected */
                val text = if (selectedCountry.isNotNull() && !selectedCountry.value?.name.isNullOrEmpty()) {
                    "$searchText, ${selectedCountry.value?.name}"
                } else searchText
                // Asks for at most 3 matches, but collect keeps only the first. A null or empty
                // result sets the address to null.
                emit(geoCoder.getFromLocationName(text, 3))
            } catch (ex: Throwable) {
                // Cancellation is rethrown so that cancelling this job actually stops the flow
                // instead of being treated as a failed lookup.
                if (ex is CancellationException) throw ex
                // postValue is used because this runs on the IO dispatcher. The failure emits
                // nothing, and collect never runs.
                searchedAddressGeoCoder.postValue(null)
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .flowOn(Dispatchers.Main)
            .collect { searchedAddressGeoCoder.value = it?.firstOrNull() }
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

    /**
     * Clears the geocoder result, the chosen city and the country, in that order, all to null.
     */
    fun resetCountryRelatedFields() {
        setGeocodeSearchedAddress(null)
        setSelectedCity(null)
        setSelectedCountry(null)
    }

    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        // Null or empty text sends nothing, so the last address result stays in place.
        if (!searchText.isNullOrEmpty()) searchTextFlow.send(searchText)
    }

    fun onFabClicked() {
        // Invalid input does nothing here: no save, no event and no error message.
        if (isDataValid(firstNameInput, lastNameInput, phoneNumberInput, selectedCityAddress)) {
            saveUserDataInPreference(firstNameInput, lastNameInput, phoneNumberInput, selectedCityAddress)
            onNextClicked.value = true.asEvent()
        }
    }

    private fun saveUserDataInPreference(
        firstNameInput: MutableLiveData<String>,
        lastNameInput: MutableLiveData<String>,
        phoneNumberInput: MutableLiveData<String>,
        selectedCity: MutableLiveData<Address>
    ) {
        // Names and phone were checked by isDataValid. A null country name, country code or
        // locality makes its !! throw. State, county and coordinates may be null, and coordinates
        // are narrowed from Double to Float.
        authRepository.saveModelPersonalInfo(
            firstName = firstNameInput.value!!,
            lastName = lastNameInput.value!!,
            phoneNumber = PhoneNumberUtils.normalizeNumber(phoneNumberInput.value),
            country = selectedCity.value?.countryName!!,
            countryIso = selectedCity.value?.countryCode!!,
            city = selectedCity.value?.locality!!,
            state = selectedCity.value?.adminArea,
            county = selectedCity.value?.subAdminArea,
            latitude = selectedCity.value?.latitude?.toFloat(),
            longitude = selectedCity.value?.longitude?.toFloat()
        )
    }

    private fun checkPhoneNumber(data: MutableLiveData<String>) : Boolean {
        // normalizeNumber keeps dialable characters and maps letters to keypad digits, so "(555)
        // 123-4567" becomes "5551234567", while input like "--" becomes empty and fails.
        val phoneNumberNormalized = PhoneNumberUtils.normalizeNumber(data.value)
        return phoneNumberNormalized.isNotEmpty()
    }
    /**
     * Every condition must hold. Short-circuiting means checkPhoneNumber runs only after the raw
     * phone text is known to be non-empty.
     */
    private fun isDataValid(
        firstNameInput: MutableLiveData<String>,
        lastNameInput: MutableLiveData<String>,
        phoneNumberInput: MutableLiveData<String>,
        selectedCity: MutableLiveData<Address>
    ) = selectedCityAddress.isNotNull() && selectedCity.value?.isValidAddress() == true
            && !phoneNumberInput.value.isNullOrEmpty()  && checkPhoneNumber(phoneNumberInput)
            && !lastNameInput.value.isNullOrEmpty() && !firstNameInput.value.isNullOrEmpty()

}
