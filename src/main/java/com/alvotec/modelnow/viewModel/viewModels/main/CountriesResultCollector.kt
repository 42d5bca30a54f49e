package com.alvotec.modelnow.viewModel.viewModels.main

import com.google.gson.JsonObject
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.flow.FlowCollector

private class CountriesResultCollector(private val model:EditProProfileViewModel):
    FlowCollector<NetResult<JsonObject>>{

    override suspend fun emit(value: NetResult<JsonObject>) {
        when(value){
            is NetResult.Success->{
                // Success with null data saves nothing and leaves countriesList unchanged.
                value.data?.let {
                    model.configsRepository.saveFiltersAndConfigs(it)
                    // Countries are read back from configsRepository after saving, not taken from
                    // the raw JSON.
                    model.countriesList.postValue(model.configsRepository.getCountries())
                }


            }

            else->{}

        }

        // Only Error reaches the user. States other than Success and Error are ignored.
        when(value){

            is NetResult.Error->{
                model.errorMessageLiveData.postValue(value.asEvent())
            }

            else->{}

        }
    }

}
