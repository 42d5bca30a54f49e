package com.alvotec.modelnow.viewModel.viewModels.main

import android.net.Uri

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.useCase.CreateCastingImageObject
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.getAppContext

import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun CreateCastingViewModel.uploadCastingImages(imagesToUpload : List<CreateCastingImageObject>){

    val inputStreamList = ArrayList<InputStream?>()
    val uriList = ArrayList<Uri>()

    // Entries without a uri are skipped, and both lists stay index-aligned with one stream per
    // uri.
    imagesToUpload
        .filter { item -> item.imageObject.uri != null }
        .forEach { item ->
            uriList.add(item.imageObject.uri!!)
            // openInputStream may return null, so the stream list allows nulls.
            inputStreamList.add(getAppContext().contentResolver.openInputStream(item.imageObject.uri!!))
        }

    // With no uri at all, nothing is uploaded and no progress is shown.
    if (uriList.isEmpty() || inputStreamList.isEmpty()) return

    castingRepository
        .uploadCastingImages(uriList, inputStreamList)
        .flowOn(Dispatchers.IO)
        .onStart { progressBarState(true) }
        .onCompletion { progressBarState(false) }
        .collect {

            if (it is NetResult.Success)
                // Only a non-null id list replaces imageIds, minus its null ids.
                it.data?.let { imageIdList ->
                    newCastingObject.imageIds = imageIdList.filterNotNull()
                    imagesUploadedLiveData.postValue(true.asEvent())
                }

            if (it is NetResult.Error)
                errorMessageLiveData.value = it.asEvent()

        }
}
