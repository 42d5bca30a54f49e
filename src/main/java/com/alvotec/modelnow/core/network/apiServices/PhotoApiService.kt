/*
 * Sends a list of photo descriptions as one request body and gets back one bucket entry per
 * returned item.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.PhotoAuthRequest
import com.alvotec.modelnow.models.network.responses.BucketResponse

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * These services gather authorization token from server for photo uploading
 * */
interface PhotoApiService {
    @POST("me/auth-upload")
    suspend fun authorizePhotos(@Body images: List<PhotoAuthRequest>): NetResult<ArrayList<BucketResponse>>
}
