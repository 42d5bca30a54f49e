package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.UserResponse
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

class FetchUserDataCollector(val model: EditModelProfileViewModel, val closeOnSuccess: Boolean) : FlowCollector<NetResult<out UserResponse>> {
    override suspend fun emit(result: NetResult<out UserResponse>) {
        if (result is NetResult.Success)
            result.data?.let {
                model.userRepository.saveUserInPreference(it)
                // The user is read back after saving, so analytics and userData get the stored
                // user, not the raw response.
                val user = model.userRepository.getSignedInUser()
                AnalyticsTags.logFirebaseEvent(
                        AnalyticEvents.USER_DATA_FETCHED,
                        AnalyticsTags.buildUserParams(user)
                )
                // A null stored user sets userData to null, but closeOnSuccess is still posted.
                model.userData.value = user?.asEvent()
                model.closeOnSuccessLiveData.value = closeOnSuccess.asEvent()
            }
        if (result is NetResult.Error)
            model.errorMessageLiveData.value = result.asEvent()
    }

}
