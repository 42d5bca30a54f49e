/*
 * Loads the list of user types for the view, records the type the user picks and signals which way
 * to go next. getUserTypes first reads stored types from ConfigsRepository. When that list is
 * empty, it fetches configurations, saves them and reads the list again, showing the progress bar
 * around the fetch and posting any error. onFabClicked saves the choice through AuthRepository in
 * a coroutine and emits whether that type is a model.
 */
package com.alvotec.modelnow.viewModel.viewModels.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.UserSignUpPO
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.AuthRepository
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UserTypeSelectionViewModel constructor(
    private val configsRepository: ConfigsRepository,
    private val authRepository: AuthRepository
) : BaseViewModel() {
    /**
     * Set only by onFabClicked, to the chosen type's isModel() result wrapped as an Event.
     */
    var onNextClicked: MutableLiveData<Event<Boolean?>> = MutableLiveData()
    var isModelSwitchValue : MutableLiveData<Event<Boolean>> = MutableLiveData()
    /**
     * Starts null, meaning nothing is selected; only setUserType changes it afterwards.
     */
    var selectedUserType: MutableLiveData<FiltersAndConfigsPO.UserTypes.UserType?> = MutableLiveData(null)
    var userTypeList: MutableLiveData<List<FiltersAndConfigsPO.UserTypes.UserType>> =
        MutableLiveData<List<FiltersAndConfigsPO.UserTypes.UserType>>()

    // Uses the stored user types, or fetches the configurations when none are stored yet
    fun getUserTypes(shouldGetModelsList: Boolean): Job {
        return viewModelScope.launch {
            val userTypes = configsRepository.getUserTypes(shouldGetModelsList)
            // Only an empty stored list leads to the network fetch; the same flag is passed to
            // both reads.
            if (userTypes.isNotEmpty()) {
                userTypeList.value = userTypes
            } else {
                configsRepository.fetchConfigurations()
                    .flowOn(Dispatchers.IO)
                    .onStart { progressBarState(true) }
                    .onCompletion { progressBarState(false) }
                    .collect { response ->
                        if (response is NetResult.Success) {
                            // A Success carrying null data changes nothing, so userTypeList keeps
                            // its previous value.
                            response.data?.let {
                                configsRepository.saveFiltersAndConfigs(it)
                                userTypeList.value =
                                    configsRepository.getUserTypes(shouldGetModelsList)
                            }
                        }
                        // The error is wrapped as an Event and posted to BaseViewModel's
                        // errorMessageLiveData; userTypeList is left as it was.
                        if (response is NetResult.Error) {
                            errorMessageLiveData.postValue(response.asEvent())
                        }
                    }
            }
        }
    }

    fun getUserSignUpPO(): UserSignUpPO? {
        return authRepository.getUserSignUpPO()
    }

    fun onFabClicked(userType: FiltersAndConfigsPO.UserTypes.UserType) {
        // saveUserType launches without being awaited, so onNextClicked may be set before the save
        // completes.
        saveUserType(userType)
        onNextClicked.value = userType.isModel().asEvent()
    }

    private fun saveUserType(userType: FiltersAndConfigsPO.UserTypes.UserType): Job =
        viewModelScope.launch {
            authRepository.saveUserType(userType)
        }

    fun setUserType(userType: FiltersAndConfigsPO.UserTypes.UserType?) {
        // Null is accepted and clears the selection.
        selectedUserType.value = userType
    }
}
