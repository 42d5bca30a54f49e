/*
 * Declares the Retrofit endpoints for the signed-in user: loading their profile, registering a
 * push id, updating account details for the model or member role, and recording a purchase. Both
 * update calls send a form PUT to the same path, me, and differ only in the fields they send.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.SubscriptionRequest
import com.alvotec.modelnow.models.network.responses.UserResponse

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserApiService {
    @GET("me")
    suspend fun fetchUserData(): NetResult<UserResponse>

    /**
     * os defaults to "android", so callers normally pass only the two ids.
     */
    @FormUrlEncoded
    @PUT("me/push")
    suspend fun registerPushToken(
        @Field("onesignal_id") playerId: String,
        @Field("user_id") userId: String,
        @Field("os") os: String = "android"
    ): NetResult<out Any>

    /**
     * stateName, countyName, latitude and longitude may be null; Retrofit drops null fields, so
     * those keys are left out of the form.
     */
    @FormUrlEncoded
    @PUT("me")
    suspend fun updateModelAccountInformation(
        @Field("mobile") mobile: String,
        @Field("country_name") countryName: String,
        @Field("city_name") cityName: String,
        @Field("country_iso") countryIso: String,
        @Field("state_name") stateName: String?,
        @Field("county_name") countyName: String?,
        @Field("latitude") latitude: Float?,
        @Field("longitude") longitude: Float?,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("display_name") displayName: String,
        @Field("gender") gender: String,
        @Field("ethnicity_id") ethnicityId: Int,
        @Field("height") heightId: Int
    ): NetResult<Any>

    /**
     * Sends name, website and description instead of the model's personal fields; a null
     * description is left out of the form.
     */
    @FormUrlEncoded
    @PUT("me")
    suspend fun updateMemberAccountInformation(
        @Field("mobile") mobile: String,
        @Field("country_name") countryName: String,
        @Field("city_name") cityName: String,
        @Field("country_iso") countryIso: String,
        @Field("state_name") stateName: String?,
        @Field("county_name") countyName: String?,
        @Field("latitude") latitude: Float?,
        @Field("longitude") longitude: Float?,
        @Field("name") name: String,
        @Field("website") website: String,
        @Field("description") description: String?
    ): NetResult<Any>

    /**
     * The request object is written as the body by the configured converter, not as form fields.
     */
    @POST("me/subscription/android")
    suspend fun registerPurchase(@Body subscriptionRequest: SubscriptionRequest): NetResult<out Any>

}
