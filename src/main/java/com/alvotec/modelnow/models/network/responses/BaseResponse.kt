/*
 * Generic envelope pairing a status string with a typed data payload.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

open class BaseResponse<T>(
    @SerializedName("status") private val status: String? = "",
    val data: T
) {

    fun getSuccess(): Boolean {
        // The match ignores case, and a null status yields false.
        return status.equals("success", true) || status.equals("ok", true)
    }

}
