package com.alvotec.modelnow.models.useCase

import com.canhub.cropper.CropImageView
import java.io.InputStream

/**
 * The avatar picked and cropped on the upload screen, kept until it is uploaded.
 */
data class AvatarImageObject(
    val result: CropImageView.CropResult,
    val stream: InputStream?,
    val fileSize: Long
)
