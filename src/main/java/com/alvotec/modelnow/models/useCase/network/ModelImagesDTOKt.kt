/*
 * Builds a ModelImagesDTO from either a network Model or a details response by copying id, userId
 * and photos unchanged, so both sources give the same image view.
 */
@file:JvmName("ModelImagesDTOKt")

package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.Model
import com.alvotec.modelnow.models.network.responses.ModelDetailsResponse

@Suppress("unused")
fun Model.toModelImagesDto(): ModelImagesDTO {
    return ModelImagesDTO(
        id = id,
        userId = userId,
        photos = photos
    )
}

/**
 * Matches the Model mapper above, so either source fills the DTO in the same way.
 */
@Suppress("unused")
fun ModelDetailsResponse.toModelImagesDto(): ModelImagesDTO {
    return ModelImagesDTO(
        id = id,
        userId = userId,
        photos = photos
    )
}
