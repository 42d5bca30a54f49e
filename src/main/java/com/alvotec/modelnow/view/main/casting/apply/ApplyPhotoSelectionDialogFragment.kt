/*
 * Shows a full-height bottom sheet where the user picks one of their profile photos to send back
 * to the casting details screen, or uploads new ones. onViewCreated wires the toolbar, the
 * three-column grid and the LiveData observers, then asks MyProfileViewModel for the signed-in
 * user, whose model photos fill the grid. Tapping the first grid item opens the system multi-image
 * picker, and its result is uploaded through the same view model. Tapping any other item records
 * it in selectedImage. The action button then publishes that pair as an event on the
 * nav-graph-scoped CastingDetailsViewModel and dismisses.
 */
package com.alvotec.modelnow.view.main.casting.apply

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentApplyPhotoSelectionDialogBinding
import com.alvotec.modelnow.models.useCase.network.ModelImagesDTO
import com.alvotec.modelnow.models.useCase.network.toModelImagesDto
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.FullHeightBottomSheetFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.CastingDetailsViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel

import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApplyPhotoSelectionDialogFragment : FullHeightBottomSheetFragment() {

    private val profileViewModel: MyProfileViewModel by viewModel()
    /**
     * Scoped to the castingDetailsFragment graph entry, so this instance is shared with that
     * screen and carries the chosen photo back to it.
     */
    private val castingDetailsViewModel: CastingDetailsViewModel by koinNavGraphViewModel(R.id.castingDetailsFragment)
    private var _binding: FragmentApplyPhotoSelectionDialogBinding? = null

    /**
     * Holds the photo id and its large image src, with empty strings where either is null; stays
     * null until a non-first item is tapped, so the action button does nothing before then.
     */
    private var selectedImage: Pair<String, String>? = null

    /**
     * This property is only valid between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val pickImageResultContract = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { handlePickerResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentApplyPhotoSelectionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionBar()
        initModelImages()
        setupObservers()

        profileViewModel.getSignedInUserOrFetchFromServer()
    }

    private fun setupObservers() {
        profileViewModel.userData.observe(viewLifecycleOwner) {
            // peekContent reads without consuming the event, so a recreated view still fills the
            // grid from the last user value.
            it?.peekContent()?.let {
                setupModelImages(it.model?.toModelImagesDto())
            }
        }

        profileViewModel.coverPhotoUpdateFinished.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        }

        profileViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Only View.VISIBLE shows the bar; any other value hides it.
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }

        profileViewModel.errorMessageLiveData.observe(viewLifecycleOwner){
            it.getContentIfNotHandled()?.let {
                handleError(it)
            }
        }
    }

    private fun setupModelImages(it: ModelImagesDTO?) {
        (binding.rvModelImages.adapter as? ApplyPhotoSelectionImageAdapter)?.setData(it?.photos)
    }

    fun initActionBar() {
        with(binding.actionBar) {
            ivBackButton.setOnClickDebounced {
                findNavController().navigateUp()
            }

            btnAction.setOnClickListener {
                selectedImage?.let {
                    // Wrapped as an event so the observer on the casting details side handles this
                    // selection once.
                    castingDetailsViewModel.applyCastingPhotos.value = it.asEvent()
                    dismiss()
                }
            }
        }
    }

    private fun initModelImages() {
        with(binding.rvModelImages) {
            itemAnimator = null
            isNestedScrollingEnabled = true
            // Three columns per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = ApplyPhotoSelectionImageAdapter().apply {
                hasStableIds()
                setOnItemClickedListener { model, photos, position ->
                    if (position == 0) addPhotoClicked()
                    else selectedImage = model?.id.orEmpty() to model?.large?.src.orEmpty()
                }
            }
        }
    }

    private fun handlePickerResult(selectedUris: List<Uri>?) {

        // A null result is ignored, and any non-null list, even an empty one, is passed to the
        // upload.
        selectedUris?.let { profileViewModel.uploadModelImages(it) }
    }

    private fun addPhotoClicked() {
        pickImageResultContract.launch("image/*")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view; using binding after this point throws.
        _binding = null
    }

}
