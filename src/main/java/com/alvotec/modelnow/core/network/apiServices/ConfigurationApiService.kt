/*
 * Fetches the filter configuration as a raw JsonObject, leaving its parsing to the caller.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.google.gson.JsonObject
import com.alvotec.modelnow.models.NetResult
import retrofit2.http.GET
import retrofit2.http.Headers

interface ConfigurationApiService {

    @GET("filters")
    @Headers("TokenType:basic")
    suspend fun fetchConfigurations(): NetResult<JsonObject>
}
