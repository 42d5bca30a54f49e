/*
 * Holds one rated image entry from JSON, holding user details, premium status and love count, with
 * the nested image parsed into an Image.
 */
package com.alvotec.modelnow.models.network

import com.google.gson.annotations.SerializedName

data class ImageRateModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("is_premium")
    val isPremium: Boolean?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("total_loves")
    val totalLoves: Int?,
    @SerializedName("user_id")
    val userId: String?
)
