package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

internal class  EditModelProfileViewModelUpdateUserCollector(private val viewModel: EditModelProfileViewModel) : FlowCollector<NetResult<Any>> {
    override suspend fun emit(value: NetResult<Any>) {
        // Success reloads user data and an error is shown. Any other result is ignored.
        when {
            value.isSuccessful() -> {
                viewModel.fetchUserData(true)
            }
            value is NetResult.Error -> {
                // setValue requires the main thread, so emit must run there.
                viewModel.errorMessageLiveData.value = value.asEvent()
            }
        }
    }

}
