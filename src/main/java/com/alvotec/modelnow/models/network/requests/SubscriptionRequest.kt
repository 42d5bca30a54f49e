/*
 * Gson request body carrying nullable receipt data and a processor tag that defaults to "android".
 */
package com.alvotec.modelnow.models.network.requests

import com.google.gson.annotations.SerializedName

data class SubscriptionRequest(
    @SerializedName("receipt_data")
    val data: String?,
    @SerializedName("processor")
    val processor: String = "android"
)
