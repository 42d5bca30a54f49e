/*
 * Shows a list of images in a RecyclerView, loading each from its source URL and reporting taps to
 * a caller-supplied callback. setData replaces the adapter's list in place and redraws every row.
 * The click callback is read when the tap happens rather than when the row is bound, so the
 * listener may be set before or after the data.
 */
package com.alvotec.modelnow.view.main.adapters.castingDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemCastingImageBinding
import com.alvotec.modelnow.models.network.Image
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class CastingImagesAdapter : RecyclerView.Adapter<CastingImagesAdapter.CastingImageItemViewHolder>() {

    /**
     * Receives the tapped image, the adapter's whole backing list and the holder's position; while
     * it is null, taps do nothing.
     */
    private var onClickBlock: ((Image?, ArrayList<Image>, Int) -> Unit)? = null
    /**
     * setData clears and refills this same list instead of replacing it, so a list handed to the
     * callback reflects any later setData call.
     */
    private var data = arrayListOf<Image>()

    class CastingImageItemViewHolder(val itemCastingImageBinding: LayoutRvItemCastingImageBinding) :
        RecyclerView.ViewHolder(itemCastingImageBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastingImageItemViewHolder {
        return CastingImageItemViewHolder(
            itemCastingImageBinding = LayoutRvItemCastingImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CastingImageItemViewHolder, position: Int) {
        val currentItem = getItem(position)
        with(holder.itemCastingImageBinding) {
            this.imageView.setImageUrl(currentItem.src)
            this.imageView.setOnClickDebounced {
                // adapterPosition is read at tap time, so it follows later moves; it can be
                // RecyclerView.NO_POSITION (-1) if the row has already been removed.
                onClickBlock?.invoke(currentItem, data, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    private fun getItem(position: Int): Image = data[position]

    /**
     * A null list simply empties the adapter, so getItemCount returns 0.
     */
    fun setData(newList: List<Image>?) {
        data.clear()
        newList?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnItemClickedListener(onClick: (Image?, ArrayList<Image>, Int) -> Unit) {
        onClickBlock = onClick
    }
}
