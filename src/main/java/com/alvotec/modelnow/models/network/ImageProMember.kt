/*
 * Holds an untyped data payload with a total count and validity flag, mapped from JSON by Gson.
 */
package com.alvotec.modelnow.models.network

import com.google.gson.annotations.SerializedName

data class ImageProMember(
    @SerializedName("data")
    val `data`: Any?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("valid")
    val valid: Boolean?
)
