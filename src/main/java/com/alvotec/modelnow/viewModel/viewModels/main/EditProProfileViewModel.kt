package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import android.location.Geocoder
import android.telephony.PhoneNumberUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.canhub.cropper.CropImageView
import com.alvotec.modelnow.models.Event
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProProfileViewModel(
    private val modelRepository: ModelRepository,
    private val configsRepository: ConfigsRepository,
    private val userRepository: UserRepository,
    private val geoCoder: Geocoder
) : BaseViewModel() {

    var modelFilters: FiltersAndConfigsPO.ModelFilters? = null

    /**
     * Both channels are conflated, so a burst of sends keeps only the newest value and send never
     * suspends; the debounce downstream then acts on that last value.
     */
    private val searchTextFlow = Channel<String?>(Channel.CONFLATED)
    private val checkDataValidityFlow = Channel<Boolean>(Channel.CONFLATED)

    var saveBtnState: MutableLiveData<Boolean> = MutableLiveData(false)
    val searchedAddressGeoCoder: MutableLiveData<Address?> = MutableLiveData()
    val configObjectReady: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private fun initCityTextInputChannel() = viewModelScope.launch {
        searchTextFlow
            .receiveAsFlow()
            .debounce(1000)
            .collect {
                findNearestLocation(it)
            }
    }

    private fun initDataValidityChannel() = viewModelScope.launch {
        checkDataValidityFlow
            .receiveAsFlow()
            .debounce(600)
            .collect {
                checkDataValidityAndEquality()
            }
    }

    val countriesList: MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Country>> = MutableLiveData()
    val selectedCountry: MutableLiveData<FiltersAndConfigsPO.ModelFilters.Country?> = MutableLiveData()
    val selectedCityAddress: MutableLiveData<Address?> = MutableLiveData()

    // Input Controls
    val nameInput = MutableLiveData<String?>()
    val webSiteInput = MutableLiveData<String?>()
    val phoneNumberInput = MutableLiveData<String?>()

    var userData: MutableLiveData<Event<CurrentUserPO>> = MutableLiveData()

    val avatarUploadedLiveData = MutableLiveData<Event<Boolean>>()

    val closeOnSuccessLiveData = MutableLiveData<Event<Boolean>>()


    /**
     * The collectors start here so that values sent before the screen observes anything are still
     * collected.
     */
    init {
        initCityTextInputChannel()
        initDataValidityChannel()
    }

    fun getCountries() {

        val previousResponse = configsRepository.getCountries()

        // A cached non-empty list is used directly; only a missing or empty one triggers a network
        // fetch with the wait dialog.
        if (!previousResponse.isNullOrEmpty()) {
            countriesList.value = previousResponse
        } else {
            viewModelScope.launch {
                configsRepository.fetchConfigurations()
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        showPleaseWaitDialog()
                    }
                    .onCompletion {
                        hidePleaseWaitDialog()
                    }
                    .collect {
                        countriesList.value = it
                    }
            }
        }
    }

    private fun findNearestLocation(searchText: String?) = viewModelScope.launch {

        // Null or empty text clears the searched address without calling the geocoder or showing
        // the wait dialog.
        if (searchText.isNullOrEmpty()) {
            setGeocodeSearchedAddress(null)
        } else {

            showPleaseWaitDialog()

            val address = withContext(Dispatchers.IO) {
                // Any geocoder exception, a null result or an empty list all become a null
                // address, which clears the previous result.
                runCatching {
                    geoCoder.getFromLocationName(searchText, 1)?.firstOrNull()
                }.getOrNull()
            }

            setGeocodeSearchedAddress(address)

            hidePleaseWaitDialog()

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

    fun resetCountryRelatedFields() {
        setGeocodeSearchedAddress(null)
        setSelectedCity(null)
        setSelectedCountry(null)
    }

    fun processSearchInput(searchText: String?) = viewModelScope.launch {
        searchTextFlow.send(searchText)
    }

    fun fetchConfigs() = viewModelScope.launch {
        // Unlike getCountries, this checks for the config object rather than a non-empty country
        // list.
        if (configsRepository.getConfigObject() != null) {
            countriesList.postValue(configsRepository.getCountries())
        } else {
            configsRepository.fetchConfigurations()
                .flowOn(Dispatchers.IO)
                .onStart {
                    showPleaseWaitDialog()
                }
                .onCompletion {
                    hidePleaseWaitDialog()
                }
                .collect {
                    countriesList.value = it
                }
        }
    }

    // data input will be validated independently to trigger the save button if the data not valid
    private fun checkPhoneNumber(data: MutableLiveData<String?>): Boolean {
        val phoneNumber = PhoneNumberUtils.normalizeNumber(data.value)
        return phoneNumber.isNotEmpty()
    }

    fun isDataValid(
        nameInput: MutableLiveData<String?>,
        phoneNumberInput: MutableLiveData<String?>,
        webSiteInput: MutableLiveData<String?>,
        selectedCity: MutableLiveData<Address?>
    ): Boolean {
        // The phone must be non-empty both as typed and after normalization, so input made only of
        // separators such as "( ) -" fails.
        return selectedCityAddress.isNotNull() && selectedCity.value?.isValidAddress() == true &&
                phoneNumberInput.value?.isNotEmpty() == true && checkPhoneNumber(phoneNumberInput) &&
                nameInput.value?.isNotEmpty() == true &&
                webSiteInput.value?.isNotEmpty() == true
    }

    /**
     * Both sides are normalized first, so formatting alone is not a change: "+1 555-0100" and
     * "+15550100" compare equal.
     */
    private fun arePhonesEqual(currentPhone: String?, newPhone: String?): Boolean {
        val phoneNumberOne = PhoneNumberUtils.normalizeNumber(currentPhone)
        val phoneNumberTwo = PhoneNumberUtils.normalizeNumber(newPhone)
        return phoneNumberOne == phoneNumberTwo
    }

    fun isContentChanged(
        user: Pro,
        nameInput: MutableLiveData<String?>,
        phoneNumberInput: MutableLiveData<String?>,
        webSiteInput: MutableLiveData<String?>,
        selectedCity: MutableLiveData<Address?>
    ): Boolean {
        // The city counts as changed if any of locality, country name or country code differs from
        // the stored geo data.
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
        // Falls back to the server when either the session says signed out or no cached user is
        // held.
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
                showPleaseWaitDialog()
            }
            .onCompletion {
                hidePleaseWaitDialog()
            }
            .collect {

                // Session data is stored before userData is updated, so observers reacting to
                // userData see the new stored values.
                userRepository.saveUserSessionData(
                    email = it.member?.emailAddress?.emailLower,
                    phone = it.member?.mobile,
                    name = it.member?.name,
                    aiCredits = it.member?.credits?.toInt(),
                    packageTitle = it.member?.offeredPackage?.title
                )

                userData.value = it.asEvent()

                // The close event fires only after a successful emission, never on failure or when
                // closeOnSuccess is false.
                if (closeOnSuccess) closeOnSuccessLiveData.value = true.asEvent()
            }

    }

    fun findCountryByIso(countryIso: String?): FiltersAndConfigsPO.ModelFilters.Country? {
        // Returns null when the list is not loaded yet or no country has that ISO code.
        return countriesList.value?.find {
            it.iso == countryIso
        }
    }

    fun updateUser() = viewModelScope.launch {

        // These non-null assertions assume the inputs already passed isDataValid; a null field
        // here throws instead of sending the request.
        val phoneNumberAsE64 = PhoneNumberUtils.normalizeNumber(phoneNumberInput.value!!)

        val updateProfileRequest =
            UpdateAccountInformationRequest.UpdateMemberAccountInformationRequest(
                mobile = phoneNumberAsE64,
                countryName = selectedCityAddress.value?.countryName!!,
                countryCode = selectedCityAddress.value?.countryCode!!,
                cityName = selectedCityAddress.value?.locality!!,
                adminArea = selectedCityAddress.value?.adminArea,
                subAdminArea = selectedCityAddress.value?.subAdminArea,
                latitude = selectedCityAddress.value?.latitude?.toFloat(),
                longitude = selectedCityAddress.value?.longitude?.toFloat(),
                name = nameInput.value!!,
                websiteUrl = webSiteInput.value!!,
            )

        userRepository.updateAccountInformation(
            updateProfileRequest
        )
            .flowOn(Dispatchers.IO)
            .onStart {
                showPleaseWaitDialog()
            }
            .onCompletion {
                hidePleaseWaitDialog()
            }
            .collect {
                errorManager.showToast(msg = "Profile updated successfully")
            }
    }

    fun configsExist(block: (Boolean) -> Unit) = viewModelScope.launch {
        val exist = configsRepository.getConfigObject() != null
        return@launch block(exist)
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
     * Each call only schedules a debounced recheck; the result arrives later through saveBtnState.
     */
    fun processDataChangesAndValidity() = viewModelScope.launch {
        checkDataValidityFlow.send(false)
    }

    private fun checkDataValidityAndEquality() {

        // peekContent reads the event without consuming it, so observers of userData still receive
        // it.
        val user = userData.value?.peekContent()?.member

        val isValid =
            isDataValid(nameInput, phoneNumberInput, webSiteInput, selectedCityAddress)

        // While the user is not loaded this stays false, so the save button stays disabled even
        // for valid input.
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

        saveBtnState.postValue(isValid && isChanged)
    }

    fun uploadAvatarPicture(result: CropImageView.CropResult, stream: InputStream?, fileSize: Long) =
        viewModelScope.launch {

            modelRepository.uploadAvatarPicture(result, stream, fileSize)
                .flowOn(Dispatchers.IO)
                .onStart {
                    showPleaseWaitDialog()
                }
                .onCompletion {
                    hidePleaseWaitDialog()
                }
                .collect {
                    // Avatar uploaded successfully
                    avatarUploadedLiveData.value = true.asEvent()
                }
        }

}
