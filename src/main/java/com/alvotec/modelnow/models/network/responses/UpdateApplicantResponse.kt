/*
 * Gson-mapped reply that carries only an optional "message" string.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

data class UpdateApplicantResponse(
    @SerializedName("message")
    val message: String?
)
