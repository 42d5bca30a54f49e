/*
 * Gson-mapped reply with nullable bucket, id and path strings.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName

data class BucketResponse(
    @SerializedName("bucket") val bucket: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("path") val path: String?
)
