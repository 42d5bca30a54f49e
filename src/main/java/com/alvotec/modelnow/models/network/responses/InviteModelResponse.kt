/*
 * Gson maps the reply's "message" text into a nullable property.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

data class InviteModelResponse(
    @SerializedName("message") val message: String?
)
