/*
 * Shows paged casting summaries as cards through PagedListAdapter, which uses DIFF_CALLBACK to
 * work out row changes when a new page list arrives. Each bind fills the cover image, title,
 * location, formatted application end date, payment type and feature chips, and wires a debounced
 * card click to the callback stored by setOnItemClickedListener. Items can be null, so every field
 * has an empty or "-" fallback and the card is still bound.
 */
package com.alvotec.modelnow.view.main.adapters.castingFeed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.LayoutRvItemCastingBinding
import com.alvotec.modelnow.models.network.responses.CastingsFeedResponse.Casting
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.formatDate
import com.alvotec.modelnow.utils.extentions.parseDate
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import java.util.Locale

class CastingsFeedAdapter :
    PagedListAdapter<Casting, CastingsFeedAdapter.CastingFeedItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Stays null until setOnItemClickedListener is called; until then, card clicks are ignored.
     */
    private var onClickBlock: ((Casting?) -> Unit)? = null

    class CastingFeedItemViewHolder(val itemModelBinding: LayoutRvItemCastingBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastingFeedItemViewHolder {
        return CastingFeedItemViewHolder(
            itemModelBinding = LayoutRvItemCastingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CastingFeedItemViewHolder, position: Int) {
        // getItem may return null while a placeholder row is not yet loaded; binding then shows
        // blanks and "-".
        val currentItem = getItem(position)

        with(holder.itemModelBinding) {
            this.root.setOnClickDebounced {
                // Passes the item captured at bind time, which may be null for a placeholder row.
                onClickBlock?.invoke(currentItem)
            }

            this.sivCasting.setImageUrl(currentItem?.coverImage?.src)
            this.tvCastingTitle.text = currentItem?.title ?: ""
            this.tvLocation.text = currentItem?.location ?: ""
            // The casting_end_date string is used as a format pattern with one argument. That
            // argument is the parsed end date rendered as the full weekday name followed by a
            // two-digit day, a two-digit month and a four-digit year, joined by dots. If the date
            // is missing or parsing gives null, "-" is used instead.
            this.tvCastingEndDate.text = String.format(
                Locale.getDefault(), this.tvCastingEndDate.context.getString(R.string.casting_end_date),
                currentItem?.applicationEndsAt?.parseDate()?.formatDate("EEEE, dd.MM.yyyy") ?: "-"
            )
            this.tvPaymentType.text = currentItem?.paymentType ?: "-"

            // The chip group is shown only when at least one feature applies; each chip then reflects its own flag
            with(this.cgFeatures) {
                showIf(currentItem?.isFeatured == true || currentItem?.isOnline == true || currentItem?.isOpen == true)
                // Chips are updated only when showIf has left the group visible; otherwise the
                // whole group is hidden, whatever the state of its chips.
                if (this.visibility == View.VISIBLE) {
                    this.children.forEach { chipViews ->
                        with(chipViews as Chip) {
                            when (this.id) {
                                R.id.cIsFeatured -> {
                                    // Because holders are recycled, each chip's visibility is set
                                    // both ways on every bind. Without that, a chip shown for an
                                    // earlier casting would stay visible.
                                    this.showIf(currentItem?.isFeatured == true)
                                    // Only the featured chip also mirrors its flag in its checked
                                    // state; the other chips change only their visibility.
                                    this.isChecked = currentItem?.isFeatured == true
                                }
                                R.id.cIsOnline -> {
                                    this.showIf(currentItem?.isOnline == true)
                                }
                                R.id.cIsOpen -> {
                                    this.showIf(currentItem?.isOpen == true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setOnItemClickedListener(onClick: (Casting?) -> Unit) {
        onClickBlock = onClick
    }

    companion object {
        /**
         * Rows are matched by casting id. They are rebound when equals reports that their contents
         * differ.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Casting>() {
            override fun areItemsTheSame(
                oldItem: Casting, newItem: Casting
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: Casting, newItem: Casting
            ): Boolean = oldItem == newItem
        }
    }
}
