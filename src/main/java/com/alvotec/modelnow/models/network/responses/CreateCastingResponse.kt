package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Answer to publishing a casting; message, when present, is shown to the user.
 */
data class CreateCastingResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("message") val message: String?
)
