/*
 * Shows newly arrived casting applicants in a RecyclerView with an avatar and a name. Tapping a
 * row's layout passes its item to the single callback set through setOnItemClickedListener. Rows
 * come from an internal list that setData clears and refills before redrawing everything, and a
 * null or empty argument leaves it blank.
 */
package com.alvotec.modelnow.view.main.adapters.castingApplicants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.databinding.LayoutRvItemNewApplicantsBinding
import com.alvotec.modelnow.models.network.responses.ApplicantResponse.ApplicantItemResponse
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class NewApplicantsAdapter : RecyclerView.Adapter<NewApplicantsAdapter.ModelImageItemViewHolder>() {

    /**
     * Stays null until a listener is set, so earlier taps are ignored. It is read at tap time, so
     * setting it later also covers rows already bound.
     */
    private var onClickBlock : ((item : ApplicantItemResponse) -> Unit)? = null

    private var data : ArrayList<ApplicantItemResponse> = arrayListOf()

    class ModelImageItemViewHolder(val itemModelBinding: LayoutRvItemNewApplicantsBinding) : RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelImageItemViewHolder {
        val binding = LayoutRvItemNewApplicantsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelImageItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModelImageItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            itemModelBinding.apply {
                siv.setImageUrl(item.avatar?.src)
                // Hidden on every bind regardless of the item, so recycled rows never show these
                // views.
                sivPremiumUserBadge.hide()
                tvApplicantName.text = item.displayName
                tvModelStatus.hide()

                // Reattached on each bind, so a recycled row reports the item it now shows.
                clApplicants.setOnClickDebounced {
                    onClickBlock?.invoke(item)
                }
            }
        }
    }

    private fun getItem(position: Int): ApplicantItemResponse {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The elements are copied in, not the caller's list itself, and notifyDataSetChanged rebinds
     * every row.
     */
    fun setData(newList: List<ApplicantItemResponse>?) {
        data.clear()
        if(newList.isNullOrEmpty().not())
            data.addAll(newList!!)
        notifyDataSetChanged()
    }

    fun setOnItemClickedListener(onClick : (item : ApplicantItemResponse) -> Unit) {
        this.onClickBlock = onClick
    }

}
