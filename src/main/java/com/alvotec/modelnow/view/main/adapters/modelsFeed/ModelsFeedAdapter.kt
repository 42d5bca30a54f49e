/*
 * Shows a paged feed of model cards in a RecyclerView, filling each card's image, premium badge,
 * location and name from a ModelFeedItemDTO. PagedListAdapter receives the pages and uses
 * DIFF_CALLBACK to work out which rows changed between lists. A tap on a card goes through a
 * debounced listener to the block stored by setOnItemClickedListener; until that is set, taps do
 * nothing.
 */
package com.alvotec.modelnow.view.main.adapters.modelsFeed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemModelBinding
import com.alvotec.modelnow.models.useCase.network.ModelFeedItemDTO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class ModelsFeedAdapter: PagedListAdapter<ModelFeedItemDTO, ModelsFeedAdapter.ModelFeedItemViewHolder>(DIFF_CALLBACK) {

    private var onClickBlock: ((ModelFeedItemDTO?) -> Unit)? = null

    companion object {
        /**
         * Rows are matched by id first and then compared with equals, so an item with the same id
         * but a new location counts as the same row with changed contents and is rebound in place
         * rather than removed and reinserted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ModelFeedItemDTO>() {
            override fun areItemsTheSame(oldItem: ModelFeedItemDTO, newItem: ModelFeedItemDTO): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ModelFeedItemDTO, newItem: ModelFeedItemDTO): Boolean {
                return oldItem == newItem
            }
        }
    }


    class ModelFeedItemViewHolder(val itemModelBinding: LayoutRvItemModelBinding): RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelFeedItemViewHolder {
        return ModelFeedItemViewHolder(
            LayoutRvItemModelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ModelsFeedAdapter.ModelFeedItemViewHolder, position: Int) {
        // getItem returns null for a placeholder slot in the paged list, so every field below is
        // read with safe calls. The badge stays hidden unless isPremium is exactly true.
        val item = getItem(position)
        holder.itemModelBinding.ivModelImage.setImageUrl(item?.image?.src)
        holder.itemModelBinding.ivPremiumUserBadge.showIf(item?.isPremium == true)
        holder.itemModelBinding.tvLocation.text = item?.location
        holder.itemModelBinding.tvModelName.text = item?.displayName
        // The listener is set again on each bind, so a recycled view always reports the item it
        // currently shows, which may be null.
        holder.itemModelBinding.root.setOnClickDebounced {
            onClickBlock?.invoke(item)
        }
    }
    fun setOnItemClickedListener(onClick: (ModelFeedItemDTO?) -> Unit) {
        this.onClickBlock = onClick
    }
}
