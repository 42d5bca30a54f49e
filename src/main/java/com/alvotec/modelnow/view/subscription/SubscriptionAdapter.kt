/*
 * Shows subscription offers as a list of cards and reports which plan the user chose to upgrade
 * to. setData copies the offers into the adapter's own list and redraws everything; RecyclerView
 * then inflates one card per offer and binds it through the holder's bindView. Each card fills in
 * the plan name, period, struck-through original price, offered price, price description and up to
 * seven feature lines. The adapter also holds the user type given at construction, which the
 * upgrade button passes to the click callback.
 */
package com.alvotec.modelnow.view.subscription

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.SubscriptionCardBinding
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.useCase.SkuDetailsExtended
import com.alvotec.modelnow.utils.billing.SubscriptionUtils
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showOrInvisible
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class SubscriptionAdapter(
    private val userType: CurrentUserPO.ExactUserType?,
    private val onUpgradeClicked: (userType: CurrentUserPO.ExactUserType, isYearlySubs: Boolean) -> Unit
) : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionCardHolder>() {

    /**
     * Backs every position: getItemCount and onBindViewHolder both read it, so it changes only
     * inside setData, which is followed by a full redraw.
     */
    private val skuList: ArrayList<SkuDetailsExtended> = arrayListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionCardHolder {
        val binding =
            SubscriptionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionCardHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SubscriptionCardHolder,
        position: Int
    ) {
        val item: SkuDetailsExtended = skuList[position]
        holder.bindView(item)
    }

    override fun getItemCount(): Int {
        return skuList.size
    }

    inner class SubscriptionCardHolder(val itemBinding: SubscriptionCardBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bindView(skuDetailsExtended: SkuDetailsExtended) {

            with(itemBinding.tvDiscount) {
                // The discount label and the original price below are both toggled by
                // isAnnualPlan, so they appear or go away together.
                showOrInvisible(skuDetailsExtended.isAnnualPlan)
                text = resources.getString(R.string.save_text, skuDetailsExtended.discountText)
            }
            // Plan name and period are set only when a resource id is present; a null id leaves
            // the view's text untouched.
            skuDetailsExtended.subsUiDetails.subscriptionPlanResId?.let {
                itemBinding.tvSubscriptionPlanName.setText(it)
            }

            skuDetailsExtended.subsUiDetails.subscriptionPeriodResId?.let {
                itemBinding.tvPeriod.setText(it)
            }

            itemBinding.tvOriginalPrice.apply {
                showOrInvisible(skuDetailsExtended.isAnnualPlan)
                // A null original price becomes an empty string and a 0..0 span; otherwise the
                // strikethrough covers the whole string, e.g. "9.99" gets a span from 0 to 4.
                val string =
                    SpannableString(skuDetailsExtended.pricePerMonthOriginal ?: "")
                string.setSpan(
                    StrikethroughSpan(), 0,
                    skuDetailsExtended.pricePerMonthOriginal?.length ?: 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setText(string, TextView.BufferType.SPANNABLE)

            }

            itemBinding.tvOfferedPrice.text = skuDetailsExtended.pricePerMonthOffered

            itemBinding.tvPriceDescription.apply {
                // show price description for
                // - non-models always
                // - and for models on annual subs
                showOrInvisible(!skuDetailsExtended.isModel || skuDetailsExtended.isAnnualPlan)

                // With no description resource the text is set to null; otherwise fullPrice fills
                // the string's format argument.
                text = skuDetailsExtended.subsUiDetails.subscriptionPriceDescriptionResId?.let {
                    this.context.getString(
                        it,
                        skuDetailsExtended.fullPrice
                    )
                }
            }
            // The string array is chosen by skuName, and its entries fill the feature rows in
            // order.
            val plansDescription =
                itemBinding.planDescription1.context.resources.getStringArray(
                    SubscriptionUtils.getRightPlanDescription(skuDetailsExtended.skuName)
                )

            // Each row's parent container is shown only when the array has an entry at that index,
            // so a three-entry array fills and shows rows 1 to 3 and leaves rows 4 to 7 untouched;
            // entries past the seventh are not displayed.
            plansDescription.getOrNull(0)?.let {
                itemBinding.planDescription1.text = it
                (itemBinding.planDescription1.parent as ViewGroup).show()
            }

            plansDescription.getOrNull(1)?.let {
                itemBinding.planDescription2.text = it
                (itemBinding.planDescription2.parent as ViewGroup).show()
            }

            plansDescription.getOrNull(2)?.let {
                itemBinding.planDescription3.text = it
                (itemBinding.planDescription3.parent as ViewGroup).show()
            }

            plansDescription.getOrNull(3)?.let {
                itemBinding.planDescription4.text = it
                (itemBinding.planDescription4.parent as ViewGroup).show()
            }

            plansDescription.getOrNull(4)?.let {
                itemBinding.planDescription5.text = it
                (itemBinding.planDescription5.parent as ViewGroup).show()
            }
            plansDescription.getOrNull(5)?.let {
                itemBinding.planDescription6.text = it
                (itemBinding.planDescription6.parent as ViewGroup).show()
            }
            plansDescription.getOrNull(6)?.let {
                itemBinding.planDescription7.text = it
                (itemBinding.planDescription7.parent as ViewGroup).show()
            }

            // Clicks do nothing when the adapter was built with a null userType; otherwise the
            // isAnnualPlan flag is passed as the yearly choice.
            itemBinding.mbUpgradeNow.setOnClickDebounced {
                userType?.let { itType ->
                    onUpgradeClicked(itType, skuDetailsExtended.isAnnualPlan)
                }
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(newSkuMap: ArrayList<SkuDetailsExtended>) {
        // Both branches clear the list and redraw every card, so an empty input leaves the list
        // with no cards; the elements are copied into skuList, so later changes to the caller's
        // list do not show until setData runs again.
        if (newSkuMap.isNotEmpty()) {
            this.skuList.clear()
            this.skuList.addAll(newSkuMap)
            notifyDataSetChanged()
        } else {
            skuList.clear()
            notifyDataSetChanged()
        }
    }
}
