/*
 * Collects a model's extra sign-up details (gender, birth date, ethnicity and height, plus two
 * notification switches) through LiveData fields that the screen binds to, then submits them
 * together with data stored earlier in the sign-up flow. Each option list is read from cached
 * configurations first, and only when that read gives null or an empty list does the view model
 * fetch configurations, save them and read the list again. On the action button, validation must
 * pass; the selections are then written through AuthRepository, the sign-up record is read back,
 * and it is sent as an account-information request. Every network flow shows the progress bar
 * while it runs and routes NetResult.Error to errorMessageLiveData.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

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
import com.alvotec.modelnow.utils.extentions.formatDate
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.toInt
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ModelAdditionalInfoViewModel(
    private val configsRepository: ConfigsRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {


    /**
     * Holds a one-shot Event for the signed-in user after fetchUserData; it becomes null if the
     * repository has no signed-in user after saving.
     */
    val userData = MutableLiveData<Event<CurrentUserPO>?>()
    var signUpResult: MutableLiveData<Event<FillAccountInformationResponse>> = MutableLiveData()
   var selectedGender = MutableLiveData<FiltersAndConfigsPO.ModelFilters.Gender?>()
    var selectedDate =  MutableLiveData<Date?>()
    val selectedEthnicity =  MutableLiveData<FiltersAndConfigsPO.ModelFilters.Ethnicity?>()
    val selectedHeight =  MutableLiveData<FiltersAndConfigsPO.ModelFilters.Height?>()
    /**
     * Both switches start false, and validateData rejects only a false account switch, so a null
     * value would still pass.
     */
    val notificationAccountSwitch = MutableLiveData<Boolean>(false)
    val notificationOffersSwitch = MutableLiveData<Boolean>(false)
    var gendersList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Gender>>()
    val ethnicityList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Ethnicity>>()
    val heightsList = MutableLiveData<List<FiltersAndConfigsPO.ModelFilters.Height>>()
    /**
     * Mirrors the last validateData result, so observers can enable or disable submission.
     */
    val isDataValid = MutableLiveData<Boolean>()
    /**
     * Serves genders from the cached configurations when present; otherwise fetches all
     * configurations, saves them, and re-reads genders through the same accessor.
     */
    fun getGenders() = viewModelScope.launch {
        val genders = configsRepository.getGenders()
        if (!genders.isNullOrEmpty()) {
            gendersList.value = genders
            return@launch
        }
        // flowOn moves only the upstream work to IO, while collect runs in viewModelScope on the
        // main thread, so setting .value directly below is allowed.
        configsRepository.fetchConfigurations().flowOn(Dispatchers.IO).onStart {

            progressBarState(true)

        }.onCompletion {
            progressBarState(false)
        }.collect {
            if (it is NetResult.Success) {
                if (it.data != null) {
                    // The list is re-read from the repository after saving rather than taken from
                    // it.data, so both paths fill gendersList from the same source.
                    configsRepository.saveFiltersAndConfigs(it.data)
                    gendersList.value = configsRepository.getGenders()
                }

            }
            if (it is NetResult.Error) {
                errorMessageLiveData.postValue(it.asEvent())
            }

        }
    }

    /**
     * Same cache-then-fetch pattern as getGenders, filling ethnicityList instead.
     */
    fun fetchEthnicityList() = viewModelScope.launch {
        val data = configsRepository.getEthnicityList()
        if (!data.isNullOrEmpty()) {
            ethnicityList.value = data
            return@launch
        }
        configsRepository.fetchConfigurations().flowOn(Dispatchers.IO).onStart {

            progressBarState(true)

        }.onCompletion {
            progressBarState(false)
        }.collect {
            if (it is NetResult.Success) {
                if (it.data != null) {
                    configsRepository.saveFiltersAndConfigs(it.data)
                    ethnicityList.value = configsRepository.getEthnicityList()
                }

            }
            if (it is NetResult.Error) {
                errorMessageLiveData.postValue(it.asEvent())
            }

        }
    }

    /**
     * Same cache-then-fetch pattern as getGenders, filling heightsList instead.
     */
    fun getHeights() = viewModelScope.launch {
        val data = configsRepository.getHeights()
        if (!data.isNullOrEmpty()) {
            heightsList.value = data
            return@launch
        }


        configsRepository.fetchConfigurations().flowOn(Dispatchers.IO).onStart {

            progressBarState(true)

        }.onCompletion {
            progressBarState(false)
        }.collect {
            if (it is NetResult.Success) {
                if (it.data != null) {
                    configsRepository.saveFiltersAndConfigs(it.data)
                    heightsList.value = configsRepository.getHeights()
                }

            }
            if (it is NetResult.Error) {
                errorMessageLiveData.postValue(it.asEvent())
            }

        }
    }

    fun setEthnicity(ethnicity: FiltersAndConfigsPO.ModelFilters.Ethnicity?) {
        selectedEthnicity.value = ethnicity
    }

    fun setSelectedDate(date: Date) {
        selectedDate.value = date
    }

    fun setSelectedHeight(height: FiltersAndConfigsPO.ModelFilters.Height) {
        selectedHeight.value = height
    }

    /**
     * Matches the button label against each gender's value. If nothing matches, or gendersList has
     * not loaded yet, the selection becomes null and validation then fails.
     */
    fun selectGender(buttonText: String) {
        selectedGender.value = gendersList.value?.find {
            it.value == buttonText
        }
    }

    /**
     * The order is validate, save the selections, read the sign-up record, then send it. Leaving
     * early at either of the first two checks sends no request.
     */
    fun onFabClicked() = viewModelScope.launch {

        if (!validateData()) {
            return@launch
        }
            // The request below reads gender, ethnicity, height and birth date from the stored
            // sign-up record, not from these LiveData fields, with non-null assertions. A record
            // that lacks any of them throws a NullPointerException.
            saveUserDataInPreference(
                selectedGender,
                selectedDate,
                selectedEthnicity,
                selectedHeight,
                notificationAccountSwitch,
                notificationOffersSwitch
            )

            // If no sign-up record is stored, the click ends quietly, with no error shown.
            val userSignUpPO = authRepository.getUserSignUpPO() ?: return@launch

            authRepository.fillAccountInformation(
                AccountInformationRequest.ModelAccountInformationRequest(
                    userType = userSignUpPO.userType.key,
                    mobile = userSignUpPO.phoneNumber!!,
                    terms = userSignUpPO.terms.toInt(),
                    notificationsAccount = userSignUpPO.notificationsAccount.toInt(),
                    notificationsOffers = userSignUpPO.notificationsOffers.toInt(),
                    countryName = userSignUpPO.countryName!!,
                    countryIso = userSignUpPO.countryIso!!,
                    cityName = userSignUpPO.cityName!!,
                    stateName = userSignUpPO.stateName,
                    countyName = userSignUpPO.countyName,
                    latitude = userSignUpPO.latitude,
                    longitude = userSignUpPO.longitude,
                    firstName = userSignUpPO.firstName!!,
                    lastName = userSignUpPO.lastName!!,
                    gender = userSignUpPO.gender!!,
                    ethnicityId = userSignUpPO.ethnicity!!.toInt(),
                    height = userSignUpPO.height!!.toInt(),
                    dateOfBirth = userSignUpPO.dateOfBirth!!
                )
            ).flowOn(Dispatchers.IO).onStart {

                    progressBarState(true)


            }.onCompletion {
                progressBarState(false)
            }.collect {
                if (it is NetResult.Success) {
                    if (it.data != null) {
                        // On a non-null success, the push tags are marked signUpCompleted before
                        // signUpResult is emitted for the screen to act on.
                        OneSignalTags(
                            signUpCompleted = true.toConditionalValue()
                        ).report()
                        signUpResult.value = it.data.asEvent()

                    }
                }
                if (it is NetResult.Error) {
                    errorMessageLiveData.postValue(it.asEvent())
                }
            }

    }


    /**
     * Each elvis return leaves the whole function, so nothing is saved unless every value is
     * present. The date is asserted non-null before it is formatted as yyyy-MM-dd, so a missing
     * date throws instead of returning.
     */
    private fun saveUserDataInPreference(
        selectedGender: MutableLiveData<FiltersAndConfigsPO.ModelFilters.Gender?>,
        selectedDate: MutableLiveData<Date?>,
        selectedEthnicity: MutableLiveData<FiltersAndConfigsPO.ModelFilters.Ethnicity?>,
        selectedHeight: MutableLiveData<FiltersAndConfigsPO.ModelFilters.Height?>,
        notificationAccountSwitch: MutableLiveData<Boolean>,
        notificationOffersSwitch: MutableLiveData<Boolean>
    ) {
        authRepository.saveModelAdditionalInfo(
            gender = selectedGender.value?.key ?: return,
            dateOfBirth = selectedDate.value!!.formatDate("yyyy-MM-dd") ?: return,
            ethnicity = selectedEthnicity.value?.key ?: return,
            height = selectedHeight.value?.key ?: return,
            notificationsAccount = notificationAccountSwitch.value,
            notificationsOffers = notificationOffersSwitch.value
        )
    }

    fun getUserSignUpPo() {
        authRepository.getUserSignUpPO()
    }

    /**
     * Requires all four selections and an account switch that is not false; the offers switch is
     * not checked.
     */
    fun validateData(): Boolean {
        val isDateValid = selectedGender.isNotNull() && selectedDate.isNotNull()
                && selectedEthnicity.isNotNull() && selectedHeight.isNotNull() && notificationAccountSwitch.value != false

        // isDataValid is written only on a change, because setting a LiveData value notifies
        // observers even when the value is the same. For example, if it is already false and the
        // result is false again, nothing is emitted.
        if (isDateValid != isDataValid.value) {
            isDataValid.value = isDateValid
        }

        return isDateValid
    }

    /**
     * Saves the fetched user to preferences, then reads it back through getSignedInUser, so the
     * analytics event and userData both use the stored copy.
     */
    fun fetchUserData() = viewModelScope.launch {
        userRepository.fetchUserData().flowOn(Dispatchers.IO).onStart {
            progressBarState(true)
        }.onCompletion {
            progressBarState(false)
        }.collect {
            if (it is NetResult.Success) {
                if (it.data != null) {
                    userRepository.saveUserInPreference(it.data)
                    val signedInUser = userRepository.getSignedInUser()
                    AnalyticsTags.logFirebaseEvent(
                        AnalyticEvents.USER_DATA_FETCHED,
                        AnalyticsTags.buildUserParams(signedInUser)
                    )

                    userData.value = signedInUser?.asEvent()
                }
            }
            if (it is NetResult.Error) {
                errorMessageLiveData.value = it.asEvent()
            }
        }
    }

}
