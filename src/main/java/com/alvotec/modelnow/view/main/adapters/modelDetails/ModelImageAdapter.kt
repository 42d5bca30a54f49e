/*
 * Shows photo thumbnails in a RecyclerView and reports taps to one callback set by the caller.
 * setData replaces the whole backing list and redraws every row. updateItem applies a love
 * response to a single photo and redraws only that row. The callback receives the tapped photo,
 * the live backing list and the row's current position.
 */
package com.alvotec.modelnow.view.main.adapters.modelDetails

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.modelnow.databinding.LayoutRvItemModelImageBinding
import com.alvotec.modelnow.models.network.Photo
import com.alvotec.modelnow.models.network.responses.LoveModelImageResponse
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class ModelImageAdapter :
    RecyclerView.Adapter<ModelImageAdapter.ModelImageItemViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    class ModelImageItemViewHolder(
        val itemModelBinding : LayoutRvItemModelImageBinding
    ) : RecyclerView.ViewHolder(itemModelBinding.root)

    /**
     * Stays null until setOnItemClickedListener is called, so taps before then do nothing.
     */
    private var onClickBlock: ((Photo, ArrayList<Photo> , Int) -> Unit)? = null
    private val data: ArrayList<Photo> = arrayListOf()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelImageItemViewHolder {
        return ModelImageItemViewHolder(
            LayoutRvItemModelImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ModelImageItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemModelBinding.imageView.apply {
            setImageUrl(item.thumb?.src)
            setOnClickDebounced {
                // adapterPosition is read when the tap happens, not at bind time, so it reflects
                // where the row sits at that moment.
                onClickBlock?.invoke(item, data, holder.adapterPosition)
            }
        }
    }

    private fun getItem(position: Int): Photo {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.count()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<Photo>?) {
        this.data.clear()
        newList?.let {
            this.data.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    fun getData(): ArrayList<Photo> {
        return this.data
    }

    fun setOnItemClickedListener(onClick: ((Photo, ArrayList<Photo>, Int) -> Unit)) {
        this.onClickBlock = onClick
    }

    /**
     * Finds the first photo whose id equals imageId, updates its love count and flag in place, and
     * returns its index. For example, ids [5, 7] with imageId 7 gives 1, while an unknown id gives
     * null and no redraw.
     */
    fun updateItem(newPhoto: LoveModelImageResponse): Int? {
        val index = data.indexOfFirst { it.id == newPhoto.imageId }
        if (index != -1) {
            data[index].totalLoves = newPhoto.total
            data[index].hasLoved = newPhoto.love
            notifyItemChanged(index)
        }
        return index.takeIf { it != -1 }
    }
}
