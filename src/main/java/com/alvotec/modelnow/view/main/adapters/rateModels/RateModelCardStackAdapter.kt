/*
 * Shows a list of ImageRateModel items as cards. ListAdapter keeps the current list and diffs each
 * newly submitted list with DIFF_CALLBACK. onCreateViewHolder inflates one card binding per
 * holder, and onBindViewHolder fills in the photo, name and location for the item at a position.
 */
package com.alvotec.modelnow.view.main.adapters.rateModels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemRateModelBinding
import com.alvotec.modelnow.models.network.ImageRateModel
import com.alvotec.modelnow.utils.binding.setImageUrl

class RateModelCardStackAdapter : ListAdapter<ImageRateModel, RateModelCardStackAdapter.RateModelItemViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Two items count as the same card when their userId matches, so a changed entry for the
         * same user updates in place. Full equality then decides whether that card is rebound.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ImageRateModel> = object : DiffUtil.ItemCallback<ImageRateModel>() {
            override fun areItemsTheSame(oldItem: ImageRateModel, newItem: ImageRateModel): Boolean {
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: ImageRateModel, newItem: ImageRateModel): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateModelItemViewHolder {
        val itemModelBinding = LayoutRvItemRateModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RateModelItemViewHolder(itemModelBinding)
    }

    override fun onBindViewHolder(holder: RateModelItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemModelBinding.apply {
            // The image source may be null when the item has no image, and it is handed to
            // setImageUrl as it is.
            ivModelImage.setImageUrl(item.image?.src)
            tvModelName.text = item.displayName
            tvLocation.text = item.location
        }
    }

    class RateModelItemViewHolder(val itemModelBinding: LayoutRvItemRateModelBinding) : RecyclerView.ViewHolder(itemModelBinding.root)
}
