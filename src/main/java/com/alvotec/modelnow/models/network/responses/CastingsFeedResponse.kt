/*
 * Gson-mapped feed page holding a nullable list of castings and a separate nullable total count,
 * which is read as-is and not derived from the list.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image

data class CastingsFeedResponse (
    @SerializedName("castings") val castings: List<Casting>?,
    @SerializedName("total") val total: Int?
) {
    /**
     * One casting, with featured, online, open, moderated, active and approved flags, plus a cover
     * image, location and title.
     */
    data class Casting(
        @SerializedName("application_ends_at") val applicationEndsAt: String?,
        @SerializedName("continent") val continent: String?,
        @SerializedName("payment_type") var paymentType: String?,
        @SerializedName("is_featured") val isFeatured: Boolean?,
        @SerializedName("is_online") val isOnline: Boolean?,
        @SerializedName("is_open") val isOpen: Boolean?,
        @SerializedName("cover_image") val coverImage: Image?,
        @SerializedName("has_been_moderated") val hasBeenModerated: Boolean?,
        @SerializedName("id") val id: String?,
        @SerializedName("is_active") val isActive: Boolean?,
        @SerializedName("is_approved") val isApproved: Boolean?,
        @SerializedName("location") val location: String?,
        @SerializedName("title") val title: String?
    )
}
