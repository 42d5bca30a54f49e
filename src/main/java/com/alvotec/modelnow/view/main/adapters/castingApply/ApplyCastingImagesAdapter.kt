/*
 * Shows up to three picked casting images in a RecyclerView, followed by an add tile when fewer
 * than three are shown. New images come in through addItem, which builds the new list with
 * filterData and installs it with setData. The remove button on an image deletes it in place
 * through removeAt. Each change posts a one-shot event on dataChangedLiveData, and getRawData
 * returns the ids of the images currently shown.
 */
package com.alvotec.modelnow.view.main.adapters.castingApply

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.alvotec.modelnow.databinding.LayoutRvItemApplyCastingImageAddBinding
import com.alvotec.modelnow.databinding.LayoutRvItemApplyCastingImageBinding
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.useCase.ApplyCastingImageObject
import com.alvotec.modelnow.models.useCase.ApplyImageObject
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class ApplyCastingImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list in display order: at most three LINK items, plus at most one ADD tile, which is
     * always last.
     */
    val data: ArrayList<ApplyCastingImageObject> = arrayListOf()
    val dataChangedLiveData = MutableLiveData<Event<Boolean>>()

    private var onAddPhotoClick: ((ApplyCastingImageObject) -> Unit)? = null

    private var onRemoveClick: ((ApplyCastingImageObject) -> Unit)? = null

    class ApplyCastingImageItemViewHolder(
        val itemModelBinding: LayoutRvItemApplyCastingImageBinding,
    ) : RecyclerView.ViewHolder(itemModelBinding.root)

    class ApplyCastingAddImageItemViewHolder(
        val itemModelBinding: LayoutRvItemApplyCastingImageAddBinding,
    ) : RecyclerView.ViewHolder(itemModelBinding.root)

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder and onBindViewHolder to
     * pick the layout.
     */
    enum class ViewType(val typeValue: Int) {
        LINK(0), ADD(1);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return if (viewType == ViewType.ADD.typeValue) {
            val binding = LayoutRvItemApplyCastingImageAddBinding.inflate(layoutInflater, parent, false)
            ApplyCastingAddImageItemViewHolder(binding)
        } else {
            val binding = LayoutRvItemApplyCastingImageBinding.inflate(layoutInflater, parent, false)
            ApplyCastingImageItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        // Captured at bind time, so the click lambdas below report the item this row was bound
        // with.
        val item = getItem(position)
        if (type == ViewType.ADD.typeValue) {
            (holder as ApplyCastingAddImageItemViewHolder).itemModelBinding.mbAddPhoto.setOnClickDebounced {
                onAddPhotoClick?.invoke(item)
            }
            holder.itemModelBinding.mcvAddPhoto.setOnClickDebounced {
                onAddPhotoClick?.invoke(item)
            }
        } else {
            holder as ApplyCastingImageItemViewHolder
            holder.itemModelBinding.siv.setImageUrl(item.pickedImageObject.uri)
            holder.itemModelBinding.mbRemove.setOnClickDebounced {
                onRemoveClick?.invoke(item)
                // Uses the holder's current adapter position rather than the bound position,
                // because earlier removals shift rows without rebinding them.
                removeAt(holder.adapterPosition)
            }
        }
    }

    private fun removeAt(adapterPosition: Int) {
        data.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
        // Removing from a full list of three leaves no add tile, so one is appended; for example
        // [A,B,C] minus B becomes [A,C,ADD].
        if (data.none { it.applyCastingImageType == ApplyCastingImageObject.ApplyCastingImageType.ADD }) {
            data.add(ApplyCastingImageObject(ApplyCastingImageObject.ApplyCastingImageType.ADD, ApplyImageObject("","")))
            notifyItemInserted(data.size-1)
        }
        dataChangedLiveData.postValue(true.asEvent())
    }

    override fun getItemViewType(position: Int): Int {
        return if (data[position].applyCastingImageType == ApplyCastingImageObject.ApplyCastingImageType.ADD) {
            ViewType.ADD.typeValue
        } else {
            ViewType.LINK.typeValue
        }
    }

    private fun getItem(position: Int): ApplyCastingImageObject {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun addItem(pickedImage: ApplyImageObject) {
        // An image whose id is already in the list is ignored, so repeated picks don't duplicate
        // it.
        if (data.none { it.pickedImageObject.id == pickedImage.id })
            setData(filterData(pickedImage))
    }

    private fun setData(newList: List<ApplyCastingImageObject>) {
        data.clear()
        data.addAll(newList)
        // The add tile appears only below three items, so a full list of three shows none.
        if (data.size in 1..2) { data.add(ApplyCastingImageObject(ApplyCastingImageObject.ApplyCastingImageType.ADD, ApplyImageObject("",""))) }
        dataChangedLiveData.postValue(true.asEvent())
        notifyDataSetChanged()
    }

    private fun filterData(newItem: ApplyImageObject): List<ApplyCastingImageObject> {
        val list = arrayListOf<ApplyCastingImageObject>()
        list.addAll(data)
        runCatching {
            // Drops the trailing add tile so the new image takes its place instead of landing
            // after it.
            if (list.lastOrNull()?.applyCastingImageType == ApplyCastingImageObject.ApplyCastingImageType.ADD) list.removeLastOrNull()
        }
        list.add(ApplyCastingImageObject(ApplyCastingImageObject.ApplyCastingImageType.LINK, newItem))
        // Keeps only the newest three: [A,B,ADD] plus C gives [A,B,C], and then adding D gives
        // [B,C,D], dropping the oldest image.
        return list.takeLast(3)
    }

    /**
     * Picked image ids in display order, with the add tile skipped.
     */
    fun getRawData() = data.filter { it.applyCastingImageType == ApplyCastingImageObject.ApplyCastingImageType.LINK }.map { it.pickedImageObject.id }

    fun setOnAddPhotoClickedListener(onClick: (it: ApplyCastingImageObject) -> Unit) {
        onAddPhotoClick = onClick
    }

}
