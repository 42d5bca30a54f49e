/*
 * Renders a conversation's messages as a RecyclerView list, drawing each as an incoming or
 * outgoing chat bubble. getItemViewType turns isSelf into a MessageType ordinal, and
 * onCreateViewHolder inflates the matching layout from it. onBindViewHolder then dispatches on the
 * holder's binding type to bindIncoming or bindOutgoing. Both binders choose a bubble background
 * from the message's style, show a date header only when showDate is set, and format times in the
 * device's default zone. Incoming avatars come from the user stored by setSender, which triggers
 * no rebind, so it should be called before rows are bound.
 */
package com.alvotec.modelnow.view.main.adapters.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.LayoutRvItemIncomingMessageBinding
import com.alvotec.modelnow.databinding.LayoutRvItemOutgoingMessageBinding
import com.alvotec.modelnow.models.network.responses.ConversationDetailsResponse
import com.alvotec.modelnow.models.useCase.network.MessageItemDTO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.showIf
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar

class ConversationDetailsAdapter : ListAdapter<MessageItemDTO, ConversationDetailsAdapter.ConversationDetailsItemViewHolder>(DIFF_CALLBACK) {

    private var onClickBlock: ((MessageItemDTO) -> Unit)? = null
    private val calendarNow: Calendar = Calendar.getInstance()
    /**
     * One user shared by every incoming row: avatars come from here, not from the message itself.
     */
    private var sender: ConversationDetailsResponse.User? = null
    private val messageSentCalendarReusable: Calendar by lazy {
        Calendar.getInstance()
    }


    /**
     * The ordinals double as RecyclerView view-type ints, INCOMING being 0 and OUTGOING 1.
     */
    enum class MessageType {
        INCOMING,
        OUTGOING
    }

    /**
     * The binding is held as the base ViewBinding so one holder type serves both layouts, and the
     * bind step casts it back to the concrete type.
     */
    class ConversationDetailsItemViewHolder(val itemModelBinding: ViewBinding) :
            RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationDetailsItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * Any view type other than INCOMING's ordinal gets the outgoing layout.
         */
        val binding: ViewBinding = if (viewType == MessageType.INCOMING.ordinal)
            LayoutRvItemIncomingMessageBinding.inflate(inflater, parent, false)
        else
            LayoutRvItemOutgoingMessageBinding.inflate(inflater, parent, false)

