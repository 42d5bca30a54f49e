package com.alvotec.modelnow.viewModel.viewModels.main

import com.google.gson.JsonObject
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

internal class FetchConfigsCollector(private val model: EditProProfileViewModel) :
    FlowCollector<NetResult<JsonObject>> {
    override suspend fun emit(value: NetResult<JsonObject>) {
        // Only Success and Error act; any other result is ignored.
        when (value) {
            is NetResult.Success -> {
                // A Success with null data saves and posts nothing.
                value.data?.also { configObject ->
                    model.configsRepository.saveFiltersAndConfigs(configObjects = configObject)
                    // True only if saving left a config object in the repository.
                    model.configObjectReady.value =
                        (model.configsRepository.configObject != null).asEvent()
                    model.countriesList.postValue(model.configsRepository.countries)
                }
            }

            is NetResult.Error -> model.errorMessageLiveData.value = value.asEvent()

            else -> Unit
        }
    }
}
