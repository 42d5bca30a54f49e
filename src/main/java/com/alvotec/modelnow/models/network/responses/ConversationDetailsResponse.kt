/*
 * Holds the parsed JSON for one conversation: its id, subject, the other user and a list of
 * messages. Each message can carry a casting reference. Gson fills each property from its
 * @SerializedName key, so every field and every list element is nullable, and an absent key leaves
 * null.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image
import java.util.Date

data class ConversationDetailsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("messages")
    val messages: List<Message?>?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("user")
    val user: User?
) {
    /**
     * isSelf arrives as a number rather than a boolean, so callers must compare its value
     * themselves.
     */
    data class Message(
        @SerializedName("body")
        val body: String?,
        @SerializedName("casting")
        val casting: Casting?,
        @SerializedName("created_at")
        val createdAt: Date?,
        @SerializedName("is_self")
        val isSelf: Int?,
        @SerializedName("receiver_target")
        val receiverTarget: String?,
        @SerializedName("sender_id")
        val senderId: String?,
        @SerializedName("sender_target")
        val senderTarget: String?
    ) {
        /**
         * Only the id and title are kept from the nested casting object; Gson skips its other
         * keys.
         */
        data class Casting(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?
        )
    }

    /**
     * avatar reuses the shared Image model, so its JSON shape follows that class.
     */
    data class User(
        @SerializedName("avatar")
        val avatar: Image?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("location")
        val location: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String?
    )
}