        return ConversationDetailsItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConversationDetailsItemViewHolder, position: Int) {
        val item = getItem(position)

        // The else branch can cast because onCreateViewHolder only ever creates the incoming or
        // outgoing binding.
        when (holder.itemModelBinding) {
            is LayoutRvItemIncomingMessageBinding -> {

                bindIncoming(holder.itemModelBinding, item)
            }
            else -> {
                bindOutgoing(holder.itemModelBinding as LayoutRvItemOutgoingMessageBinding, item)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // isSelf must equal 1 exactly to count as outgoing: 1 gives view type 1 (OUTGOING), while
        // 0 or any other value gives 0 (INCOMING).
        return if (getItem(position).isSelf == 1) MessageType.OUTGOING.ordinal else MessageType.INCOMING.ordinal
    }

    fun setOnItemClickedListener(onClick: ((MessageItemDTO) -> Unit)) {
        this.onClickBlock = onClick
    }

    fun setSender(user: ConversationDetailsResponse.User?){
        this.sender = user
    }

    private fun bindIncoming(
            layoutRvItemIncomingMessageBinding: LayoutRvItemIncomingMessageBinding,
            item: MessageItemDTO
    ) {
        // For a style outside the four listed, no background is set here, so a recycled holder
        // keeps the bubble from its previous bind.
        when (item.style) {
            MessageItemDTO.Style.NORMAL -> layoutRvItemIncomingMessageBinding.llContentHolder.setBackgroundResource(R.drawable.ic_chat_bubble_incoming_normal)
            MessageItemDTO.Style.STARTING -> layoutRvItemIncomingMessageBinding.llContentHolder.setBackgroundResource(R.drawable.ic_chat_bubble_incoming_start)
            MessageItemDTO.Style.MIDDLE -> layoutRvItemIncomingMessageBinding.llContentHolder.setBackgroundResource(R.drawable.ic_chat_bubble_incoming_middle)
            MessageItemDTO.Style.ENDING -> layoutRvItemIncomingMessageBinding.llContentHolder.setBackgroundResource(R.drawable.ic_chat_bubble_incoming_end)
            else -> {  //Can't happen
            }
        }

        val avatar = layoutRvItemIncomingMessageBinding.sivAvatar
        // The avatar follows showAvatar. INVISIBLE rather than GONE keeps its layout space, so the
        // bubble sits at the same offset with or without an avatar.
        avatar.isInvisible = !item.showAvatar
        // The image is only requested while the avatar is shown; with no sender set, setImageUrl
        // receives null.
        if(avatar.isVisible){
            avatar.setImageUrl(sender?.avatar?.src)
        }

        val date = layoutRvItemIncomingMessageBinding.tvDate
        date.showIf(item.showDate)
        // The date text is written only when the header is shown, so a hidden header may keep text
        // from a recycled row without it ever being seen.
        if(date.isVisible){
            // The timestamp is shifted into the device's default zone before the local date is
            // taken, giving day, abbreviated month (in the default locale) and four-digit year; a
            // null createdAt sets null text.
            date.text = item.createdAt?.toInstant()
                    ?.atZone(ZoneId.systemDefault())
                    ?.toLocalDate()
                    ?.format(DateTimeFormatter.ofPattern("d. MMM, yyyy"))
        }

        // The time is rewritten on every bind as a 24-hour value, for example 14:05, and is
        // cleared when createdAt is null.
        layoutRvItemIncomingMessageBinding.tvTime.text = item.createdAt?.toInstant()
                ?.atZone(ZoneId.systemDefault())
                ?.toLocalTime()
                ?.format(DateTimeFormatter.ofPattern("HH:mm"))

        layoutRvItemIncomingMessageBinding.tvLastMessage.text = item.body
    }

    /**
     * This follows the same steps as bindIncoming with the outgoing drawables, and has no avatar.
     */
    private fun bindOutgoing(
            layoutRvItemOutgoingMessageBinding: LayoutRvItemOutgoingMessageBinding,
            item: MessageItemDTO
    ) {


        when (item.style) {
            MessageItemDTO.Style.NORMAL -> layoutRvItemOutgoingMessageBinding.llContentHolder.setBackgroundResource(R.drawable.ic_chat_bubble_outgoing_normal)
            MessageItemDTO.Style.STARTING -> layoutRvItemOutgoingMessageBinding.llContentHolder.setBackgroundResource(R.drawable.ic_chat_bubble_outgoing_start)
            MessageItemDTO.Style.MIDDLE -> layoutRvItemOutgoingMessageBinding.llContentHolder.setBackgroundResource(R.drawable.ic_chat_bubble_outgoing_middle)
            MessageItemDTO.Style.ENDING -> layoutRvItemOutgoingMessageBinding.llContentHolder.setBackgroundResource(R.drawable.ic_chat_bubble_outgoing_end)
            else -> {  //Can't happen
            }
        }

        val date = layoutRvItemOutgoingMessageBinding.tvDate
        date.showIf(item.showDate)
        if(date.isVisible){
            date.text = item.createdAt?.toInstant()
                    ?.atZone(ZoneId.systemDefault())
                    ?.toLocalDate()
                    ?.format(DateTimeFormatter.ofPattern("d. MMM, yyyy"))
        }


        layoutRvItemOutgoingMessageBinding.tvTime.text = item.createdAt?.toInstant()
                ?.atZone(ZoneId.systemDefault())
                ?.toLocalTime()
                ?.format(DateTimeFormatter.ofPattern("HH:mm"))

        layoutRvItemOutgoingMessageBinding.tvLastMessage.text = item.body

    }

    companion object {
        /**
         * Rows are matched by createdAt alone, so two messages with equal timestamps count as the
         * same item. For contents, style is checked in addition to equals, so a style change
         * always counts as a content change and rebinds the bubble.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MessageItemDTO> = object : DiffUtil.ItemCallback<MessageItemDTO>() {

            override fun areItemsTheSame(oldItem: MessageItemDTO, newItem: MessageItemDTO): Boolean {
                return oldItem.createdAt == newItem.createdAt
            }

            override fun areContentsTheSame(oldItem: MessageItemDTO, newItem: MessageItemDTO): Boolean {
                return oldItem == newItem && oldItem.style == newItem.style
            }
        }
    }
}
