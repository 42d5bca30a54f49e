/*
 * Exposes the conversation, notification and direct-message calls of ConversationApiService as
 * Kotlin flows. Each method wraps one service call in a cold flow builder that emits that call's
 * NetResult once. No request is made until the flow is collected, and every new collection repeats
 * the request. Results pass through unchanged inside NetResult, failures included.
 */
package com.alvotec.modelnow.viewModel.repositories

import com.alvotec.modelnow.core.network.apiServices.ConversationApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.CastingDirectMessageResponse
import com.alvotec.modelnow.models.network.responses.ConversationDetailsResponse
import com.alvotec.modelnow.models.network.responses.ConversationFeedResponse
import com.alvotec.modelnow.models.network.responses.ModelDirectMessageResponse
import com.alvotec.modelnow.models.network.responses.NotificationFeedResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConversationRepository(
    private val conversationApiService: ConversationApiService,
    private val preference: Preference,
) {
    /**
     * The page number goes straight to the service, with no range check at this layer.
     */
    suspend fun getConversations(page: Int): Flow<NetResult<ConversationFeedResponse>> = flow {
        emit(conversationApiService.getConversations(page))
    }

    suspend fun getNotifications(page: Int): Flow<NetResult<NotificationFeedResponse>> = flow {
        emit(conversationApiService.getNotifications(page))
    }

    suspend fun getConversationDetails(threadId: String): Flow<NetResult<ConversationDetailsResponse>> =
        flow {
        emit(conversationApiService.getConversationDetails(threadId))
        }

    /**
     * The result type is NetResult<Any>, so callers get no typed body back for a sent thread
     * message.
     */
    suspend fun sendMessage(threadId: String, body: String): Flow<NetResult<Any>> = flow {
        emit(conversationApiService.sendMessage(threadId,body))
    }

    /**
     * A casting message is addressed by both castingId and userId, while sendModelMessage below
     * takes only userId.
     */
    suspend fun sendCastingMessage(castingId: String, userId: String, message: String): Flow<NetResult<CastingDirectMessageResponse>> = flow {
        emit(conversationApiService.sendCastingMessage(castingId, userId, message))
    }

    suspend fun sendModelMessage(userId: String, message: String): Flow<NetResult<ModelDirectMessageResponse>> = flow {
        emit(conversationApiService.sendModelMessage(userId, message))
    }
}
