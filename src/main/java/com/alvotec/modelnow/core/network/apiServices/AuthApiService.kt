/*
 * Declares the Retrofit endpoints for account access: email check, login by email, Facebook or
 * Google, sign-up, password reset, profile completion and logout. Each is a suspend call whose
 * result comes wrapped in NetResult. Form parameters go in a URL-encoded body, and Retrofit leaves
 * out any @Field whose value is null. Email check, login, reset and sign-up send a TokenType:basic
 * header, while the two me calls and logout send none. The caller supplies a token to the login
 * calls, and logout needs the refresh token that a session holds.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.FillAccountInformationResponse
import com.alvotec.modelnow.models.network.responses.TokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApiService {

    /**
     * Retrofit builds the Boolean from the response body inside NetResult.
     */
    @FormUrlEncoded
    @Headers("TokenType:basic")
    @POST("email")
    suspend fun checkEmailExistence(@Field("email") email: String?): NetResult<Boolean>

    /**
     * Posts to the same me path as the member variant, and only the trailing profile fields
     * differ. The type field tells the two apart. The terms, ethnicity_id and height values are
     * non-null Ints, so they are always sent, for example terms=1.
     */
    @FormUrlEncoded
    @POST("me")
    suspend fun fillModelAccountInformation(
        @Field("type") userType: String?,
        @Field("mobile") mobile: String?,
        @Field("terms") terms: Int,
        @Field("notifications_account") notificationsAccount: Int?,
        @Field("notifications_offers") notificationsOffers: Int?,
        @Field("country_name") countryName: String?,
        @Field("city_name") cityName: String?,
        @Field("country_iso") countryIso: String?,
        @Field("state_name") stateName: String?,
        @Field("county_name") countyName: String?,
        @Field("latitude") latitude: Float?,
        @Field("longitude") longitude: Float?,

        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("display_name") displayName: String?,
        @Field("gender") gender: String?,
        @Field("ethnicity_id") ethnicityId: Int,
        @Field("height") heightId: Int,
        @Field("date_of_birth") dateOfBirth: String?
    ): NetResult<FillAccountInformationResponse>

    /**
     * Unlike the model variant, this call sends name, website and description and has no Int
     * fields besides terms.
     */
    @FormUrlEncoded
    @POST("me")
    suspend fun fillMemberAccountInformation(
        @Field("type") userType: String?,
        @Field("mobile") mobile: String?,
        @Field("terms") terms: Int,
        @Field("notifications_account") notificationsAccount: Int?,
        @Field("notifications_offers") notificationsOffers: Int?,
        @Field("country_name") countryName: String?,
        @Field("city_name") cityName: String?,
        @Field("country_iso") countryIso: String?,
        @Field("state_name") stateName: String?,
        @Field("county_name") countyName: String?,
        @Field("latitude") latitude: Float?,
        @Field("longitude") longitude: Float?,

        @Field("name") name: String?,
        @Field("website") website: String?,
        @Field("description") description: String?
    ): NetResult<FillAccountInformationResponse>

    /**
     * With the default null push token, the push_token field is left out of the body.
     */
    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(
        @Field("refresh_token") refreshToken: String?,
        @Field("push_token") pushToken: String? = null
    ): NetResult<Any>

    /**
     * The token parameter follows os, which has a default. To keep the default os, callers must
     * name token, because a positional call has to pass os as well.
     */
    @FormUrlEncoded
    @Headers("TokenType:basic")
    @POST("login")
    suspend fun loginEmail(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("os") os: String? = "android",
        @Field("token") token: String?
    ): NetResult<TokenResponse>

    /**
     * Shares the login path with the other logins and sends fbid in place of email and password.
     */
    @FormUrlEncoded
    @Headers("TokenType:basic")
    @POST("login")
    suspend fun loginViaFaceBook(
        @Field("fbid") fbid: String?,
        @Field("os") os: String? = "android",
        @Field("token") token: String?
    ): NetResult<TokenResponse>

    /**
     * Sends gtoken as the credential. Os and token follow the same naming rule as in loginEmail.
     */
    @FormUrlEncoded
    @Headers("TokenType:basic")
    @POST("login")
    suspend fun loginViaGoogle(
        @Field("gtoken") gtoken: String?,
        @Field("os") os: String? = "android",
        @Field("token") token: String?
    ): NetResult<TokenResponse>

    @FormUrlEncoded
    @Headers("TokenType:basic")
    @POST("reset-password")
    suspend fun resetPassword(
        @Field("email") email: String?
    ): NetResult<Any>

    /**
     * Any of email, password, fbid or gtoken left null is dropped from the body, so one call
     * serves each sign-up method.
     */
    @FormUrlEncoded
    @Headers("TokenType:basic")
    @POST("sign-up")
    suspend fun registerUser(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("fbid") facebookId: String?,
        @Field("gtoken") googleToken: String?
    ): NetResult<TokenResponse>
}
