/*
 * Gson fills the list and total by their JSON keys. Both are nullable, so an absent key gives
 * null, not an empty list or zero.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image

/**
 * The user's favourite models, in the shape of the models feed.
 */
data class FavoriteModelsResponse(
    @SerializedName("models") val models: List<Models>?,
    @SerializedName("total") val total: Int?
) {
    /**
     * One favourite entry, despite the plural name. id and userId come from separate keys, and
     * isPremium is null when the server omits it.
     */
    data class Models(
        @SerializedName("avatar") val avatar: Image?,
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("location") val location: String?,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("is_premium") val isPremium: Boolean?,
    )
}
