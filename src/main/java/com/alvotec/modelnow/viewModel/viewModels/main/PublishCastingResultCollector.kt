package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.CreateCastingResponse
import com.alvotec.modelnow.utils.extentions.asEvent

import kotlinx.coroutines.flow.FlowCollector

internal class PublishCastingResultCollector(
    private val model: CreateCastingViewModel
) : FlowCollector<NetResult<CreateCastingResponse>> {

    override suspend fun emit(value: NetResult<CreateCastingResponse>) {

        // A success with null data is dropped, with no analytics event and no castingPublished
        // update.
        if (value is NetResult.Success) {
            value.data?.let {
                AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_POSTED)
                model.castingPublished.value = it.asEvent()
            }
        }

        // Errors go through postValue, so emit may run off the main thread.
        if (value is NetResult.Error)
            model.errorMessageLiveData.postValue(value.asEvent())

    }
}
