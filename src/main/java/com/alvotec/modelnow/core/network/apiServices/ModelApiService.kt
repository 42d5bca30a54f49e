/*
 * Declares the Retrofit endpoints for browsing, rating, loving, reporting and favouriting models,
 * and for managing the user's own photos and avatar. The three feed calls take the same filter
 * set, and any filter left null is dropped from the query string, so only the filters the caller
 * sets reach the server. Some calls add a TokenType header, with the value basic or mixed, through
 * @Headers; calls without that annotation send no such header.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.LoveImageRequest
import com.alvotec.modelnow.models.network.responses.FavoriteModelsResponse
import com.alvotec.modelnow.models.network.responses.InviteModelResponse
import com.alvotec.modelnow.models.network.responses.LoveModelImageResponse
import com.alvotec.modelnow.models.network.responses.LovedImagesResponse
import com.alvotec.modelnow.models.network.responses.ModelDetailsResponse
import com.alvotec.modelnow.models.network.responses.ModelFeedResponse
import com.alvotec.modelnow.models.network.responses.ModelImageUploadResponse
import com.alvotec.modelnow.models.network.responses.RateModelImagesResponse

import java.util.ArrayList
import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ModelApiService {
    /**
     * With all defaults, this requests models?page=1&limit=24. fetchModels(gender = "female",
     * ageMin = 18) requests models?page=1&limit=24&gender=female&age-min=18. Floats are written
     * with toString, so latitude 51.5f becomes latitude=51.5.
     */
    @GET("models")
    @Headers("TokenType:basic")
    suspend fun fetchModels(
        @Query("page") page: Int? = 1,
        @Query("limit") limit: Int? = 24,
        @Query("country_iso") countryIso: String? = null,
        @Query("latitude") latitude: Float? = null,
        @Query("longitude") longitude: Float? = null,
        @Query("radius") radius: Int? = null,
        @Query("gender") gender: String? = null,
        @Query("age-max") ageMax: Int? = null,
        @Query("age-min") ageMin: Int? = null,
        @Query("disciplines") disciplines: String? = null,
        @Query("ethnicity_id") ethnicityIds: String? = null,
        @Query("hair_id") hairIds: String? = null,
        @Query("height-max") heightMax: Int? = null,
        @Query("height-min") heightMin: Int? = null,
        @Query("shoes-max") shoesMax: Int? = null,
        @Query("shoes-min") shoesMin: Int? = null
    ): NetResult<ModelFeedResponse>

    /**
     * The model id is URL-encoded into the path segment.
     */
    @GET("model/{modelId}")
    @Headers("TokenType:mixed")
    suspend fun fetchModelDetails(@Path("modelId") modelId: String): NetResult<ModelDetailsResponse>

    /**
     * Takes the same filters as fetchModels but has no limit parameter, so the page size is left
     * to the server.
     */
    @GET("images")
    @Headers("TokenType:mixed")
    suspend fun fetchRateModelImages(
        @Query("page") page: Int? = 1,
        @Query("country_iso") countryIso: String? = null,
        @Query("latitude") latitude: Float? = null,
        @Query("longitude") longitude: Float? = null,
        @Query("radius") radius: Int? = null,
        @Query("gender") gender: String? = null,
        @Query("age-max") ageMax: Int? = null,
        @Query("age-min") ageMin: Int? = null,
        @Query("disciplines") disciplines: String? = null,
        @Query("ethnicity_id") ethnicityIds: String? = null,
        @Query("hair_id") hairIds: String? = null,
        @Query("height-max") heightMax: Int? = null,
        @Query("height-min") heightMin: Int? = null,
        @Query("shoes-max") shoesMax: Int? = null,
        @Query("shoes-min") shoesMin: Int? = null
    ): NetResult<RateModelImagesResponse>

    /**
     * The list goes in the request body as one payload, written by the converter configured on the
     * Retrofit instance. It is not form-encoded, and the reply is parsed into a list.
     */
    @Headers("TokenType:mixed")
    @POST("love")
    suspend fun loveModelImage(
        @Body loveModelRequestList: List<LoveImageRequest>
    ): NetResult<ArrayList<LoveModelImageResponse>>

    /**
     * itemType defaults to "image". A null imageId drops item_id from the form, which leaves only
     * item_type=image.
     */
    @FormUrlEncoded
    @Headers("TokenType:basic")
    @POST("flag")
    suspend fun reportImage(
        @Field("item_id") imageId: String?,
        @Field("item_type") itemType: String = "image"
    ): NetResult<out Any>

    @GET("me/loved")
    suspend fun fetchLovedImages(@Query("page") page: Int? = 1): NetResult<LovedImagesResponse>

    /**
     * Each map entry becomes its own form field, with the key as the field name. A null key or
     * value makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("me/photo")
    suspend fun updateModelPhotos(@FieldMap imageIds: HashMap<String, String>): NetResult<ModelImageUploadResponse>

    /**
     * Null crop values are left out of the form. resizeRatio defaults to 1f, which is sent as 1.0.
     */
    @FormUrlEncoded
    @PUT("me/avatar")
    suspend fun updateAvatar(
        @Field("image_id") imageId: String,
        @Field("x") pointX: Int?,
        @Field("y") pointY: Int?,
        @Field("width") cropWidth: Int?,
        @Field("height") cropHeight: Int?,
        @Field("resize_ratio") resizeRatio: Float? = 1f
    ): NetResult<out Any>

    /**
     * DELETE carries no body here; each id becomes a repeated query parameter, so ["3","7"] gives
     * user_ids=3&user_ids=7.
     */
    @DELETE("me/favourite")
    suspend fun unFavoriteModels(@Query("user_ids")userId:List<String> ): NetResult<Any>

    /**
     * Takes a single id as a form field, while unFavoriteModels takes a list as query parameters.
     */
    @FormUrlEncoded
    @POST("me/favourite")
    suspend fun favoriteModel(@Field("user_ids") userId: String): NetResult<Any>

    /**
     * Takes the same filters and defaults as fetchModels, applied to the me/favourites path.
     */
    @GET("me/favourites")
    suspend fun fetchFavoriteModels(
        @Query("page") page: Int? = 1,
        @Query("limit") limit: Int? = 24,
        @Query("country_iso") countryIso: String? = null,
        @Query("latitude") latitude: Float? = null,
        @Query("longitude") longitude: Float? = null,
        @Query("radius") radius: Int? = null,
        @Query("gender") gender: String? = null,
        @Query("age-max") ageMax: Int? = null,
        @Query("age-min") ageMin: Int? = null,
        @Query("disciplines") disciplines: String? = null,
        @Query("ethnicity_id") ethnicityIds: String? = null,
        @Query("hair_id") hairIds: String? = null,
        @Query("height-max") heightMax: Int? = null,
        @Query("height-min") heightMin: Int? = null,
        @Query("shoes-max") shoesMax: Int? = null,
        @Query("shoes-min") shoesMin: Int? = null
    ): NetResult<FavoriteModelsResponse>

    /**
     * The casting id goes into the path; the invited model is sent as the model_id form field.
     */
    @FormUrlEncoded
    @POST("me/casting/{casting_id}/invite")
    suspend fun inviteToCasting(
        @Path("casting_id") castingId: String,
        @Field("model_id") modelId: String
    ): NetResult<InviteModelResponse>
}
