/*
 * Shows a paged list of the user's applied castings as RecyclerView rows. PagedListAdapter diffs
 * incoming pages with DIFF_CALLBACK, onCreateViewHolder inflates one binding per row, and
 * onBindViewHolder fills it from the item at that position. A single click listener, stored
 * through setOnItemClickedListener, is shared by all rows.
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
import com.alvotec.modelnow.databinding.LayoutRvItemMyAppliedCastingBinding
import com.alvotec.modelnow.models.network.responses.MyCastingResponse
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.formatDate
import com.alvotec.modelnow.utils.extentions.parseDate
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import java.util.Locale

class MyAppliedCastingsFeedAdapter : PagedListAdapter<MyCastingResponse.Casting, MyAppliedCastingsFeedAdapter.CastingFeedItemViewHolder>(DIFF_CALLBACK) {

    /**
     * Read when a row is clicked, not when it is bound, so a listener set later still reaches rows
     * already bound; while null, clicks do nothing.
     */
    private var onClickBlock: ((casting: MyCastingResponse.Casting?) -> Unit)? = null


    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyCastingResponse.Casting>() {
            // Matching ids mean the same row; areContentsTheSame then uses full equality to decide
            // whether that row is rebound.
            override fun areItemsTheSame(oldItem: MyCastingResponse.Casting, newItem: MyCastingResponse.Casting) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MyCastingResponse.Casting, newItem: MyCastingResponse.Casting) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastingFeedItemViewHolder {
        val itemModelBinding =
            LayoutRvItemMyAppliedCastingBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CastingFeedItemViewHolder(itemModelBinding)
    }

    override fun onBindViewHolder(holder: CastingFeedItemViewHolder, position: Int) {
        // getItem can return null for a placeholder, so every field below falls back to empty
        // text, "-", or hidden views.
        val item = getItem(position)

        with(holder.itemModelBinding) {

            root.setOnClickDebounced {
                onClickBlock?.invoke(item)
            }

            sivCasting.setImageUrl(item?.coverImage?.src)
            tvCastingTitle.text = item?.title ?: ""
            tvLocation.text = item?.location ?: ""

            // A missing applicationEndsAt, or one parseDate turns into null, shows "-" inside the
            // casting_end_date text.
            tvCastingEndDate.text = String.format(
                Locale.getDefault(),
                tvCastingEndDate.context.getString(R.string.casting_end_date),
                item?.applicationEndsAt?.parseDate()?.let {
                    it.formatDate("EEEE, dd.MM.yyyy")
                } ?: "-"
            )
            tvPaymentType.text = (item?.paymentType ?: "-")

            // The chip group is shown when at least one of the three flags is true.
            cgFeatures.showIf((item?.isFeatured == true || item?.isOnline == true || item?.isOpen == true))

            // Chips are reset only while the group is visible; a hidden group hides any stale chip
            // state.
            if (cgFeatures.visibility == View.VISIBLE) {
                cgFeatures.children.forEach {
                    (it as Chip).apply {
                        when (it.id) {
                            R.id.cIsFeatured -> {
                                showIf(item?.isFeatured == true)
                                isChecked = item?.isFeatured == true
                            }
                            R.id.cIsOnline -> showIf(item?.isOnline == true)
                            R.id.cIsOpen -> showIf(item?.isOpen == true)
                        }
                    }
                }
            }

            // Shown only when isApproved is false, so a null item or null flag hides the badge.
            mbPendingApproval.showIf(item?.isApproved == false)
        }
    }

    /**
     * Replaces any earlier listener.
     */
    fun setOnItemClickedListener(onClick: ((casting: MyCastingResponse.Casting?) -> Unit)) {
        onClickBlock = onClick
    }

    class CastingFeedItemViewHolder(val itemModelBinding: LayoutRvItemMyAppliedCastingBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root)
}
