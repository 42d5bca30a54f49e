/*
 * Gson body that marks one image as loved or not for a user; love defaults to false.
 */
package com.alvotec.modelnow.models.network.requests

import com.google.gson.annotations.SerializedName

data class LoveImageRequest(
    @SerializedName("id") val imageId: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("love") val love: Boolean = false
)
