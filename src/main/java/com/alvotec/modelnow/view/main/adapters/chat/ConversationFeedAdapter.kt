/*
 * Shows the paged list of conversation threads, one row each with avatar, sender name, title and a
 * short date, and passes row taps to a listener. PagedListAdapter can hand out null placeholder
 * items, so every field is read through item?. The year appears in the date only for threads older
 * than the year held in calendarNow, which is captured once when the adapter is built.
 */
package com.alvotec.modelnow.view.main.adapters.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemConversationFeedBinding
import com.alvotec.modelnow.models.network.responses.ConversationFeedResponse
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.formatDate
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import java.util.Calendar

class ConversationFeedAdapter : PagedListAdapter<ConversationFeedResponse.Thread, ConversationFeedAdapter.ConversationFeedItemViewHolder>(DIFF_CALLBACK) {

    /**
     * The listener takes Thread? because a placeholder row can be tapped; until it is set, taps do
     * nothing.
     */
    private var onClickBlock: ((ConversationFeedResponse.Thread?) -> Unit)? = null
    /**
     * Read once at construction, so the "current year" stays fixed for the adapter's lifetime.
     */
    private val calendarNow: Calendar = Calendar.getInstance()
    /**
     * A single Calendar is reused across binds so that extracting the year does not allocate per
     * row.
     */
    private val messageSentCalendarReusable: Calendar by lazy {
        Calendar.getInstance()
    }

    class ConversationFeedItemViewHolder(val itemModelBinding: LayoutRvItemConversationFeedBinding) :
            RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationFeedItemViewHolder {
        val binding = LayoutRvItemConversationFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationFeedItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ConversationFeedItemViewHolder, position: Int) {
        val item = getItem(position)

        // The listener is reinstalled on every bind so it captures this position's item, while
        // onClickBlock is read at tap time, so a listener set later still applies.
        holder.itemModelBinding.root.setOnClickDebounced {
            onClickBlock?.invoke(item)
        }

        holder.itemModelBinding.sivAvatar.setImageUrl(item?.avatar?.src)

        holder.itemModelBinding.tvName.text = item?.senderName
        holder.itemModelBinding.tvLastMessage.text = item?.title

        // The date is cleared first so that a recycled row whose thread has no createdAt does not
        // show the previous row's date.
        holder.itemModelBinding.tvDate.text = null
        item?.createdAt?.let {
            messageSentCalendarReusable.time = it
            val currentYear = calendarNow.get(Calendar.YEAR)
            // If calendarNow's year is N, a thread from year N-1 shows day, month and year, while
            // one from year N (or later) shows only day and month.
            if (messageSentCalendarReusable.get(Calendar.YEAR) < currentYear) {
                holder.itemModelBinding.tvDate.text = it.formatDate("d. MMM, yyyy")
            } else {
                holder.itemModelBinding.tvDate.text = it.formatDate("d. MMM")
            }
        }

    }

    fun setOnItemClickedListener(onClick: ((ConversationFeedResponse.Thread?) -> Unit)) {
        this.onClickBlock = onClick
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ConversationFeedResponse.Thread> = object : DiffUtil.ItemCallback<ConversationFeedResponse.Thread>() {

            // Threads are matched by id, and a row is rebound only when equals reports a
            // difference.
            override fun areItemsTheSame(oldItem: ConversationFeedResponse.Thread, newItem: ConversationFeedResponse.Thread): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ConversationFeedResponse.Thread, newItem: ConversationFeedResponse.Thread): Boolean {
                return oldItem == newItem
            }
        }
    }
}
