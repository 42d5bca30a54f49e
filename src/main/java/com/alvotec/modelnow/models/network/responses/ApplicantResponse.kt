/*
 * Gson-mapped payload that sorts entries into "new", "confirmed" and "discarded" lists, each entry
 * carrying an avatar, casting images, a display name, a location and a recommended flag.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image

/**
 * Every list is nullable, so a group missing from the JSON arrives as null, not empty.
 */
data class ApplicantResponse(
    @SerializedName("new") val new: List<ApplicantItemResponse>?,
    @SerializedName("confirmed") val confirmed: List<ApplicantItemResponse>?,
    @SerializedName("discarded") val discarded: List<ApplicantItemResponse>?
) {
    /**
     * Separate id and userId keys are kept.
     */
    data class ApplicantItemResponse(
        @SerializedName("avatar") val avatar: Image?,
        @SerializedName("casting_images") val castingImages: List<Image>?,
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("location") val location: String?,
        @SerializedName("recommended") val recommended: Boolean?,
        @SerializedName("user_id") val userId: String?
    )
}
