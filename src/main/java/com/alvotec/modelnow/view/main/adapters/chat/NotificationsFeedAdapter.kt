/*
 * Binds a paged list of notification alerts into rows that show the sender avatar, a premium
 * badge, the sender name, the title, an optional type button and a formatted date.
 * PagedListAdapter supplies items through getItem, and a slot may be null while it is still
 * loading. DIFF_CALLBACK tells the paging diff which rows are the same alert and when one needs
 * redrawing. Row clicks go to the single callback stored by setOnItemClickedListener, which is
 * read when the tap happens, so it can be set after rows are bound.
 */
package com.alvotec.modelnow.view.main.adapters.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.LayoutRvItemNotificationFeedBinding
import com.alvotec.modelnow.models.network.responses.NotificationFeedResponse
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.formatDate
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import java.util.Calendar

class NotificationsFeedAdapter : PagedListAdapter<NotificationFeedResponse.Alert, NotificationsFeedAdapter.NotificationFeedItemViewHolder>(DIFF_CALLBACK) {

    class NotificationFeedItemViewHolder(val itemModelBinding: LayoutRvItemNotificationFeedBinding) : RecyclerView.ViewHolder(itemModelBinding.root)

    /**
     * Stays null until setOnItemClickedListener is called, and taps before then do nothing.
     */
    private var onClickBlock: ((NotificationFeedResponse.Alert) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationFeedItemViewHolder {
        val item = LayoutRvItemNotificationFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NotificationFeedItemViewHolder(item)
    }

    override fun onBindViewHolder(holder: NotificationFeedItemViewHolder, position: Int) {
        // A null item is a placeholder not yet loaded, so the row is left without binding and
        // without a click listener.
        val item = getItem(position) ?: run {
            holder.itemModelBinding.root.setOnClickListener(null)
            return
        }
        val itemModelBinding = holder.itemModelBinding

        // The lambda captures the alert bound at this position, so the callback receives that
        // alert.
        holder.itemModelBinding.root.setOnClickDebounced {
            onClickBlock?.invoke(item)
        }

        with(itemModelBinding) {
            clRoot.setBackgroundResource(
                when (item.isRead) {
                    true -> R.color.white
                    else -> R.color.white
                }
            )

            sivAvatar.setImageUrl(item.avatar?.src)

            sivPremiumUserBadge.showIf(item.senderIsPremium == true)

            tvSenderName.text = item.senderName

            tvContentText.text = item.title

            // The button is hidden first because holders are recycled, so a row that once showed a
            // type cannot keep it for an alert whose type is null or unresolved.
            btnType.isVisible = false
            if (item.type != null) {
                // The button is shown and restyled only when the type resolves to a value with
                // name and color resources.
                val type = item.returnRightValue(item.type)
                if (type != null) {
                    btnType.apply {
                        isVisible = true
                        setText(type.nameRes)
                        setStrokeColorResource(type.colorRes)
                        setTextColor(ContextCompat.getColor(context, type.colorRes))
                    }
                }
            }

            // Visibility follows createdAt on every bind, so a recycled row never shows an older
            // alert's date. Text is set only when a date exists.
            tvDateTime.isVisible = item.createdAt != null
            if (tvDateTime.isVisible) {
                tvDateTime.text = item.createdAt?.formatDate("d. MMM, yyyy")
            }
        }
    }

    private val calendarNow = Calendar.getInstance()
    private val messageSentCalendarReusable by lazy {
        Calendar.getInstance()
    }

    /**
     * Replaces any earlier callback, so only the last one set receives clicks.
     */
    fun setOnItemClickedListener(onClick: (NotificationFeedResponse.Alert) -> Unit) {
        this.onClickBlock = onClick
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<NotificationFeedResponse.Alert>() {
            override fun areItemsTheSame(
                oldItem: NotificationFeedResponse.Alert,
                newItem: NotificationFeedResponse.Alert
            ): Boolean {
                // Identity is by id, so an alert whose other fields change is redrawn in place
                // rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: NotificationFeedResponse.Alert,
                newItem: NotificationFeedResponse.Alert
            ): Boolean {
                // Relies on Alert's equals to decide whether a row with the same id must be
                // rebound.
                return oldItem == newItem
            }
        }
    }
}
