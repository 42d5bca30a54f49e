/*
 * Shows the castings the current user has created in a full-height bottom sheet, and lets them
 * invite one model to any of these castings. The model id comes from the navigation arguments.
 * Tapping a casting row sends the casting id and that model id to ModelDetailsViewModel.
 * CastingsFeedViewModel supplies the list, the empty state, the loading state and errors. The add
 * button and the action bar icon both open casting creation with the same model id, and the
 * binding exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.main.casting.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentInviteToCastingBinding
import com.alvotec.modelnow.utils.extentions.getDp
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.FullHeightBottomSheetFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingFeed.MyCreatedCastingsFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.ModelDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteToCastingDialogFragment :FullHeightBottomSheetFragment() {

    private val inviteToCastingDetailsNavArgs: InviteToCastingDialogFragmentArgs by navArgs()
    private val castingViewModel: CastingsFeedViewModel by viewModel()
    private val modelDetailsViewModel: ModelDetailsViewModel by viewModel()
    private var canShowEmptyTextFlag = false
    private var _binding: FragmentInviteToCastingBinding? = null
    /**
     * This non-null accessor throws if it is used before onCreateView or after onDestroyView, so
     * it must only be read while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The padding is set in onCreate, so the value is already in place before any view is
        // built.
        defaultTopPadding = 80.getDp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInviteToCastingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionBar()
        initUi()
        // The observers are attached before the fetch below, so the first list, loading and error
        // events reach the UI.
        setupObservers()

        // The fetch runs only when the view model holds no list yet. If a list was already loaded,
        // the observer above hands it straight to the adapter without a new request.
        if (castingViewModel.myCreatedCastingsList.value == null)
            castingViewModel.fetchMyCreatedCastingsAndInitPaging(
                1,
                null
            )
    }


    private fun initUi() {
        initCastingFeed()

        binding.mbAddCasting.setOnClickDebounced {
            findNavController().navigate(
                InviteToCastingDialogFragmentDirections.actionInviteToCastingDialogFragmentToCreateCastingFragment2(
                    inviteToCastingDetailsNavArgs.modelId
                )
            )
        }
    }

    private fun initCastingFeed() {
        binding.rvInviteToCasting.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val adapter =                MyCreatedCastingsFeedAdapter(false)

            adapter.setOnCastingClickedListener {
                // A null casting or a casting with a null id is ignored, so no invite request is
                // sent for it.
                it?.id?.let { it1 ->
                    modelDetailsViewModel.inviteModelToCasting(
                        it1,inviteToCastingDetailsNavArgs.modelId
                    )
                }
            }
            setAdapter(adapter)
        }
    }

    private fun setupObservers() {
        castingViewModel.myCreatedCastingsList.observe(viewLifecycleOwner) {
            (binding.rvInviteToCasting.adapter as? MyCreatedCastingsFeedAdapter)?.submitList(it)
        }
        castingViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleError(it)
            }
        }
        castingViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Both view models write to this same progress bar, so its visibility follows
                // whichever one emitted last.
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }
        castingViewModel.isListEmpty.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Only the empty-state layout is toggled here, and the list's own visibility is
                // left unchanged.
                binding.clCastingEmptyData.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        modelDetailsViewModel.successMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // An empty title is passed, so the alert shows only the success message.
                alertSuccess("", it)
            }
        }
        modelDetailsViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleError(it)
            }
        }
        modelDetailsViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }

    }

    fun initActionBar() {
        with(binding.actionBar) {
            ivBackButton.setOnClickDebounced {
                findNavController().navigateUp()
            }

            tvTitle.text = getString(R.string.invite_to_casting)

            // This goes to the same destination with the same model id argument as mbAddCasting.
            ivAction.setOnClickListener {
                findNavController().navigate(
                    InviteToCastingDialogFragmentDirections.actionInviteToCastingDialogFragmentToCreateCastingFragment2(
                        inviteToCastingDetailsNavArgs.modelId
                    )
                )
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the views be released while the fragment instance itself may
        // live on. After this point, any use of binding throws.
        _binding = null
    }

}
