package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

private class AvatarUploadResultCollector(private val model:EditProProfileViewModel): FlowCollector<NetResult<Boolean>> {

    override suspend fun emit(value: NetResult<Boolean>) {
        when(value){
            is NetResult.Success->{
                // Any non-null data, even false, posts true as the upload event.
                value.data?.let {
                    model.avatarUploadedLiveData.postValue(true.asEvent())
                }

            }

            else->{}

        }

        // postValue lets this collector run off the main thread. States other than Success and
        // Error are ignored.
        when(value){
            is NetResult.Error->{
                model.errorMessageLiveData.postValue(value.asEvent())
            }

            else->{}


        }



    }

}
