package com.alvotec.modelnow.models.useCase

/**
 * One tile of the casting images grid: a picked image (LINK) or the add tile (ADD).
 */
data class CreateCastingImageObject(
    val createCastingImageType: CreateCastingImageType,
    val imageObject: PickedImageObject
) {
    enum class CreateCastingImageType {
        LINK, ADD
    }
}
