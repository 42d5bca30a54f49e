/*
 * Gson maps a JSON body holding an "images" list and a "total" kept as text, and either one may be
 * null.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.ImageRateModel

data class RateModelImagesResponse(
    @SerializedName("images")
    val images: List<ImageRateModel>?,
    @SerializedName("total")
    val total: String?
)
