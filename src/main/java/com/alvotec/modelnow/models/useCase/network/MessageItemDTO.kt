/*
 * Holds one chat message for display, plus view flags the list mapper sets for grouping, date
 * headers and avatars.
 */
package com.alvotec.modelnow.models.useCase.network

import java.util.Date
import kotlin.jvm.Transient

data class MessageItemDTO(
    val body: String?,
    val casting: Casting?,
    val createdAt: Date?,
    val isSelf: Int?,
    val receiverTarget: String?,
    val senderId: String?,
    val senderTarget: String?
) {
    data class Casting(
        val id: String?,
        val title: String?
    )

    enum class Style {
        NORMAL,
        STARTING,
        MIDDLE,
        ENDING
    }

    /**
     * Marked transient so serializers that honour the JVM flag skip these UI-only fields.
     */
    @Transient var style: Style = Style.NORMAL
    @Transient var showDate: Boolean = false
    @Transient var showAvatar: Boolean = false
}
