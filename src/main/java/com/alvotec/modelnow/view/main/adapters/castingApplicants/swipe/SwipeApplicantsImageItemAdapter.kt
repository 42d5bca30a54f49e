/*
 * Fills the inner photo pager, one page per Image, by loading each item's src into ivModelImage.
 * The ArrayList passed to the constructor is used directly as the item list. getItemCount and
 * getItem read it, and setData changes it in place and then redraws every page.
 */
package com.alvotec.modelnow.view.main.adapters.castingApplicants.swipe

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvotec.modelnow.databinding.LayoutRvItemSwipeApplicantImageBinding
import com.alvotec.modelnow.models.network.Image
import com.alvotec.modelnow.utils.binding.setImageUrl

class SwipeApplicantsImageItemAdapter(
    val data: ArrayList<Image>
) :
    RecyclerView.Adapter<SwipeApplicantsImageItemAdapter.SwipeApplicantsImageItemViewHolder>() {

    class SwipeApplicantsImageItemViewHolder(val itemModelBinding: LayoutRvItemSwipeApplicantImageBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SwipeApplicantsImageItemViewHolder {
        val binding = LayoutRvItemSwipeApplicantImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SwipeApplicantsImageItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SwipeApplicantsImageItemViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.itemModelBinding) {
            ivModelImage.setImageUrl(item.src)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Indexes without a bounds check; RecyclerView only asks for positions from 0 to getItemCount
     * minus 1.
     */
    private fun getItem(position: Int) = data[position]

    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<Image>?) {
        data.clear()
        newList?.let { data.addAll(newList) }
        notifyDataSetChanged()
    }
}
