/*
 * Declares the Retrofit endpoints for castings: the public feed and its details, applying, and a
 * poster's own castings with their applicants. Feed queries default to page 1 and 30 items, and
 * Retrofit drops any query whose value is null, so unset filters never reach the server. The
 * public feed sends TokenType:basic and its details call sends TokenType:mixed, while the me paths
 * and apply send no such header. Creating a casting and updating applicants add free-form map
 * entries to the form body.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.ApplicantResponse
import com.alvotec.modelnow.models.network.responses.CastingApplyResponse
import com.alvotec.modelnow.models.network.responses.CastingDetailsResponse
import com.alvotec.modelnow.models.network.responses.CastingsFeedResponse
import com.alvotec.modelnow.models.network.responses.CreateCastingResponse
import com.alvotec.modelnow.models.network.responses.MyCastingResponse
import com.alvotec.modelnow.models.network.responses.UpdateApplicantResponse
import java.util.HashMap
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CastingApiService {

    /**
     * Callers pass only the filters they set. For example, fetchCastings(page = 2) sends
     * page=2&limit=30.
     */
    @GET("castings")
    @Headers("TokenType:basic")
    suspend fun fetchCastings(
        @Query("page") page: Int? = 1,
        @Query("limit") limit: Int? = 30,
        @Query("country_iso") countryIso: String? = null,
        @Query("latitude") latitude: Float? = null,
        @Query("longitude") longitude: Float? = null,
        @Query("gender") gender: String? = null,
        @Query("job_type") jobType: String? = null,
        @Query("payment_type") paymentType: String? = null
    ): NetResult<CastingsFeedResponse>

    /**
     * The only call here with the TokenType value mixed.
     */
    @GET("casting/{castingId}")
    @Headers("TokenType:mixed")
    suspend fun fetchCastingDetails(
        @Path("castingId") castingId: String?
    ): NetResult<CastingDetailsResponse>

    /**
     * Retrofit writes one images field per list element, skips null elements, and sends nothing
     * for a null list.
     */
    @FormUrlEncoded
    @POST("casting/{castingId}/apply")
    suspend fun applyToCasting(
        @Path("castingId") castingId: String?,
        @Field("images") imageIds: List<String?>?
    ): NetResult<CastingApplyResponse>

    /**
     * Each preference entry becomes a form field named by its key, with the value's toString.
     * Retrofit rejects the call if the map itself or any key or value in it is null.
     */
    @FormUrlEncoded
    @POST("me/casting")
    suspend fun postCasting(
        @Field("title") title: String?,
        @Field("description") description: String?,
        @Field("country_name") countryName: String?,
        @Field("country_iso") countryIso: String?,
        @Field("city_name") cityName: String?,
        @Field("state_name") stateName: String?,
        @Field("county_name") countyName: String?,
        @Field("continent") continentIso: String?,
        @Field("latitude") latitude: Float?,
        @Field("longitude") longitude: Float?,
        @Field("application_ends_at") castingEndDate: String?,
        @Field("payment_type") paymentType: String?,
        @Field("payment_description") paymentDescription: String?,
        @Field("image_ids") imageIds: List<String?>?,
        @FieldMap preference: HashMap<String, Any>?,
        @Field("model_id") modelId: String?
    ): NetResult<CreateCastingResponse>

    /**
     * Takes the same query set and defaults as fetchCastings, but hits the me path, sends no
     * TokenType header and parses a MyCastingResponse.
     */
    @GET("me/castings")
    suspend fun fetchMyCastings(
        @Query("page") page: Int? = 1,
        @Query("limit") limit: Int? = 30,
        @Query("country_iso") countryIso: String? = null,
        @Query("latitude") latitude: Float? = null,
        @Query("longitude") longitude: Float? = null,
        @Query("gender") gender: String? = null,
        @Query("job_type") jobType: String? = null,
        @Query("payment_type") paymentType: String? = null
    ): NetResult<MyCastingResponse>

    /**
     * Returns the same CastingDetailsResponse as the public details call, but through the me path.
     */
    @GET("me/casting/{castingId}")
    suspend fun fetchMyCastingDetails(
        @Path("castingId") castingId: String?
    ): NetResult<CastingDetailsResponse>

    @GET("me/casting/{castingId}/applicants")
    suspend fun fetchMyCastingApplicants(
        @Path("castingId") castingId: String?
    ): NetResult<ApplicantResponse>

    /**
     * Each map entry is sent as its own form field, key=Int. The map and its entries must be
     * non-null, as for postCasting.
     */
    @FormUrlEncoded
    @POST("me/casting/{castingId}/applicants")
    suspend fun updateCastingApplicants(
        @Path("castingId") castingId: String?,
        @FieldMap models: HashMap<String, Int>?
    ): NetResult<UpdateApplicantResponse>
}
