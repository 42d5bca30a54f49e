/*
 * Lists profile photos in a RecyclerView with an add-photo tile in front of them. setData stores a
 * blank placeholder Photo at index 0 before the real photos, and getItemViewType marks position 0
 * as the add type, so backing-list indices match adapter positions one to one. Both view types
 * send taps to the same callback, which gets the tapped Photo, the live list and the current
 * position. updateItem patches love data for one photo and redraws only that row.
 */
package com.alvotec.modelnow.view.main.adapters.modelProfile

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.modelnow.databinding.LayoutRvItemProfileImageAddBinding
import com.alvotec.modelnow.databinding.LayoutRvItemProfileImageBinding
import com.alvotec.modelnow.models.network.Photo
import com.alvotec.modelnow.models.network.responses.LoveModelImageResponse
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class ModelProfileImageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    class ModelImageItemViewHolder(
        val itemModelBinding : LayoutRvItemProfileImageBinding
    ) : RecyclerView.ViewHolder(itemModelBinding.root)

    @SuppressLint("NotifyDataSetChanged")
    class ModelImageAddItemViewHolder(
        val itemModelBinding : LayoutRvItemProfileImageAddBinding
    ) : RecyclerView.ViewHolder(itemModelBinding.root)

    private var onClickBlock: ((Photo, ArrayList<Photo>, Int) -> Unit)? = null
    private val data: ArrayList<Photo> = arrayListOf()

    /**
     * typeValue is the Int that RecyclerView passes back to onCreateViewHolder; any value other
     * than ADD builds an image row.
     */
    enum class ViewType(val typeValue: Int) {
        LINK(0),
        ADD(1);
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.ADD.typeValue -> ModelImageAddItemViewHolder(
                LayoutRvItemProfileImageAddBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> ModelImageItemViewHolder(
                LayoutRvItemProfileImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fetched before the type check, so at position 0 this is the placeholder Photo built from
        // null arguments.
        val item = getItem(position)
        when (getItemViewType(position)) {
            ViewType.ADD.typeValue -> {
                val actualHolder = holder as ModelImageAddItemViewHolder

                // Both the button and its card report an add tap and pass the placeholder as the
                // photo, so the callback can tell add taps apart only by position 0 or by the
                // placeholder's null fields.
                actualHolder.itemModelBinding.mbAddPhoto.setOnClickDebounced {
                    onClickBlock?.invoke(item, data, holder.adapterPosition)
                }
                actualHolder.itemModelBinding.mcvAddPhoto.setOnClickDebounced {
                    onClickBlock?.invoke(item, data, holder.adapterPosition)
                }
            }

            else -> {
                val actualHolder = holder as ModelImageItemViewHolder
                actualHolder.itemModelBinding.imageView.apply {
                    setImageUrl(item.thumb?.src)
                    setOnClickDebounced {
                        onClickBlock?.invoke(item, data, holder.adapterPosition)
                    }
                }
            }
        }
    }

    private fun getItem(position: Int): Photo {
        return data[position]
    }

    /**
     * Decides by position alone, not by the item's content; position 0 is the add tile only
     * because setData puts the placeholder there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position == 0) {
            true -> ViewType.ADD.typeValue
            false -> ViewType.LINK.typeValue
        }
    }

    /**
     * Counts the placeholder too: setData(null) leaves 1 item, the add tile, while before any
     * setData call the count is 0 and no add tile shows.
     */
    override fun getItemCount(): Int {
        return data.count()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<Photo>?) {
        this.data.clear()
        // Position 0 holds a placeholder for the add-photo item
        this.data.add(Photo(null, null, null, null, null))
        newList?.let {
            this.data.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<Photo> {
        return this.data
    }

    fun setOnItemClickedListener(onClick: ((Photo, ArrayList<Photo>, Int) -> Unit)) {
        this.onClickBlock = onClick
    }

    /**
     * Returned indices count the placeholder. For setData(listOf(a, b)), a match on b returns 2,
     * the adapter position of b's row; no match gives null.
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
