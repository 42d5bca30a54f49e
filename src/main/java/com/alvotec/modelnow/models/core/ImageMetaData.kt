/*
 * Mutable holder for an image's pixel width, height and byte size.
 */
package com.alvotec.modelnow.models.core

data class ImageMetaData(

    var width: Int = 0,
    var height: Int = 0,
    var size: Long = 0
)
