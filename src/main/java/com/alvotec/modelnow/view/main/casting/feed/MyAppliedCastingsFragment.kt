/*
 * Shows the castings the current user has applied to, backed by CastingsFeedViewModel. When the
 * view is created it attaches the list adapter, subscribes to the view model's list, error,
 * progress and empty-state LiveData, sets up the empty-state panel, and then requests page 1 with
 * no filter. LiveData updates flow into the adapter and visibility flags. Tapping an item opens
 * casting details, and the empty-state button switches the parent screen to its first tab. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.main.casting.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvotec.modelnow.CastingsNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentMyAppliedCastingsBinding
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingFeed.MyAppliedCastingsFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAppliedCastingsFragment : BaseFragment() {

    private val castingFeedViewModel: CastingsFeedViewModel by viewModel()

    private var _binding: FragmentMyAppliedCastingsBinding? = null
    /**
     * Throws if accessed before onCreateView or after onDestroyView, because _binding is null
     * then.
     */
    private val binding: FragmentMyAppliedCastingsBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyAppliedCastingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initObservers, because the list observer casts rvMyCastingFeed.adapter
        // to MyAppliedCastingsFeedAdapter, and a missing adapter would make that cast throw.
        initMyAppliedCastingFeed(binding)
        initObservers()

        // Sets the empty panel from the value already held by isListEmpty, read with peekContent
        // so the event is not consumed. This covers a recreated view, where the observer's
        // contentIfNotHandled may return nothing.
        initEmptyView()

        // Paging starts at page index 1, and a null filter request means no feed filter is
        // applied.
        castingFeedViewModel.fetchMyAppliedCastingsAndInitPaging(
            pageIndexToStart = 1,
            castingsFeedFilterRequest = null
        )
    }

    private fun initEmptyView() {
        // A missing value or a missing event counts as not empty and hides the panel.
        binding.emptyContentLayout.root.visibility =
            if (castingFeedViewModel.isListEmpty.value?.peekContent() == true) View.VISIBLE
            else View.GONE

        binding.emptyContentLayout.emptyContentText.text =
            getString(R.string.my_applied_castings_no_content_text)

        binding.emptyContentLayout.emptyContentButton.setIcon(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_search,
                null
            )
        )
        binding.emptyContentLayout.emptyContentButton.text =
            getString(R.string.my_applied_castings_no_content_button_text)

        // Debounced so that rapid taps do not switch tabs more than once. If the parent is not a
        // CastingsMainFragment, the safe cast yields null and the tap does nothing.
        binding.emptyContentLayout.emptyContentButton.setOnClickDebounced {
            (parentFragment as? CastingsMainFragment)?.selectTab(0)
        }
    }

    private fun initObservers() {
        castingFeedViewModel.myAppliedCastingsList.observe(viewLifecycleOwner) {
            (binding.rvMyCastingFeed.adapter as MyAppliedCastingsFeedAdapter).submitList(it)
        }
        // Each error event is handled only once, so reattaching observers does not show the same
        // error again.
        castingFeedViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { handleError(it) }
        }
        castingFeedViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // state 0 means the progress bar is shown
                binding.progressBar.progressBar.showIf(it == 0)
            }
        }
        castingFeedViewModel.isListEmpty.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // Only an unhandled event changes visibility; the starting state comes from
                // initEmptyView.
                binding.emptyContentLayout.root.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initMyAppliedCastingFeed(binding: FragmentMyAppliedCastingsBinding) {
        binding.rvMyCastingFeed.layoutManager = LinearLayoutManager(requireContext())
        val adapter = MyAppliedCastingsFeedAdapter().apply {
            setOnItemClickedListener {
                // A null item is ignored. Otherwise the app navigates to details with
                // isSelfCasting false, because these castings belong to others the user applied
                // to.
                it?.let { item ->
                    findNavController().navigate(
                        CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(
                            castingId = item.id,
                            isSelfCasting = false
                        )
                    )
                }
            }
        }
        binding.rvMyCastingFeed.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy
        // while it stays in the back stack.
        _binding = null
    }
}
