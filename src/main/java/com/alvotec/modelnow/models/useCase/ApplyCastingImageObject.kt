package com.alvotec.modelnow.models.useCase

/**
 * A row of the apply-to-casting image grid: a picked photo (LINK) or the add tile (ADD).
 */
data class ApplyCastingImageObject(
    val applyCastingImageType: ApplyCastingImageType,
    val pickedImageObject: ApplyImageObject
) {
    enum class ApplyCastingImageType {
        LINK, ADD
    }
}
