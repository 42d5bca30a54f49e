/*
 * Gson decodes a reply holding a total and a list of nested Models entries, each pairing an id and
 * an Image with location, display name, type and user id.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image

data class LovedImagesResponse(
    @SerializedName("models") val models: List<Models>?,
    @SerializedName("total") val total: Int?
) {
    data class Models(
        @SerializedName("id") val id: String?,
        @SerializedName("image") val image: Image?,
        @SerializedName("location") val location: String?,
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("user_id") val userId: String?,
    )
}
