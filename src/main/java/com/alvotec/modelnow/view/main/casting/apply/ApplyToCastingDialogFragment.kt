/*
 * Lets the user build a set of photos and submit them as an application to one casting. Picked
 * photos arrive as pairs through the shared CastingDetailsViewModel's applyCastingPhotos and are
 * added to the grid adapter. Each adapter data-change event switches between the empty add-photo
 * card and the grid, and sets whether the apply button is enabled. Tapping apply sends the
 * adapter's raw data with the casting id from the navigation arguments. On success the view model
 * refetches casting and user data, and the screen navigates back two seconds later.
 */
package com.alvotec.modelnow.view.main.casting.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager

import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentApplyToCastingBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleDialogBinding
import com.alvotec.modelnow.models.useCase.ApplyImageObject
import com.alvotec.modelnow.utils.extentions.invisible
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingApply.ApplyCastingImagesAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingDetailsViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.navigation.koinNavGraphViewModel

class ApplyToCastingDialogFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: FragmentApplyToCastingBinding? = null
    private val binding: FragmentApplyToCastingBinding
        get() = _binding!!

    private val applyCastingDetailsNavArgs by navArgs<ApplyToCastingDialogFragmentArgs>()
    /**
     * Scoped to the castingDetailsFragment navigation graph entry, so every fragment that requests
     * the same scope gets this one instance.
     */
    private val castingDetailsViewModel: CastingDetailsViewModel by koinNavGraphViewModel(R.id.castingDetailsFragment)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApplyToCastingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)

        // LiveData observers registered here do not fire until the view lifecycle reaches STARTED,
        // so the adapter set in initUi is in place before any picked photos are delivered.
        setupObservers()
        initUi()
    }

    private fun initUi() {
        initFab()
        initAddPhoto()
        initCastingImagesRecyclerView()
    }

    private fun initFab() {
        // Starts disabled and is only enabled by checkFabState once the adapter reports a
        // non-empty list.
        binding.fabApply.isEnabled = false
        binding.fabApply.setOnClickDebounced {
            (binding.rvCastingImages.adapter as? ApplyCastingImagesAdapter)?.run {
                getRawData().let {
                    castingDetailsViewModel.applyToCasting(applyCastingDetailsNavArgs.castingId, it)
                }
            }
        }
    }

    private fun initAddPhoto() {
        // The card, the button below and the adapter's add-photo callback all open the same photo
        // selection destination.
        binding.mcvAddPhoto.show()
        binding.mcvAddPhoto.setOnClickDebounced {
            findNavController().navigate(ApplyToCastingDialogFragmentDirections
                .actionApplyToCastingFragmentToApplyPhotoSelectionDialogFragment())
        }
        binding.mbAddPhoto.setOnClickDebounced {
            findNavController().navigate(ApplyToCastingDialogFragmentDirections
                .actionApplyToCastingFragmentToApplyPhotoSelectionDialogFragment())
        }
    }

    private fun initCastingImagesRecyclerView() {
        binding.rvCastingImages.invisible()
        binding.rvCastingImages.layoutManager =
            GridLayoutManager(binding.rvCastingImages.context, 3)
        ApplyCastingImagesAdapter().run {
            setOnAddPhotoClickedListener {
                findNavController().navigate(
                    ApplyToCastingDialogFragmentDirections
                        .actionApplyToCastingFragmentToApplyPhotoSelectionDialogFragment()
                )
            }
            // Each event is handled once, and the view state is recomputed from the adapter's full
            // raw data rather than from the event's payload.
            dataChangedLiveData.observe(viewLifecycleOwner, Observer {
                it.contentIfNotHandled?.let {
                    setupViewsStats(isImagesListEmpty = getRawData().isEmpty())
                }
            })
            binding.rvCastingImages.adapter = this
        }
    }

    private fun setupObservers() {
        castingDetailsViewModel.apply {
            castingAppliedSuccessfully.observe(viewLifecycleOwner){
                it.contentIfNotHandled?.let {
                    // An empty message skips the alert, but the refetch and the delayed navigation
                    // still run.
                    if (it.isNotEmpty())
                        alertSuccess("", it)
                    castingDetailsViewModel.fetchCastingDetails(applyCastingDetailsNavArgs.castingId)
                    castingDetailsViewModel.fetchUserData()
                    // Runs in the fragment's lifecycleScope, so the two-second wait followed by
                    // navigateUp is cancelled if the fragment is destroyed first.
                    lifecycleScope.launch {
                        delay(2000)
                        findNavController().navigateUp()
                    }
                }
            }

            applyCastingPhotos.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let {
                    // The picked pair is wrapped as an ApplyImageObject and appended to the grid.
                    submitPickedPhotos(applyImageObject = ApplyImageObject(it.first, it.second))
                }
            }

            progressBarState.observe(viewLifecycleOwner){
                it.contentIfNotHandled?.let {
                    binding.progressBar.progressBar
                        .showIf(condition = it == 0)
                }
            }

            errorMessageLiveData.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let {
                    handleError(it)
                }
            }
        }
    }

    /**
     * For an empty list, the add-photo card shows, the grid hides and apply is disabled; after one
     * photo is added, the opposite holds.
     */
    private fun setupViewsStats(isImagesListEmpty: Boolean) {
        if (isImagesListEmpty) {
            binding.mcvAddPhoto.show()
            binding.rvCastingImages.invisible()
        } else {
            binding.mcvAddPhoto.invisible()
            binding.rvCastingImages.show()
        }
        checkFabState(isImagesListEmpty)
    }

    private fun checkFabState(isImagesListEmpty: Boolean) {
        binding.fabApply.isEnabled = !isImagesListEmpty
    }

    /**
     * The parameter shadows the fragment's binding property, so this refers only to the included
     * action bar layout.
     */
    fun initActionBar(binding: LayoutActionBarTitleDialogBinding) {
        binding.ivBackButton.setOnClickDebounced {
            findNavController().navigateUp()
        }
        binding.tvTitle.text = getString(R.string.apply_to_casting)
    }

    private fun submitPickedPhotos(applyImageObject: ApplyImageObject) {
        (binding.rvCastingImages.adapter as? ApplyCastingImagesAdapter)?.run {
            addItem(applyImageObject)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference drops the destroyed views; callbacks that still read binding
        // after this point would throw.
        _binding = null
    }
}
