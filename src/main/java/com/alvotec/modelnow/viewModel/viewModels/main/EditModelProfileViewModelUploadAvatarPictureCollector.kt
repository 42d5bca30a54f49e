package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

internal class EditModelProfileViewModelUploadAvatarPictureCollector(private val viewModel: EditModelProfileViewModel) :
    FlowCollector<NetResult<Boolean>> {
    override suspend fun emit(value: NetResult<Boolean>) {
        when {
            value is NetResult.Success -> {
                // Success with null data posts nothing. Any non-null data, even false, reports the
                // upload as done.
                value.data?.let { data ->
                    viewModel.avatarUploadedLiveData.postValue(
                        true.asEvent()
                    )
                }
            }
        }
        when {
            // postValue works off the main thread, but rapid posts may collapse into the last
            // value.
            value is NetResult.Error -> {
                viewModel.errorMessageLiveData.postValue(value.asEvent())
            }
        }
    }
}
