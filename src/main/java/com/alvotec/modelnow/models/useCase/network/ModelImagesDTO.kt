/*
 * Carries a model's id, user id and photo list, with every field nullable.
 */
package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.Photo

data class ModelImagesDTO(
    val id: String?,
    val userId: String?,
    val photos: List<Photo>?
)
