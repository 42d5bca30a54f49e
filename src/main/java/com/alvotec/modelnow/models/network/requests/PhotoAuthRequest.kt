/*
 * Gson request body describing a JPEG photo: byte size, pixel width and height, file name and
 * content type.
 */
package com.alvotec.modelnow.models.network.requests

import com.google.gson.annotations.SerializedName

/**
 * The default name is built from the clock's milliseconds when the instance is created, with
 * ".jpg" appended.
 */
data class PhotoAuthRequest(
    @SerializedName("size")
    var size: Long = 0,

    @SerializedName("width")
    var width: Int = 0,

    @SerializedName("height")
    var height: Int = 0,

    @SerializedName("name")
    var name: String = System.currentTimeMillis().toString() + ".jpg",

    @SerializedName("content_type")
    var contentType: String = "image/jpeg"
)
