/*
 * Holds one photo as Gson reads it from JSON, mapping snake_case keys onto nullable fields.
 */
package com.alvotec.modelnow.models.network

import com.google.gson.annotations.SerializedName

/**
 * hasLoved and totalLoves are var, so they can change after parsing; the rest stay fixed.
 */
data class Photo(
        @SerializedName(value = "has_loved")
        var hasLoved: Boolean?,
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "large")
        val large: Image?,
        @SerializedName(value = "thumb")
        val thumb: Image?,
        @SerializedName(value = "total_loves")
        var totalLoves: Int?

)
