/*
 * Shows photo thumbnails from an internal list that setData fills. setData replaces the whole
 * contents and redraws every row. A tap passes three things to the registered block: the tapped
 * Photo, the backing list itself and the holder's current adapter position.
 */
package com.alvotec.modelnow.view.main.adapters.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemModelImageBinding
import com.alvotec.modelnow.models.network.Photo
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class ProfileImageAdapter: RecyclerView.Adapter<ProfileImageAdapter.ModelImageItemViewHolder>() {
    private var onClickBlock: ((Photo?, ArrayList<Photo>, Int) -> Unit)? = null

    private val data = ArrayList<Photo>()

    class ModelImageItemViewHolder(val itemModelBinding: LayoutRvItemModelImageBinding) : RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelImageItemViewHolder {
        return ModelImageItemViewHolder(
            LayoutRvItemModelImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ModelImageItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemModelBinding.imageView.setImageUrl(item?.thumb?.src)
        holder.itemModelBinding.imageView.setOnClickDebounced {
            // adapterPosition is read when the tap happens, not when the row is bound. The list
            // passed is the adapter's own ArrayList, so a later setData changes what the receiver
            // holds.
            onClickBlock?.invoke(item, data, holder.adapterPosition)
        }
    }

    /**
     * runCatching turns an out-of-range index into null instead of throwing. For example, position
     * 5 with 3 photos gives null, and the image loader then receives a null src.
     */
    private fun getItem(position: Int): Photo?  = kotlin.runCatching { data[position] }.getOrNull()

    override fun getItemCount(): Int = data.size

    /**
     * A null list leaves the adapter empty.
     */
    fun setData(newList: List<Photo>?) {
        data.clear()
        newList?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnItemClickedListener(onClick: (Photo?, ArrayList<Photo>, Int) -> Unit) {
        this.onClickBlock = onClick
    }
}
