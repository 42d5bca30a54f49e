/*
 * Shows newly arrived casting applicants as a swipeable card stack and sends each swipe, made by
 * gesture or by the like and dislike buttons, to CastingApplicantsViewModel. The view model feeds
 * the card list, the remaining count, the progress state and errors back through LiveData events,
 * and the observers render them. When the count reaches zero, or on close or back, the screen
 * saves swipe results if anything changed and then navigates up. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.main.casting.applicants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentSwipeApplicantsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleCloseBinding
import com.alvotec.modelnow.models.network.responses.ApplicantResponse
import com.alvotec.modelnow.utils.extentions.previousDestinationViewModel
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingApplicants.swipe.SwipeApplicantsCardStackAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingApplicantsViewModel
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwipeApplicantsFragment : BaseFragment() {

    private val swipeApplicantsFragmentArgs: SwipeApplicantsFragmentArgs by navArgs()
    private val castingApplicantsViewModel: CastingApplicantsViewModel by previousDestinationViewModel()

    private var _binding: FragmentSwipeApplicantsBinding? = null
    /**
     * Throws if used outside the view lifecycle, so it must only be touched while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSwipeApplicantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnBackPressDispatcher()
        initActionBar(binding.actionBar)
        // initUi must run before initObservers, because setUpCardStackData casts the adapter that
        // initCardStackRecyclerView installs.
        initUi()
        initObservers()
    }

    private fun initOnBackPressDispatcher() {
        // Registered with viewLifecycleOwner so the callback is removed with the view; back goes
        // through the same save-then-leave path as the close icon.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            onCloseClicked()
        }
    }

    private fun initUi() {
        initCardStackRecyclerView()
        initManualActionButtons()
    }

    private fun initManualActionButtons() {
        with(binding) {
            // The animation setting must be set before swipe(), since it fixes the swipe
            // direction: Right for like, Left for dislike. onCardSwiped then reports that
            // direction to the view model.
            mbLike.setOnClickDebounced {
                (rvModels.layoutManager as? CardStackLayoutManager)?.setSwipeAnimationSetting(
                    createSwipeSetting(Direction.Right)
                )
                rvModels.swipe()
            }

            mbDislike.setOnClickDebounced {
                (rvModels.layoutManager as? CardStackLayoutManager)?.setSwipeAnimationSetting(
                    createSwipeSetting(Direction.Left)
                )
                rvModels.swipe()
            }
        }
    }

    private fun initObservers() {
        with(castingApplicantsViewModel) {
            newApplicantsLiveData.observe(viewLifecycleOwner) { list ->
                setUpCardStackData(list ?: emptyList())
            }

            applicantsLeftCount.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    if (it == 0) onCloseClicked()
                    else binding.tvApplicantsCount.text = getString(R.string.new_applicants_text, it)
                }
            })

            progressBarState.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // The event carries a View visibility constant; only VISIBLE shows the bar.
                    binding.progressBar.progressBar.showIf(it == View.VISIBLE)
                }
            })

            errorMessageLiveData.observe(viewLifecycleOwner, Observer { event ->
                event.getContentIfNotHandled()?.let {
                    handleError(it)
                }
            })
        }
    }

    private fun initCardStackRecyclerView() {
        binding.rvModels.run {
            layoutManager = CardStackLayoutManager(context, object : CardStackListener {

                // Index of the top card, set in onCardAppeared and read in onCardSwiped to find
                // which applicant was swiped.
                var currentPosition = 0

                override fun onCardDragging(direction: Direction, ratio: Float) {}

                override fun onCardSwiped(direction: Direction) {
                    (adapter as? SwipeApplicantsCardStackAdapter)?.currentList?.let { list ->
                        list[currentPosition]?.let {
                            castingApplicantsViewModel.handleSwipe(direction, it)
                        }
                    }
                    // A value of 1 means the last card was just swiped, so 0 is pushed through the
                    // same setter onCardAppeared uses.
                    castingApplicantsViewModel.getApplicantsLeftCount()?.let {
                        if(it == 1) castingApplicantsViewModel.setApplicantsLiveData(0)
                    }
                }

                override fun onCardRewound() {}

                override fun onCardCanceled() {}

                override fun onCardAppeared(view: View, position: Int) {
                    currentPosition = position
                    // Remaining count includes the shown card: with 5 applicants, position 0 gives
                    // 5 and position 4 gives 1.
                    val left = (castingApplicantsViewModel.newApplicantsLiveData.value?.size ?: 0) - position
                    castingApplicantsViewModel.setApplicantsLiveData(left)
                }

                override fun onCardDisappeared(view: View, position: Int) {}

            })

            adapter = SwipeApplicantsCardStackAdapter()
        }
    }

    /**
     * Unchecked cast; it relies on the adapter installed in initCardStackRecyclerView.
     */
    private fun setUpCardStackData(newList: List<ApplicantResponse.ApplicantItemResponse>) {
        (binding.rvModels.adapter as SwipeApplicantsCardStackAdapter).submitList(newList)
    }

    /**
     * Used only for button-triggered swipes: 410 ms with an accelerating interpolator.
     */
    private fun createSwipeSetting(direction: Direction) =
        SwipeAnimationSetting.Builder()
            .setDuration(410)
            .setInterpolator(AccelerateInterpolator())
            .setDirection(direction)
            .build()

    private fun initActionBar(binding: LayoutActionBarTitleCloseBinding) {
        with(binding) {
            ivClose.setOnClickDebounced {
                onCloseClicked()
            }
        }
    }

    private fun onCloseClicked() {
        with(castingApplicantsViewModel) {
            // Swipe results are saved only when the view model reports changes; otherwise the
            // screen leaves at once.
            if (hasApplicantsDataChanged()) {
                progressBarState(true)
                saveSwipeResult()
                // The progress bar stays up for a fixed second before hiding and navigating up;
                // this runs in the fragment's lifecycleScope, so it is cancelled if the fragment
                // is destroyed first.
                lifecycleScope.launch {
                    delay(1000)
                    progressBarState(false)
                    findNavController().navigateUp()
                }
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding
        // destroyed views.
        _binding = null
    }
}
