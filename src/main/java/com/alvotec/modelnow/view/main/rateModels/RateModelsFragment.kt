/*
 * Shows a swipeable card stack of images to rate, records each left or right swipe as a
 * LoveImageRequest, and hands the whole batch to the view model when the view is destroyed.
 * onViewCreated sets up the sign-in overlay, action bar, LiveData observers and card stack, then
 * requests the first page only for a signed-in user. Lists arriving on modelsLiveData go to the
 * adapter, and when the last card leaves, a reload layout offers the next page. The like and
 * dislike buttons drive the same swipe callbacks as dragging a card.
 */
package com.alvotec.modelnow.view.main.rateModels

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Observer
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentRateModelsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarCastingBinding
import com.alvotec.modelnow.models.network.ImageRateModel
import com.alvotec.modelnow.models.network.requests.LoveImageRequest
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.rateModels.RateModelCardStackAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.RateModelsViewModel
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import org.koin.androidx.viewmodel.ext.android.viewModel

class RateModelsFragment: BaseFragment() {

    private var _binding: FragmentRateModelsBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, because _binding
     * is null there.
     */
    private val binding get() = _binding!!

    private val rateModelsViewModel: RateModelsViewModel by viewModel()


    /**
     * Collects every rating made while the view exists; it is sent only in onDestroyView and then
     * replaced with a new list.
     */
    private var loveImageList: ArrayList<LoveImageRequest> = arrayListOf()

    private val mRateModelAdapter = RateModelCardStackAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRateModelsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup runs for every user; only the fetch below depends on being signed in.
        initNotLoggedInView(rateModelsViewModel.isUserSignedIn())
        initActionBar(binding.actionBar)
        initObservers()
        initUi()

        if (rateModelsViewModel.isUserSignedIn()) {
            fetchRateModels(false)
        }
    }

    /**
     * A signed-in user gets the overlay hidden and its listener cleared; otherwise the overlay
     * covers the screen and its button opens login.
     */
    private fun initNotLoggedInView(signedIn: Boolean) {
        with(binding.notLoggedInLayout) {
            if (signedIn) {
                root.visibility = GONE
                noLoginLoginButton.setOnClickListener(null)
            } else {
                root.visibility = VISIBLE
                noLoginLoginButton.setOnClickDebounced {
                    openLoginView(true)
                }
            }
        }
    }

    private fun fetchRateModels(nextPage: Boolean) {
        rateModelsViewModel.fetchRateModels(nextPage)
    }

    private fun initUi() {
        initCardStackRecyclerView()
        initManualActionButtons()
    }

    private fun initManualActionButtons() {
        // The swipe direction must be set on the layout manager before swipe(), since swipe()
        // animates with the current setting; if the cast fails the setting is skipped but swipe()
        // still runs.
        binding.mbLike.setOnClickDebounced {
            (binding.rvModels.layoutManager as? CardStackLayoutManager)?.setSwipeAnimationSetting(
                createSwipeSetting(Direction.Right)
            )
            binding.rvModels.swipe()
        }

        binding.mbDislike.setOnClickDebounced {
            (binding.rvModels.layoutManager as? CardStackLayoutManager)?.setSwipeAnimationSetting(
                createSwipeSetting(Direction.Left)
            )

            binding.rvModels.swipe()
        }

    }

    private fun initObservers() {
        rateModelsViewModel.modelsLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { list ->
                    setUpCardStackData(list)
                }
            }
        )

        rateModelsViewModel.progressBarState.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { visibility ->
                    binding.progressBar.progressBar.showIf(visibility == VISIBLE)
                }
            }
        )

        rateModelsViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { error ->
                    handleError(error)
                }
            }
        )
    }


    private fun initCardStackRecyclerView() {
        with(binding.rvModels) {
            layoutManager = CardStackLayoutManager(context, object : CardStackListener {
                // onCardSwiped receives no position, so the top card's position is kept here from
                // onCardAppeared and read when a swipe finishes.
                private var currentPosition = 0

                override fun onCardSwiped(direction: Direction?) {

                    when (direction) {
                        Direction.Right -> {
                            // If no item matches the position, the request is still added with
                            // null image and user ids.
                            val item = rateModelsViewModel.getItemByAdapterPosition(currentPosition)
                            loveImageList.add(
                                LoveImageRequest(
                                    item?.image?.id,
                                    item?.userId,
                                    true
                                )
                            )
                        }

                        Direction.Left -> {
                            // Same as the right swipe but with the rating flag set to false; Top
                            // and Bottom swipes record nothing.
                            val item = rateModelsViewModel.getItemByAdapterPosition(currentPosition)
                            loveImageList.add(
                                LoveImageRequest(
                                    item?.image?.id,
                                    item?.userId,
                                    false
                                )
                            )
                        }

                        else -> {}
                    }
                }

                override fun onCardAppeared(view: View?, position: Int) {
                    currentPosition = position
                }


                override fun onCardDisappeared(view: View?, position: Int) {

                    // Fires only for the final card, e.g. with 10 items when position 9 leaves, so
                    // the reload layout appears once the stack is empty.
                    if (position == mRateModelAdapter.itemCount - 1) {
                        showReloadPageLayout()
                    }
                }

                override fun onCardDragging(direction: Direction?, ratio: Float) {}
                override fun onCardRewound() {}

                override fun onCardCanceled() {}
            })

            adapter = mRateModelAdapter
        }
    }

    private fun showReloadPageLayout() {
        with(binding.reloadPageLayout) {
            root.show()
            // Each showing replaces the previous listener, so one click asks for the next page
            // once.
            searchButton.setOnClickListener {
                fetchRateModels(true)
            }
        }
    }

    private fun setUpCardStackData(newList: List<ImageRateModel>) {
        // Hiding runs in the submitList callback, after the new list is applied, so the reload
        // layout stays until fresh cards are in place.
        mRateModelAdapter.submitList(newList) {
            if (binding.reloadPageLayout.root.visibility == VISIBLE) {
                binding.reloadPageLayout.root.hide()
            }
        }
    }

    private fun createSwipeSetting(direction: Direction): SwipeAnimationSetting {
        // Button swipes last 410 ms and speed up toward the end.
        return SwipeAnimationSetting.Builder()
            .setDuration(410)
            .setInterpolator(AccelerateInterpolator())
            .setDirection(direction)
            .build()
    }

    private fun initActionBar(binding: LayoutActionBarCastingBinding) {
        binding.apply {
            // Only the title is kept; the back, add, ring and filter icons are hidden on this
            // screen.
            ivBackButton.hide()
            tvTitle.text = getString(R.string.rate_models)
            ivAdd.hide()
            ivRing.hide()
            ivFilter.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Ratings are sent here as one batch; a new list is assigned afterwards so the instance
        // passed to loveModel is not added to or sent again.
        if (loveImageList.isNotEmpty()) {
            rateModelsViewModel.loveModel(loveImageList)
            loveImageList = arrayListOf()
        }

        // Cleared after the flush so later binding access fails instead of touching a destroyed
        // view.
        _binding = null
    }
}
