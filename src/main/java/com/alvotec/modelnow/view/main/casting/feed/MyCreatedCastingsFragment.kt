/*
 * Shows the signed-in user's own created castings in a paged list, or a sign-in prompt when nobody
 * is signed in. onViewCreated sets up the sign-in panel, the RecyclerView and its adapter, the
 * LiveData observers and the empty state, and only then asks the view model to load page 1, so the
 * observers are attached before results arrive. The view model's list, error, progress and
 * empty-flag streams flow back through the observers into the adapter and overlays. Tapping an
 * item opens its details or its applicants, and the empty state's button opens casting creation.
 */
package com.alvotec.modelnow.view.main.casting.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.alvotec.modelnow.MainNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentMyCreatedCastingsBinding
import com.alvotec.modelnow.models.network.responses.MyCastingResponse
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingFeed.MyCreatedCastingsFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyCreatedCastingsFragment : BaseFragment() {

    private var _binding: FragmentMyCreatedCastingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val castingFeedViewModel by viewModel<CastingsFeedViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyCreatedCastingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNotLoggedInView(castingFeedViewModel.isUserSignedIn())
        initMyCreatedCastingFeed(binding)
        initObservers()
        initEmptyView()
        // Without a signed-in user no request is made, so the list stays empty under the sign-in
        // panel.
        if (castingFeedViewModel.isUserSignedIn()) fetchMyCreatedCastings()
    }

    private fun initNotLoggedInView(isUserSignedIn: Boolean) {
        binding.notLoggedInLayout.run {
            if (isUserSignedIn) {
                root.visibility = View.GONE
                // Clearing the listener keeps a hidden panel from still carrying the navigation
                // handler.
                noLoginLoginButton.setOnClickListener(null)
            } else {
                root.visibility = View.VISIBLE
                noLoginLoginButton.setOnClickDebounced {
                    // Uses a global action, so it works from whichever destination hosts this
                    // fragment.
                    findNavController().navigate(MainNavGraphDirections.actionGlobalAuthNavGraph())
                }
            }
        }
    }

    private fun initEmptyView(): MaterialButton {
        return binding.emptyContentLayout.run {
            // peekContent reads the current flag without consuming the event, so the isListEmpty
            // observer can still handle it; a null value, before any load, hides the empty view.
            root.visibility =
                when (castingFeedViewModel.isListEmpty.value?.peekContent()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            emptyContentText.text = getString(R.string.my_created_castings_no_content_text)
            emptyContentButton.apply {
                icon = ResourcesCompat.getDrawable(resources, R.drawable.ic_add, null)
                text = getString(R.string.my_created_castings_no_content_button_text)
                setOnClickDebounced {
                    // Here this is the button, so the nav controller is resolved from that view.
                    this.findNavController()
                        .navigate(CastingsMainFragmentDirections.actionCastingMainFragmentToCreateCastingFragment())
                }
            }
        }
    }

    private fun fetchMyCreatedCastings() {
        with(castingFeedViewModel) {
            // Paging always restarts at page 1 with no filter, so each view creation reloads from
            // the top.
            fetchMyCreatedCastingsAndInitPaging(pageIndexToStart = 1, castingsFeedFilterRequest = null)
        }
    }


    private fun updateCastingItemInList(myCreatedCastingFeedItemDTO: MyCastingResponse.Casting) {
        castingFeedViewModel.myCreatedCastingsList.observe(viewLifecycleOwner) { list ->
            val adapter = binding.rvMyCastingFeed.adapter as MyCreatedCastingsFeedAdapter
            if (adapter.currentList != null && list != null) {
                val itemIndexToUpdate = list.indexOfFirst { it.id == myCreatedCastingFeedItemDTO.id }
            }
            adapter.submitList(list)
        }
    }

    private fun initObservers() {
        with(castingFeedViewModel) {
            myCreatedCastingsList.observe(viewLifecycleOwner) { list ->
                val adapter = binding.rvMyCastingFeed.adapter as MyCreatedCastingsFeedAdapter
                // The whole list from the view model is handed to the adapter, which works out the
                // changes itself.
                adapter.submitList(list)
            }
            // getContentIfNotHandled delivers each error once, so it is not shown again after a
            // configuration change.
            errorMessageLiveData.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { error -> handleError(error) } }
            progressBarState.observe(viewLifecycleOwner) {
                // The value is compared with 0, which is View.VISIBLE, so 0 shows the bar and GONE
                // (8) hides it.
                val progressBarVisibility = it.getContentIfNotHandled() ?: return@observe
                binding.progressBar.progressBar.showIf(progressBarVisibility == 0)
            }
            // Consumes the event, unlike the peek in initEmptyView, so later empty-flag changes
            // drive visibility from here.
            isListEmpty.observe(viewLifecycleOwner) { event ->
                val isListEmpty = event.getContentIfNotHandled() ?: return@observe
                binding.emptyContentLayout.root.visibility =
                    if (isListEmpty) View.VISIBLE else View.GONE
            }
        }
    }

    private fun initMyCreatedCastingFeed(binding: FragmentMyCreatedCastingsBinding) {
        binding.rvMyCastingFeed.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = MyCreatedCastingsFeedAdapter().apply {
                // Null items are ignored; the applicants screen receives the id, the title and the
                // cover image src, which may itself be null.
                setOnApplicantsClickedListener { castingFeedItemDTO ->
                    castingFeedItemDTO?.run {
                        findNavController().navigate(
                            CastingsMainFragmentDirections.actionCastingMainFragmentToCastingApplicantsFragment(
                                castingId = this.id,
                                castingTitle = this.title,
                                castingImageUrl = this.coverImage?.src,

                                )
                        )
                    }
                }
                setOnCastingClickedListener { castingFeedItemDTO ->
                    castingFeedItemDTO?.run {
                        // isSelfCasting is always true here because every item in this list was
                        // created by the current user.
                        findNavController().navigate(
                            CastingsMainFragmentDirections.actionGlobalCastingDetailsFragment(castingId = this.id, isSelfCasting = true)
                        )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no view hierarchy once its view is destroyed.
        _binding = null
    }
}
