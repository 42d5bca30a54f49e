/*
 * Shows casting applicants in a RecyclerView, each row with an avatar, a name, a like or unlike
 * button, a message button and a tappable card. The adapter keeps its own list, which setData
 * refills. Each bind attaches debounced click handlers that pass the row's item to callbacks
 * registered through the setter methods. The handlers read the callback fields only when tapped,
 * so a callback registered after setData still applies to rows already on screen.
 */
package com.alvotec.modelnow.view.main.adapters.castingApplicants

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.LayoutRvItemApplicantsBinding
import com.alvotec.modelnow.models.network.responses.ApplicantResponse.ApplicantItemResponse
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

/**
 * isApproved is fixed for the adapter's lifetime and gives every row the same button: true shows
 * thumb-down with the unlike text, false shows thumb-up with the like text.
 */
class ApplicantsAdapter(private val isApproved: Boolean) :
    RecyclerView.Adapter<ApplicantsAdapter.ModelImageItemViewHolder>() {

    /**
     * The three callbacks stay null until registered, and a tap on a row before then does nothing.
     */
    private var onItemClicked : ((item : ApplicantItemResponse) -> Unit)? = null
    private var onMessageClickBlock : ((item : ApplicantItemResponse) -> Unit)? = null
    private var onLikeDislikeClickBlock : ((item : ApplicantItemResponse) -> Unit)? = null

    /**
     * setData copies the caller's elements into this list with addAll, so it does not keep the
     * caller's list itself.
     */
    private var data : ArrayList<ApplicantItemResponse> = arrayListOf()

    class ModelImageItemViewHolder(val itemModelBinding: LayoutRvItemApplicantsBinding) : RecyclerView.ViewHolder(itemModelBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelImageItemViewHolder {
        val binding = LayoutRvItemApplicantsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModelImageItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModelImageItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            itemModelBinding.apply {
                siv.setImageUrl(item.avatar?.src)
                // The badge and status views are hidden on every bind, whatever the item holds, so
                // no row ever shows them.
                sivPremiumUserBadge.hide()
                tvApplicantName.text = item.displayName
                tvModelStatus.hide()
                mbLikeDislike.setIconResource(
                    if (isApproved) R.drawable.ic_thumb_down else R.drawable.ic_thumb_up
                )
                mbLikeDislike.setText(if (isApproved) R.string.unlike else R.string.like)

                // The listeners are replaced on each bind, so a recycled row reports its current
                // item, not the one it showed before.
                mbLikeDislike.setOnClickDebounced {
                    onLikeDislikeClickBlock?.invoke(item)
                }

                mbMessage.setOnClickDebounced {
                    onMessageClickBlock?.invoke(item)
                }

                mcvApplicantsRoot.setOnClickDebounced {
                    onItemClicked?.invoke(item)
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

    fun setData(newList: List<ApplicantItemResponse>?) {
        data.clear()
        // The negated check means the !! is reached only for a non-null, non-empty list, and null
        // or empty input leaves the adapter with no rows.
        if(newList.isNullOrEmpty().not())
            data.addAll(newList!!)
        // Every row is redrawn after each call.
        notifyDataSetChanged()
    }

    fun setOnMessageClickedListener(onClick : (item : ApplicantItemResponse) -> Unit) {
        this.onMessageClickBlock = onClick
    }

    fun setOnLikeDislikeClickedListener(onClick : (item : ApplicantItemResponse) -> Unit) {
        this.onLikeDislikeClickBlock = onClick
    }

    fun setonItemClicked(onClick : (item : ApplicantItemResponse) -> Unit) {
        this.onItemClicked = onClick
    }

}
