/*
 * Shows the castings the user created as RecyclerView rows, each with a cover image, title,
 * location, formatted end date, payment type, feature chips and applicant counts. PagedListAdapter
 * compares pages with DIFF_CALLBACK, onCreateViewHolder inflates a binding, and onBindViewHolder
 * fills it from the item at that position. A tap on the row goes to the casting listener. A tap on
 * any applicant button or on the applicants layout goes to the applicants listener. Both listeners
 * live in fields set by the two setters and are read only when a tap happens, so they may be set
 * after rows are bound.
 */
package com.alvotec.modelnow.view.main.adapters.castingFeed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.LayoutRvItemMyCreatedCastingBinding
import com.alvotec.modelnow.models.network.responses.MyCastingResponse
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.formatDate
import com.alvotec.modelnow.utils.extentions.parseDate
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import java.util.Locale

class MyCreatedCastingsFeedAdapter(
    val showApplicantsLayout: Boolean = true
) :
    PagedListAdapter<MyCastingResponse.Casting, MyCreatedCastingsFeedAdapter.CastingFeedItemViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * One callback is shared by four applicant tap targets, and while it is null those taps do
     * nothing.
     */
    private var onApplicantsClickBlock: ((MyCastingResponse.Casting?) -> Unit)? = null
    private var onCasingClickBlock: ((MyCastingResponse.Casting?) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CastingFeedItemViewHolder =
        CastingFeedItemViewHolder(
            LayoutRvItemMyCreatedCastingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CastingFeedItemViewHolder, position: Int) {
        // getItem can return null for a placeholder row that is still loading, so every read below
        // is null-safe and falls back to empty text, "-" or 0.
        getItem(position).let { casting ->
            val itemModelBinding = holder.itemModelBinding
            // Handlers are set again on every bind, so a recycled holder reports the casting it
            // now shows and not the one it showed before.
            itemModelBinding.root.setOnClickDebounced {
                onCasingClickBlock?.invoke(casting)
            }
            itemModelBinding.mbNewApplicants.setOnClickDebounced {
                onApplicantsClickBlock?.invoke(casting)
            }
            itemModelBinding.mbApprovedApplicants.setOnClickDebounced {
                onApplicantsClickBlock?.invoke(casting)
            }
            itemModelBinding.mbDeclinedApplicants.setOnClickDebounced {
                onApplicantsClickBlock?.invoke(casting)
            }
            itemModelBinding.llApplicants.setOnClickDebounced {
                onApplicantsClickBlock?.invoke(casting)
            }
            itemModelBinding.sivCasting.setImageUrl(casting?.coverImage?.src)
            itemModelBinding.tvCastingTitle.text = casting?.title.orEmpty()
            itemModelBinding.tvLocation.text = casting?.location.orEmpty()
            // If the date is missing or parseDate returns null, "-" goes into the casting_end_date
            // format. Otherwise the pattern EEEE, dd.MM.yyyy gives the weekday name, then the day,
            // month and year.
            itemModelBinding.tvCastingEndDate.text = String.format(
                Locale.getDefault(), itemModelBinding.tvCastingEndDate.context.getString(
                    R.string.casting_end_date
                ),
                casting?.applicationEndsAt?.parseDate()
                    ?.formatDate(pattern = "EEEE, dd.MM.yyyy") ?: "-"
            )
            itemModelBinding.tvPaymentType.text =
                casting?.paymentType ?: "-"
            // The group is shown only when at least one flag is true, and the chip pass below runs
            // only in that case.
            itemModelBinding.cgFeatures.showIf(
                casting?.isFeatured == true || casting?.isOnline == true || casting?.isOpen == true
            )
            if (itemModelBinding.cgFeatures.isVisible) {
                // Every child of cgFeatures must be a Chip, because the cast throws otherwise.
                // Children with other ids keep their visibility.
                itemModelBinding.cgFeatures.children.forEach { chip ->
                    (chip as Chip).apply {
                        when (id) {
                            R.id.cIsFeatured -> {
                                showIf(casting?.isFeatured == true)
                                // The featured chip is also checked so that its state matches the
                                // flag.
                                isChecked = casting?.isFeatured == true
                            }
                            R.id.cIsOnline -> showIf(casting?.isOnline == true)
                            R.id.cIsOpen -> showIf(casting?.isOpen == true)
                        }
                    }
                }
            }
            // All three count buttons are shown on every bind, whatever the counts are.
            itemModelBinding.mbNewApplicants.show()
            itemModelBinding.mbApprovedApplicants.show()
            itemModelBinding.mbDeclinedApplicants.show()
            // The new count goes through a string resource, while the confirmed and discarded
            // counts are shown as bare numbers, with 0 when a count is missing.
            itemModelBinding.mbNewApplicants.text =
                itemModelBinding.mbNewApplicants.context.getString(
                    R.string.new_applicants_text,
                    casting?.applicants?.new ?: 0
                )
            itemModelBinding.mbApprovedApplicants.text =
                (casting?.applicants?.confirmed ?: 0).toString()
            itemModelBinding.mbDeclinedApplicants.text =
                (casting?.applicants?.discarded ?: 0).toString()
            // The pending badge appears only when isApproved is exactly false, so a null value
            // hides it.
            itemModelBinding.mbPendingApproval.showIf(casting?.isApproved == false)
        }
    }

    class CastingFeedItemViewHolder(itemModelBinding: LayoutRvItemMyCreatedCastingBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root) {
        val itemModelBinding = itemModelBinding
    }

    /**
     * Each call replaces the earlier listener, so only one is kept.
     */
    fun setOnCastingClickedListener(onClick: (MyCastingResponse.Casting?) -> Unit) {
        this.onCasingClickBlock = onClick
    }

    fun setOnApplicantsClickedListener(onClick: (MyCastingResponse.Casting?) -> Unit) {
        this.onApplicantsClickBlock = onClick
    }

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<MyCastingResponse.Casting>() {
            override fun areItemsTheSame(
                oldItem: MyCastingResponse.Casting,
                newItem: MyCastingResponse.Casting
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: MyCastingResponse.Casting,
                newItem: MyCastingResponse.Casting
            ): Boolean =
                oldItem == newItem
        }
    }
}
