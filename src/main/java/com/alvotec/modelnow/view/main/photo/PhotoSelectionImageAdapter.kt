/*
 * Backs a photo picker list whose first cell is always an add button and whose other cells show
 * photo thumbnails, one of which can carry a selection marker. setData rebuilds the list with a
 * blank placeholder Photo at index 0, so that list positions line up with getItemViewType, which
 * types position 0 as ADD and every other position as LINK. Taps on either kind of cell go to the
 * single callback from setOnItemClickedListener. That callback receives the tapped photo, the
 * adapter's own backing list and the adapter position at the time of the tap.
 */
package com.alvotec.modelnow.view.main.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemPhotoSelectionImageAddBinding
import com.alvotec.modelnow.databinding.LayoutRvItemPhotoSelectionImageBinding
import com.alvotec.modelnow.models.network.Photo
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class PhotoSelectionImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index 0 holds the placeholder that pairs with the add cell, so real photos start at index 1.
     */
    private var data: ArrayList<Photo> = arrayListOf()
    /**
     * Adapter position of the selected thumbnail, or -1 when nothing is selected; only the cell at
     * this position shows the marker.
     */
    private var selectedPosition : Int = -1
    /**
     * Id of the last tapped photo, kept so setData can find the same photo again after the list is
     * replaced.
     */
    private var selectedImageId :String? = ""

    private var onClickBlock: ((Photo?, dataList : ArrayList<Photo>,position:Int) -> Unit)? = null
    enum class ViewType(val typeValue: Int) {
        LINK(0),
        ADD(1)
    }

    class ModelImageAddItemViewHolder(val itemModelBinding: LayoutRvItemPhotoSelectionImageAddBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root)

    class ModelImageItemViewHolder(val itemModelBinding: LayoutRvItemPhotoSelectionImageBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.ADD.typeValue) {
            ModelImageAddItemViewHolder(
                LayoutRvItemPhotoSelectionImageAddBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        } else {
            ModelImageItemViewHolder(
                LayoutRvItemPhotoSelectionImageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For position 0 this is the placeholder Photo with all fields null, and that placeholder
        // is what the add callback receives.
        val dataItem = getItem(position)
        if (getItemViewType(position) == ViewType.ADD.typeValue) {
            val itemModelBinding =
                (holder as ModelImageAddItemViewHolder).itemModelBinding

            val addPhotoButton=itemModelBinding.mbAddPhoto

            // The lambda reads holder.adapterPosition when the tap happens rather than the bound
            // position, because the holder may have moved since it was bound.
            addPhotoButton.setOnClickDebounced {
                onClickBlock?.invoke(
                    dataItem,
                    data,
                    holder.adapterPosition,
                )
            }
        } else {
            val itemModelBinding =
                (holder as ModelImageItemViewHolder).itemModelBinding
            val ivModel = itemModelBinding.imageView
            val imageUrl=dataItem?.thumb?.src
            ivModel.setImageUrl(imageUrl)

            val selectionImage=itemModelBinding.ivSelection
            selectionImage.showIf(selectedPosition==position)


            val imageClicker=itemModelBinding.imageView

            imageClicker.setOnClickDebounced {

                selectedImageId=dataItem?.id

                // Rebinding the old position first hides its marker, and rebinding the new one
                // lets showIf show it; for example, with the selection at 3, a tap at 5 rebinds 3
                // (marker hidden) and then 5 (marker shown).
                if(selectedPosition!=-1)notifyItemChanged(selectedPosition)

                selectedPosition=holder.adapterPosition

                notifyItemChanged(selectedPosition)

                onClickBlock?.invoke(
                    dataItem,
                    data,
                    holder.adapterPosition,
                )


            }

        }
    }

    private fun getItem(position: Int): Photo? {
        // An out-of-range position yields null instead of throwing, and the bind code handles that
        // null through safe calls.
        return runCatching { data[position] }.getOrNull()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ViewType.ADD.typeValue else ViewType.LINK.typeValue
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newList : List<Photo>?){
        data.clear()
        // The placeholder is added even when newList is null or empty, so the item count is never
        // below 1.
        data.add(Photo(null,null,null,null,null))


        if (newList != null) {
            data.addAll(newList)
        }
        // Re-resolves the selection by id: if the selected photo moves from index 2 to index 4,
        // the marker moves to 4, and if the photo is gone, indexOfFirst gives -1 and no cell shows
        // the marker. Null ids never match, so the placeholder cannot be selected.
        if (selectedPosition != -1) {
            selectedPosition = data.indexOfFirst { it.id != null && it.id == selectedImageId }
        }
        // A full refresh is used because any position may have shifted.
        notifyDataSetChanged()
    }

    fun setOnItemClickedListener(
        onClick: (Photo?, ArrayList<Photo>,Int) -> Unit,
    ) {
        onClickBlock = onClick
    }


}
