/*
 * Gson fills these classes by their @SerializedName keys. Every field is nullable, so a key the
 * server leaves out becomes null instead of failing the parse.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image
import java.util.Date

/**
 * One page of the user's conversations; total counts all of them.
 */
data class ConversationFeedResponse(
    @SerializedName("threads")
    val threads: List<Thread>?,
    @SerializedName("total")
    val total: Int?
) {
    /**
     * One conversation in the page. Any of its fields may be null, so screens must cope with a
     * missing id, avatar, title or date.
     */
    data class Thread(
        @SerializedName("id")
        val id: String?,
        @SerializedName("avatar")
        val avatar: Image?,
        @SerializedName("sender_name")
        val senderName: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("created_at")
        val createdAt: Date?
    )
}
