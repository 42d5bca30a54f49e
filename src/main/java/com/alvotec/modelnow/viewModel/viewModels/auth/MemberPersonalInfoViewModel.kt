/*
 * Drives a member's personal-info sign-up step: it loads the country list, turns typed city names
 * into geocoded addresses, checks the form, and submits the account information. Country data
 * comes from the cached configuration and is fetched from the network only when the cache is
 * empty. City text goes through a conflated channel and a debounce, and each geocoder lookup
 * cancels the previous one. On submit the form values are saved into the auth repository's sign-up
 * record first, then read back to build the request, so `isDataValid` must pass before anything is
 * saved.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import android.location.Address
import android.location.Geocoder
import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.OneSignalTags
import com.alvotec.modelnow.models.network.requests.AccountInformationRequest
import com.alvotec.modelnow.models.network.responses.FillAccountInformationResponse
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.report
import com.alvotec.modelnow.models.toConditionalValue
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.utils.extentions.toInt
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MemberPersonalInfoViewModel(
    private val configsRepository: ConfigsRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val geoCoder: Geocoder
) : BaseViewModel() {
    /**
     * Set only by `fetchUserData`, after the fetched user has been stored and read back as the
     * signed-in user.
     */
    val userData = MutableLiveData<Event<CurrentUserPO>>()

    var signUpResult = MutableLiveData<Event<FillAccountInformationResponse>>()

    /**
     * A conflated channel keeps only the latest unreceived text, so `send` never suspends and
     * older text is dropped.
     */
    private val searchTextFlow = Channel<String>(Channel.CONFLATED)
    /**
     * Holds the running geocoder lookup so that a newer search can cancel it.
     */
    private var findLocationJob: Job? = null
    /**
     * Holds the first geocoder match, or null when the lookup fails or finds nothing.
     */
    val searchedAddressGeoCoder = MutableLiveData<Address>()

    val nameInput = MutableLiveData<String>()
    val webSiteInput = MutableLiveData<String>()
    val phoneNumberInput = MutableLiveData<String>()
    /**
     * Both switches start false, and the account switch must be on for `isDataValid` to pass.
     */
    val notificationAccountSwitch = MutableLiveData(false)
    val notificationOffersSwitch = MutableLiveData(false)
    val selectedCountry = MutableLiveData<FiltersAndConfigsPO.ModelFilters.Country>()
    val selectedCityAddress = MutableLiveData<Address>()
    val countriesList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Country>>()
    /**
     * Mirrors the last result of `isDataValid()` for observers.
     */
    val isDataValid = MutableLiveData<Boolean>()

    init {
        // Starts the city-search collector once, and it runs for the ViewModel's lifetime.
        initCityTextInputChannel()
    }

    // Typed city names are debounced before being geocoded
    private fun initCityTextInputChannel() = viewModelScope.launch {
        val flow = searchTextFlow.receiveAsFlow()
        // The debounce lets text through only after one second with no newer text. Typing "Par",
        // "Pari" and "Paris" within that second geocodes only "Paris".
        flow.debounce(1000L).collect {
            // Cancelling first stops a slower earlier lookup from overwriting the newer result.
            findLocationJob?.cancel()
            findLocationJob = findNearestLocation(it)
        }
    }

    fun getCountries() = viewModelScope.launch {
        val countries = configsRepository.getCountries()
        // Cached countries are used directly. A null or empty cache triggers a configuration
        // fetch, which is saved and then read again.
        if (!countries.isNullOrEmpty()) {
            countriesList.value = countries
        } else {
            configsRepository.fetchConfigurations()
                .flowOn(Dispatchers.IO)
                .onStart {
                    progressBarState(true)
                }.onCompletion {
                    progressBarState(false)
                }.collect { result ->
                    result.let {
                        if (it is NetResult.Success) {
                            (it.data)?.let {
                                configsRepository.saveFiltersAndConfigs(it)
                                countriesList.value = configsRepository.getCountries()

                            }
                        }

                        if (it is NetResult.Error) {
                            // Network errors are posted for the base class's error observer.
                            errorMessageLiveData.postValue(it.asEvent())
                        }
                    }
                }
        }
    }

    private fun findNearestLocation(searchText: String) = viewModelScope.launch {
        var location = searchText
        flow {
            runCatching {
                // The chosen country's name is appended to narrow the search. For example,
                // "Springfield" with "Canada" selected becomes "Springfield, Canada".
                if (selectedCountry.isNotNull() && !selectedCountry.value?.name.isNullOrEmpty()) {
                    location = searchText.plus(", ").plus(selectedCountry.value?.name)
                }
                // `getFromLocationName` blocks, which is why this flow runs on `Dispatchers.IO`.
                // Up to three matches are requested, but only the first is used.
                emit(geoCoder.getFromLocationName(location, 3))
            }.onFailure {
                // `runCatching` also catches cancellation, and `ensureActive` rethrows it. A
                // lookup cancelled by a newer search therefore ends without posting null.
                currentCoroutineContext().ensureActive()
                // Any other failure clears the geocoded address.
                searchedAddressGeoCoder.postValue(null)
            }
        }.flowOn(Dispatchers.IO).onStart {
            progressBarState(true)
        }.onCompletion {
            progressBarState(false)
        }.flowOn(Dispatchers.Main).collect {
            // An empty or null result list yields null.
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

    /**
     * Clears the geocoded address, the city and the country, all of which depend on the chosen
     * country.
     */
    fun resetCountryRelatedFields() {
        setGeocodeSearchedAddress(null)
        setSelectedCity(null)
        setSelectedCountry(null)
    }

    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        // Null or empty text is never sent, so clearing the field starts no search and keeps the
        // last result.
        if (!searchText.isNullOrEmpty()) {
            searchTextFlow.send(searchText)
        }
    }

    fun onFabClicked() = viewModelScope.launch {
        // Nothing is saved or sent unless the form currently validates.
        if (isDataValid().not()) return@launch
        saveUserDataInPreference(
            nameInput,
            phoneNumberInput,
            webSiteInput,
            selectedCityAddress,
            notificationAccountSwitch,
            notificationOffersSwitch
        )
        // Reads back the record that `saveUserDataInPreference` just wrote. If there is none, the
        // submit ends silently. The non-null assertions below expect the phone, country, city,
        // name and website to be present in that record.
        val po = authRepository.getUserSignUpPO() ?: return@launch
        val memberInfo =
            AccountInformationRequest.MemberAccountInformationRequest(
                po.userType.key,
                po.phoneNumber!!,
                po.terms.toInt(),
                po.notificationsAccount.toInt(),
                po.notificationsOffers.toInt(),
                po.countryName!!,
                po.countryIso!!,
                po.cityName!!,
                po.stateName,
                po.countyName,
                po.latitude,
                po.longitude,
                po.name!!,
                po.website!!,
                po.description
            )

        authRepository.fillAccountInformation(memberInfo)
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }.onCompletion {
                progressBarState(false)
            }.collect { result ->
                result.let {
                    if (it is NetResult.Success) {
                        (it.data)?.let {
                            // The sign-up-completed tag is reported only on success with a
                            // non-null body, before the result is published.
                            OneSignalTags(
                                signUpCompleted = true.toConditionalValue()
                            ).report()
                            signUpResult.value = it.asEvent()
                        }
                    }
                    if (it is NetResult.Error) {
                        errorMessageLiveData.postValue(it.asEvent())
                    }
                }
            }
    }


    /**
     * Saves the form values into the auth repository's sign-up record. The phone is normalized, so
     * "(555) 123-4567" becomes "5551234567". The city's latitude and longitude are narrowed to
     * `Float`. Name, website, country name, country code and locality must be non-null here.
     */
    private fun saveUserDataInPreference(
        nameInput: MutableLiveData<String>,
        phoneNumberInput: MutableLiveData<String>,
        webSiteInput: MutableLiveData<String>,
        selectedCity: MutableLiveData<Address>,
        notificationAccountSwitch: MutableLiveData<Boolean>,
        notificationOffersSwitch: MutableLiveData<Boolean>
    ) {
        authRepository.saveMemberPersonalInfo(
            nameInput.value!!,
            PhoneNumberUtils.normalizeNumber(phoneNumberInput.value),
            webSiteInput.value!!,
            notificationAccountSwitch.value,
            notificationOffersSwitch.value,
            selectedCity.value?.countryName!!,
            selectedCity.value?.countryCode!!,
            selectedCity.value?.locality!!,
            selectedCity.value?.adminArea,
            selectedCity.value?.subAdminArea,
            selectedCity.value?.latitude?.toFloat(),
            selectedCity.value?.longitude?.toFloat()
        )
    }

    /**
     * Returns whether the form is complete and updates `isDataValid` as a side effect. Validation
     * needs a valid selected city, a phone that still has characters after normalization, a name,
     * and a non-empty website. The account switch must also not be false, so a website of "x.com"
     * with the switch off fails.
     */
    fun isDataValid(): Boolean {
        fun checkPhoneNumber(data: MutableLiveData<String>): Boolean {
            // Input made only of separators, such as "--", normalizes to an empty string and
            // fails.
            return PhoneNumberUtils.normalizeNumber(data.value).isNotEmpty()
        }

        val isValid = selectedCityAddress.isNotNull() &&
                selectedCityAddress.value?.isValidAddress() == true &&
                !phoneNumberInput.value.isNullOrEmpty() &&
                checkPhoneNumber(phoneNumberInput) &&
                !nameInput.value.isNullOrEmpty() &&
                !(webSiteInput.value.isNullOrEmpty() || notificationAccountSwitch.value == false)

        // The LiveData is written only when the result changes, which avoids repeated observer
        // notifications.
        if (isValid != isDataValid.value) {
            isDataValid.value = isValid
        }
        return isValid
    }

    /**
     * Fetches the user, stores it, and reads it back as the signed-in user. It then logs an
     * analytics event with the user's parameters and emits that stored user, not the raw response.
     */
    fun fetchUserData() = viewModelScope.launch {
        userRepository.fetchUserData()
            .flowOn(Dispatchers.IO)
            .onStart {
                progressBarState(true)
            }.onCompletion {
                progressBarState(false)
            }.collect { result ->
                result.let {
                    if (it is NetResult.Success) {
                        (it.data)?.let {
                            userRepository.saveUserInPreference(it)
                            val user = userRepository.getSignedInUser()
                            AnalyticsTags.logFirebaseEvent(
                                AnalyticEvents.USER_DATA_FETCHED,
                                AnalyticsTags.buildUserParams(user)
                            )
                            userData.value = user?.let { user -> user.asEvent() }
                        }
                    }

                    if (it is NetResult.Error) {
                        // This error is set directly rather than posted, which makes it visible to
                        // observers immediately on the main thread.
                        errorMessageLiveData.value = it.asEvent()
                    }
                }
            }
    }

}
