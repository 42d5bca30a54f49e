/*
 * Gson-mapped reply carrying a single nullable message string.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

data class CastingApplyResponse(
    @SerializedName("message") val message: String?
)
