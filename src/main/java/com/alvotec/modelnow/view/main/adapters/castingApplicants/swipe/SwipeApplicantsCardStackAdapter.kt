/*
 * Builds the applicant cards for a list-diffed card stack. Each card shows name, location and a
 * recommended flag, plus a photo pager rebuilt on every bind. The pager gets its own
 * SwipeApplicantsImageItemAdapter over a copy of the applicant's casting images. Swiping is off,
 * so only the vNext and vPrevious views turn pages, one step at a time within bounds. Lists reach
 * the adapter through ListAdapter, so DIFF_CALLBACK decides which cards count as the same and
 * which have changed.
 */
package com.alvotec.modelnow.view.main.adapters.castingApplicants.swipe

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alvotec.modelnow.databinding.LayoutRvItemSwipaApplicantBinding
import com.alvotec.modelnow.models.network.Image
import com.alvotec.modelnow.models.network.responses.ApplicantResponse.ApplicantItemResponse
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.customViews.setOnClickDebounced

class SwipeApplicantsCardStackAdapter :
    ListAdapter<ApplicantItemResponse, SwipeApplicantsCardStackAdapter.SwipeApplicantItemViewHolder>(
        DIFF_CALLBACK
    ) {

    class SwipeApplicantItemViewHolder(val itemModelBinding: LayoutRvItemSwipaApplicantBinding) :
        RecyclerView.ViewHolder(itemModelBinding.root)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ApplicantItemResponse>() {
            // Identity rests on userId alone, so two entries with the same userId count as one
            // card that is moved or updated, not inserted.
            override fun areItemsTheSame(
                oldItem: ApplicantItemResponse,
                newItem: ApplicantItemResponse
            ): Boolean =
                oldItem.userId == newItem.userId

            // Uses the type's own equals, so a change that equals does not detect leaves the old
            // card content bound.
            override fun areContentsTheSame(
                oldItem: ApplicantItemResponse,
                newItem: ApplicantItemResponse
            ): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeApplicantItemViewHolder {
        val binding = LayoutRvItemSwipaApplicantBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SwipeApplicantItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SwipeApplicantItemViewHolder, position: Int) {
        val model = getItem(position)

        with(holder.itemModelBinding) {
            // A null castingImages becomes an empty pager. Passing a new ArrayList means the image
            // adapter's setData, which clears and refills its list, never touches the model's own
            // list.
            initModelImagesVP(this, ArrayList(model.castingImages ?: emptyList()))

            tvModelName.text = model.displayName

            tvLocation.text = model.location

            ivRecommended.showIf(model.recommended ?: false)
        }
    }

    private fun initModelImagesVP(
        binding: LayoutRvItemSwipaApplicantBinding,
        userPhotos: ArrayList<Image>
    ) {
        binding.vpModelImages.apply {
            adapter = SwipeApplicantsImageItemAdapter(userPhotos)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping between photos is disabled, so the page changes only through the vNext and
            // vPrevious handlers below.
            isUserInputEnabled = false

            // Example: with 3 photos, vNext moves the page 0 to 1 to 2 and stops at 2 (size minus
            // 1), and vPrevious stops at 0.
            if (userPhotos.size > 0) {
                binding.vNext.setOnClickDebounced {
                    if (currentItem < userPhotos.size - 1) {
                        currentItem += 1
                    }
                }

                binding.vPrevious.setOnClickDebounced {
                    if (currentItem > 0) {
                        currentItem -= 1
                    }
                }

                // Dots appear only for two or more photos; a single photo gets no indicator.
                if (userPhotos.size > 1) {
                    binding.diPagerDots.show()
                    binding.diPagerDots.attachToPager(binding.vpModelImages)
                } else {
                    binding.diPagerDots.hide()
                }
            } else {
                binding.diPagerDots.hide()
            }
        }
    }

}
