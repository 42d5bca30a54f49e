package com.alvotec.modelnow.viewModel.viewModels.main

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Upstream text lookup runs on IO. Progress hooks and result handling run separately, and the two
 * results use different LiveData setters.
 */
private suspend fun EditProProfileViewModel.collectNearestLocation(searchText: String){
        var text=searchText
        flow{

            // A null flow from the repository emits nothing, but the progress bar is still shown
            // and then hidden.
            repository.getCoordinatesForAddress(text)?.collect{
                    result->
                emit(result)
            }
        }.flowOn(Dispatchers.IO)
            .onStart {

                progressBarState(true)
            }
            .onCompletion{

                progressBarState(false)
            }.flowOn(Dispatchers.Main).collect{result->
                when(result){
                    is NetResult.Error->{
                        errorMessageLiveData.postValue(result.asEvent())
                    }

                    is NetResult.Success->{
                        // Assigning value needs the main thread, so this function must be called
                        // from a Main coroutine.
                        countryNameMutableLiveData.value=result.data

                    }

                    else->{}


                }




            }



}
