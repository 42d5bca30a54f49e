/*
 * Converts conversation messages into display items. Without filtering it only maps fields. With
 * filtering it runs once in order, tracking the last shown day to mark date changes. It compares
 * each message's isSelf with its neighbours to choose a bubble style, and the style then decides
 * the avatar.
 */
package com.alvotec.modelnow.models.useCase.network

import com.alvotec.modelnow.models.network.responses.ConversationDetailsResponse
import java.time.LocalDate
import java.time.ZoneId

fun ConversationDetailsResponse.Message.toConversationItemDTO(): MessageItemDTO {
    val message = MessageItemDTO(
        body = this.body,
        casting = MessageItemDTO.Casting(
            id = this.casting?.id,
            title = this.casting?.title
        ),
        createdAt = this.createdAt,
        isSelf = this.isSelf,
        receiverTarget = this.receiverTarget,
        senderId = this.senderId,
        senderTarget = this.senderTarget,
    )

    return message
}

fun List<ConversationDetailsResponse.Message>?.toConversationItemDTOList(filter: Boolean): List<MessageItemDTO>? {
    if (!filter) {
        return this?.map { it.toConversationItemDTO() }
    }

    // Starting from a day in 1971 means the first dated message normally differs and gets a date
    // header.
    var lastDate = LocalDate.now().withYear(1971)

    return this?.mapIndexed { index, message ->
        val messageItem = message.toConversationItemDTO()

        val mDate = message.createdAt?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()
        // A message without createdAt neither shows a date nor changes lastDate.
        if (lastDate != null && mDate != null && !lastDate.isEqual(mDate)) {
            messageItem.showDate = true
            lastDate = mDate
        }

        // Neighbours come from the response list; an index out of range gives null, as at the
        // first and last items.
        val prevMessageIsSelf = this.getOrNull(index.minus(1))?.isSelf
        val thisMessageIsSelf = message.isSelf
        val nextMessageIsSelf = this.getOrNull(index.plus(1))?.isSelf

        // For isSelf values 1,1,1 the first item becomes STARTING, the middle MIDDLE and the last
        // ENDING.
        if (prevMessageIsSelf == nextMessageIsSelf) {
            if (thisMessageIsSelf == nextMessageIsSelf) {
                messageItem.style = MessageItemDTO.Style.MIDDLE
            } else {
                messageItem.style = MessageItemDTO.Style.NORMAL
            }
        } else {
            if (prevMessageIsSelf == 1) {
                if (thisMessageIsSelf == null || thisMessageIsSelf != 1) {
                    messageItem.style = MessageItemDTO.Style.STARTING
                } else {
                    messageItem.style = MessageItemDTO.Style.ENDING
                }
            } else {
                // If neither neighbour is 1, for example prev 0 and next null, no branch matches
                // and the default NORMAL stays.
                if (nextMessageIsSelf != null && nextMessageIsSelf == 1) {
                    if (thisMessageIsSelf == null || thisMessageIsSelf != 1) {
                        messageItem.style = MessageItemDTO.Style.ENDING
                    } else {
                        messageItem.style = MessageItemDTO.Style.STARTING
                    }
                }
            }
        }

        // The avatar shows on a standalone bubble or on the last bubble of a group.
        messageItem.showAvatar = messageItem.style == MessageItemDTO.Style.NORMAL || messageItem.style == MessageItemDTO.Style.ENDING

        messageItem
    }
}
