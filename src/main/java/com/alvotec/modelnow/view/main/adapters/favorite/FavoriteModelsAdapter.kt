/*
 * Shows a paged list of favorite models with an image, location and name, plus an edit mode with a
 * remove button on each row. Removal is local: hideItems records user ids in removedItemIds and
 * redraws the matching rows, and onBindViewHolder collapses those rows to zero size instead of
 * deleting them from the paged list. requiresRemoteDataUpdate reports whether any ids were
 * recorded, and clearRemovedIdsSet empties that record. setEditMode rebinds every row, so the
 * remove buttons and tap handling switch together.
 */
package com.alvotec.modelnow.view.main.adapters.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemFavoriteModelBinding
import com.alvotec.modelnow.models.useCase.network.ModelFeedItemDTO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class FavoriteModelsAdapter : PagedListAdapter<ModelFeedItemDTO, FavoriteModelsAdapter.FavoriteModelViewHolder>(DIFF_CALLBACK) {

    class FavoriteModelViewHolder(
        val itemModelBinding: LayoutRvItemFavoriteModelBinding
    ) : RecyclerView.ViewHolder(itemModelBinding.root)

    /**
     * When true, remove buttons are shown and row taps are ignored.
     */
    private var editMode = false
    private var onClickBlock: ((ModelFeedItemDTO?) -> Unit)? = null
    private var onRemoveItemBlock: ((ModelFeedItemDTO?) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteModelViewHolder {
        val item = LayoutRvItemFavoriteModelBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FavoriteModelViewHolder(item)
    }

    override fun onBindViewHolder(holder: FavoriteModelViewHolder, position: Int) {
        // This is null for a placeholder. Every read below uses safe calls, so both callbacks may
        // receive null.
        val item = getItem(position)
        val itemModelBinding = holder.itemModelBinding

        itemModelBinding.root.apply {
            // A null item or null userId never matches, so placeholders stay visible.
            if (removedItemIds.contains(item?.userId)) {
                hide()
                layoutParams = RecyclerView.LayoutParams(0, 0) // sets item width and height to 0
            } else {
                show()
                // Layout params are restored on every bind because holders are recycled, and a
                // holder collapsed for a hidden model would otherwise stay at zero size.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }

        itemModelBinding.mbRemove.apply {
            // This reads editMode only at bind time, which is why setEditMode rebinds all rows.
            showIf(editMode)
            setOnClickDebounced {
                onRemoveItemBlock?.invoke(item)
            }
        }

        with(itemModelBinding) {
            ivModelImage.setImageUrl(item?.image?.src)
            tvLocation.text = item?.location
            tvModelName.text = item?.displayName

            root.setOnClickDebounced {
                // editMode is read when the tap happens, so this check holds even before the
                // rebind reaches this row.
                if (editMode) return@setOnClickDebounced

                onClickBlock?.invoke(item)
            }
        }
    }

    fun setOnItemClickedListener(onClick: (ModelFeedItemDTO?) -> Unit) {
        this.onClickBlock = onClick
    }

    fun setOnRemoveItemClickedListener(onClick: (ModelFeedItemDTO?) -> Unit) {
        this.onRemoveItemBlock = onClick
    }

    fun setEditMode(selected: Boolean) {
        editMode = selected
        // An empty list gives itemCount 0, so no rows are rebound.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Ids build up across hideItems calls until clearRemovedIdsSet is called, and being a set,
     * duplicates count once.
     */
    val removedItemIds =  mutableSetOf<String>()

    fun requiresRemoteDataUpdate(): Boolean {
        return removedItemIds.size > 0
    }

    fun clearRemovedIdsSet() {
        removedItemIds.clear()
    }

    /**
     * Example: hideItems(listOf("a", "b")) with "a" at index 3 and "b" not in the list notifies
     * only index 3. "b" is still recorded, so its row is collapsed if it binds later.
     */
    fun hideItems(userIds: List<String>) {
        removedItemIds.addAll(userIds)

        userIds.forEach {
            // A null currentList gives null and indexOfFirst gives -1 when there is no match, and
            // both skip the notify.
            val position = currentList?.indexOfFirst { item -> item?.userId == it }

            position?.takeIf { index -> index >= 0 }?.let { index ->
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ModelFeedItemDTO>() {
            override fun areItemsTheSame(
                oldItem: ModelFeedItemDTO,
                newItem: ModelFeedItemDTO
            ): Boolean {
                // Rows are matched by id here, while hiding matches by userId.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ModelFeedItemDTO, newItem: ModelFeedItemDTO
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
