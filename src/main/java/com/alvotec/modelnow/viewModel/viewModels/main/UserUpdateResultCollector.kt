package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.isSuccessful
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

private class UserUpdateResultCollector(private val model:EditProProfileViewModel): FlowCollector<NetResult<Any?>> {

    override suspend fun emit(value: NetResult<Any?>) {

        // Results that are neither successful nor Error fall through with no effect.
        when{

            value.isSuccessful->{
                model.fetchUserData(true)
            }

            value is NetResult.Error->{
                // setValue needs the main thread, so this collector must run on Main.
                model.errorMessageLiveData.setValue(value.asEvent())
            }

        }
    }

}
