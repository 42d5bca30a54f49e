/*
 * Gson maps the upload reply's "message" text into a nullable property.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

data class ModelImageUploadResponse(
    @SerializedName("message") val message: String?
)
