package com.alvotec.modelnow.viewModel.viewModels.main

import com.google.gson.JsonObject
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationsResultCollector(
    private val model: CreateCastingViewModel
) :
    FlowCollector<NetResult<JsonObject>> {
    override suspend fun emit(result: NetResult<JsonObject>) {
        if (result is NetResult.Success)
            // A success with null data saves nothing and posts no event.
            result.data?.let { configurations ->
                model.configsRepository.saveFiltersAndConfigs(configurations)
                // Assigning value requires the main thread, and the event is true only when saving
                // produced a config object.
                model.configsPOFetched.value =
                    (model.configsRepository.configObject != null).asEvent()
            }
        if (result is NetResult.Error)
            model.errorMessageLiveData.postValue(result.asEvent())
    }
}
