/*
 * Declares the Retrofit endpoints for messaging and alerts: starting casting or model threads,
 * posting into a thread, paging the thread and alert feeds, loading one thread, and marking a
 * notification read. Each call is a suspend function, and all paths are relative to the base URL
 * of the Retrofit instance that builds this interface.
 */
package com.alvotec.modelnow.core.network.apiServices

import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.CastingDirectMessageResponse
import com.alvotec.modelnow.models.network.responses.ConversationDetailsResponse
import com.alvotec.modelnow.models.network.responses.ConversationFeedResponse
import com.alvotec.modelnow.models.network.responses.ModelDirectMessageResponse
import com.alvotec.modelnow.models.network.responses.NotificationFeedResponse
import com.alvotec.modelnow.models.network.responses.TokenResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ConversationApiService {

    /**
     * Form-encoded POST with no thread id in the path; casting_id, user_id and body all go in the
     * request body.
     */
    @FormUrlEncoded
    @POST("me/thread")
    suspend fun sendCastingMessage(
        @Field("casting_id") castingId:String,
        @Field("user_id") userId:String,
        @Field("body") message:String
    ):NetResult<CastingDirectMessageResponse>

    @FormUrlEncoded
    @POST("me/thread/message")
    suspend fun sendModelMessage(
        @Field("user_id") userId:String,
        @Field("body") message:String
    ):NetResult<ModelDirectMessageResponse>

    /**
     * Uses the same path as getConversationDetails; only the method differs, POST here and GET
     * there.
     */
    @FormUrlEncoded
    @POST("me/thread/{thread_id}")
    suspend fun sendMessage(
        @Path("thread_id") threadId:String,
        @Field("body") message:String
    ):NetResult<Any>

    /**
     * When page is omitted, 1 is sent; an explicit null leaves page off the URL.
     */
    @GET("me/alerts")
    suspend fun getNotifications(
        @Query("page") page:Int?=1,
    ):NetResult<NotificationFeedResponse>

    @GET("me/threads")
    suspend fun getConversations(
        @Query("page") page:Int?=1,
    ):NetResult<ConversationFeedResponse>

    @GET("me/thread/{thread_id}")
    suspend fun getConversationDetails(
        @Path("thread_id") threadId:String,
    ):NetResult<ConversationDetailsResponse>

    /**
     * read is sent as a number, such as 1, not a boolean.
     */
    @FormUrlEncoded
    @PUT("me/notifications/{notification_id}")
    suspend fun markAsRead(
        @Path("notification_id") notificationId:Int,
        @Field("type") type:String,
        @Field("read") read:Int,
    ):NetResult<TokenResponse>
}
