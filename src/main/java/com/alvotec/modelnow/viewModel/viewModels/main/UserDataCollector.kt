package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.UserResponse
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * closeOnSuccess is sent to observers after each successful fetch that carries data.
 */
internal class UserDataCollector(
    private val model: EditProProfileViewModel, private val closeOnSuccess: Boolean
) : FlowCollector<NetResult<UserResponse>> {
    override suspend fun emit(value: NetResult<UserResponse>) {
        when (value) {
            is NetResult.Success -> value.data?.also { response ->
                model.userRepository.saveUserInPreference(
                    userResponse = response
                )
                // Reads the user back after saving, so analytics and userData use the stored copy,
                // which may be null.
                val user = model.userRepository.getSignedInUser()
                AnalyticsTags.logFirebaseEvent(
                    AnalyticEvents.USER_DATA_FETCHED, AnalyticsTags.buildUserParams(user))
                // A null user sets userData to null instead of leaving it unchanged.
                model.userData.value = user?.asEvent()
                model.closeOnSuccessLiveData.value = closeOnSuccess.asEvent()
            }

            is NetResult.Error -> {
                model.errorMessageLiveData.value = value.asEvent()
            }

            else -> Unit
        }
    }
}
