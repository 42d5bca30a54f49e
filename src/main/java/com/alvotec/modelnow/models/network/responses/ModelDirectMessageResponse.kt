/*
 * Gson reads the reply's "thread_id" string into the nullable threadId.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

data class ModelDirectMessageResponse(
    @SerializedName("thread_id") val threadId: String?
)
