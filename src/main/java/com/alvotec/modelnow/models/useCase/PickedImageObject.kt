package com.alvotec.modelnow.models.useCase

import android.net.Uri

/**
 * An image picked from the device: its content uri and its size in bytes. The add tile of the
 * casting images grid carries a null uri and size 0.
 */
data class PickedImageObject(
    val uri: Uri?,
    val fileSize: Long
)
