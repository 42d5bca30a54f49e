/*
 * Gson reads a reply carrying an image id, its user id, a total and a love flag.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

data class LoveModelImageResponse(
    @SerializedName("total") val total: Int?,
    @SerializedName("id") val imageId: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("love") val love: Boolean = false,
)
