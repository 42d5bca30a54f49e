/*
 * Shows the picked casting images in a RecyclerView, with an "add" tile at the end while there is
 * room for more. Each entry in data is either LINK, which shows an image with a remove button, or
 * ADD, which is the tile that calls the add-photo listener. getItemViewType maps the entry type to
 * ViewType, and onCreateViewHolder inflates the matching layout. onBindViewHolder then wires the
 * click handlers. Callers first register the listeners, then pass newly picked images through
 * filterData and hand the result to setData. Each setData and each removal posts an event on
 * dataChangedLiveData.
 */
package com.alvotec.modelnow.view.main.adapters.castingCreate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemCreateCastingImageAddBinding
import com.alvotec.modelnow.databinding.LayoutRvItemCreateCastingImageBinding
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.useCase.CreateCastingImageObject
import com.alvotec.modelnow.models.useCase.CreateCastingImageObject.CreateCastingImageType
import com.alvotec.modelnow.models.useCase.PickedImageObject
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class CreateCastingImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives true after every setData and every removal, through postValue, so observers are
     * notified later on the main thread.
     */
    val dataChangedLiveData = MutableLiveData<Event<Boolean>>()


    enum class ViewType(val typeValue: Int) {
        LINK(0),
        ADD(1)
    }

    class CreateCastingImageItemViewHolder(val itemModelBinding: LayoutRvItemCreateCastingImageBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root)

    class CreateCastingAddImageItemViewHolder(val itemModelBinding: LayoutRvItemCreateCastingImageAddBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root)

    /**
     * Starts with a single ADD entry, so the list shows the add tile even before any data is set.
     */
    val data = arrayListOf(
        CreateCastingImageObject(
            CreateCastingImageType.ADD,
            PickedImageObject(null, 0)
        )
    )
    private var onAddPhotoClick: ((CreateCastingImageObject) -> Unit)? = null
    private var onRemoveClick: ((CreateCastingImageObject) -> Unit)? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == ViewType.ADD.typeValue) {
            val itemBinding = LayoutRvItemCreateCastingImageAddBinding.inflate(layoutInflater, parent, false)
            CreateCastingAddImageItemViewHolder(itemBinding)
        } else {
            val itemBinding = LayoutRvItemCreateCastingImageBinding.inflate(layoutInflater, parent, false)
            CreateCastingImageItemViewHolder(itemBinding)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The item is captured at bind time, and each click lambda passes that object to the
        // listener.
        val item = getItem(position)
        if (viewType == ViewType.ADD.typeValue) {
            val addHolder = holder as CreateCastingAddImageItemViewHolder

            addHolder.itemModelBinding.mbAddPhoto.setOnClickDebounced {
                onAddPhotoClick?.invoke(item)
            }

            addHolder.itemModelBinding.mcvAddPhoto.setOnClickDebounced {
                onAddPhotoClick?.invoke(item)
            }
        } else {
            val imageHolder = holder as CreateCastingImageItemViewHolder

            imageHolder.itemModelBinding.siv.setImageUrl(item.imageObject.uri)

            imageHolder.itemModelBinding.mbRemove.setOnClickDebounced {
                onRemoveClick?.invoke(item)
                // adapterPosition is read when the click happens, so it reflects any rows removed
                // since binding. The listener runs before the entry leaves data.
                removeAt(holder.adapterPosition)
            }
        }
    }

    private fun removeAt(adapterPosition: Int) {
        data.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)

        // This checks whether the ADD tile is missing, not whether the list is empty. For example,
        // setData with three images adds no tile; removing one leaves two LINK entries and no
        // tile, so the ADD entry is appended at the end.
        val isEmpty =
            data.none { it.createCastingImageType == CreateCastingImageType.ADD }

        if (isEmpty) {
            data.add(
                CreateCastingImageObject(
                    CreateCastingImageType.ADD,
                    PickedImageObject(null, 0)
                )
            )
            notifyItemInserted(data.size - 1)
        }
        // Posted after the notify calls, so observers read data in its updated state.
        dataChangedLiveData.postValue(true.asEvent())
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.createCastingImageType == CreateCastingImageType.ADD) {
            ViewType.ADD.typeValue
        } else {
            ViewType.LINK.typeValue
        }
    }

    private fun getItem(position: Int) = data[position]

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newList: List<CreateCastingImageObject>) {
        data.clear()
        data.addAll(newList)
        // The tile is appended only when there are fewer than three entries. With three images, no
        // add tile is shown.
        if (data.size < 3) {
            data.add(
                CreateCastingImageObject(
                    CreateCastingImageType.ADD,
                    PickedImageObject(null, 0)
                )
            )
        }
        dataChangedLiveData.postValue(true.asEvent())
        // Rebinds every row, which refreshes the items the click lambdas captured.
        notifyDataSetChanged()
    }

    /**
     * Works on a copy, so data is not changed. It drops a trailing ADD tile, appends each picked
     * image as a LINK entry, and keeps the last three. For example, two images plus the tile and
     * two new picks give four LINK entries, and the oldest is dropped. A null list returns the
     * current images without the tile.
     */
    fun filterData(newList: List<PickedImageObject>?): List<CreateCastingImageObject> {
        val filteredData = arrayListOf<CreateCastingImageObject>().apply {
            this.addAll(data)
        }

        runCatching {
            val freshItem = filteredData.lastOrNull()
            if (freshItem?.createCastingImageType == CreateCastingImageType.ADD) {
                filteredData.removeLastOrNull()
            }
        }

        newList?.forEach {
            filteredData.add(
                CreateCastingImageObject(
                    CreateCastingImageType.LINK,
                    it
                )
            )
        }

        return filteredData.takeLast(3)
    }

    fun getRawData(): List<CreateCastingImageObject> {
        // Returns a new list without the ADD tile.
        return data.filter { it.createCastingImageType == CreateCastingImageType.LINK }
    }

    fun setOnRemoveClickedListener(onClick: (CreateCastingImageObject) -> Unit) {
        onRemoveClick = onClick
    }

    fun setOnAddPhotoClickedListener(onClick: (CreateCastingImageObject) -> Unit) {
        onAddPhotoClick = onClick
    }
}
