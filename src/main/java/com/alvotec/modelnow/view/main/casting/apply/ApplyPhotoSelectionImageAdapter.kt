/*
 * Shows a list of photos preceded by one add-photo cell, and tracks which photo is selected.
 * setData rebuilds the backing list with an empty placeholder Photo at index 0, and
 * getItemViewType maps that index to the ADD layout, so adapter positions and list indexes line
 * up. Clicks on either cell type go to the one callback set through setOnItemClickedListener. That
 * callback receives the clicked item, the whole backing list including the placeholder, and the
 * adapter position at click time. The selected photo is remembered by position, and its mark is
 * drawn while binding.
 */
package com.alvotec.modelnow.view.main.casting.apply

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemApplyPhotoSelectionImageAddBinding
import com.alvotec.modelnow.databinding.LayoutRvItemApplyPhotoSelectionImageBinding
import com.alvotec.modelnow.models.network.Photo
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class ApplyPhotoSelectionImageAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * typeValue is what getItemViewType returns and what onCreateViewHolder switches on; any value
     * other than ADD's builds a photo cell.
     */
    enum class ViewType(val typeValue: Int) {
        LINK(0),
        ADD(1),
    }

    private var onClickBlock: ((photo: Photo?, list: ArrayList<Photo>, position: Int) -> Unit)? =
        null
    private var data: ArrayList<Photo> = arrayListOf()
    private var selectedImageId: String? = ""
    /**
     * NO_POSITION means nothing is selected yet; otherwise this is the adapter position whose
     * selection mark is visible.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.ADD.typeValue -> {
                val itemModelBinding =
                    LayoutRvItemApplyPhotoSelectionImageAddBinding.inflate(inflater, parent, false)
                ModelImageAddItemViewHolder(itemModelBinding)
            }
            else -> {
                val itemModelBinding =
                    LayoutRvItemApplyPhotoSelectionImageBinding.inflate(inflater, parent, false)
                ModelImageItemViewHolder(itemModelBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val isAddView = getItemViewType(position) == ViewType.ADD.typeValue
        if (isAddView) {
            (holder as ModelImageAddItemViewHolder).itemModelBinding.mbAddPhoto.setOnClickDebounced {
                onClickBlock?.invoke(item, data, holder.adapterPosition)
            }
        } else {
            with((holder as ModelImageItemViewHolder)) {
                itemModelBinding.imageView.setImageUrl(item?.thumb?.src)
                itemModelBinding.ivSelection.showIf(selectedPosition == position)
                itemModelBinding.imageView.setOnClickDebounced {
                    selectedImageId = item?.id
                    // The old cell is rebound first so its mark is hidden, then the new position
                    // is stored and rebound so its mark shows; moving from 2 to 5, for example,
                    // refreshes both rows.
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(selectedPosition)
                    }
                    selectedPosition = adapterPosition
                    notifyItemChanged(selectedPosition)

                    onClickBlock?.invoke(item, data, holder.adapterPosition)
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when position lies outside data.
     */
    private fun getItem(position: Int): Photo? =
        runCatching {
            data[position]
        }.getOrNull()

    override fun getItemViewType(position: Int): Int =
        when {
            position == 0 -> {
                ViewType.ADD.typeValue
            }
            else -> ViewType.LINK.typeValue
        }


    override fun getItemCount(): Int = data.size

    /**
     * For three photos, data becomes [placeholder, p1, p2, p3] and the count is 4; a null list
     * leaves only the add cell.
     */
    fun setData(newList: List<Photo>?) {
        data.clear()
        val photo = Photo(null, null, null, null, null)
        data.add(photo)
        newList?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnItemClickedListener(onClick: (photo: Photo?, list: ArrayList<Photo>, position: Int) -> Unit) {
        onClickBlock = onClick
    }

    class ModelImageAddItemViewHolder(
        val itemModelBinding: LayoutRvItemApplyPhotoSelectionImageAddBinding
    ) : RecyclerView.ViewHolder(itemModelBinding.root)

    class ModelImageItemViewHolder(
        val itemModelBinding: LayoutRvItemApplyPhotoSelectionImageBinding
    ) : RecyclerView.ViewHolder(itemModelBinding.root)
}
