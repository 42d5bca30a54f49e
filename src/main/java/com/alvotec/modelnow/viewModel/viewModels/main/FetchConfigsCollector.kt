package com.alvotec.modelnow.viewModel.viewModels.main

import com.google.gson.JsonObject
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

class FetchConfigsCollector(val model: EditModelProfileViewModel) : FlowCollector<NetResult<JsonObject>> {
    override suspend fun emit(value: NetResult<JsonObject>) {
        if (value is NetResult.Success)
            value.data?.let {
                model.configsRepository.saveFiltersAndConfigs(it)
                // Saving first means the ready flag is true only when a config object can be read
                // back from the repository.
                model.configObjectReady.value = (model.configsRepository.getConfigObject() != null).asEvent()
                model.countriesList.postValue(model.configsRepository.getCountries())
            }
        // A success with null data changes nothing and posts no error.
        if (value is NetResult.Error) model.errorMessageLiveData.value = value.asEvent()
    }

}
