/*
 * Shows a bottom-sheet grid of the current user's model photos, taken from the shared
 * MyProfileViewModel, so one can be chosen or new ones added. onViewCreated wires the back button,
 * builds the grid with its adapter and only then starts observing, because setupModelImages fills
 * only an adapter that is already attached. Tapping a photo stores its id in the view model. The
 * first tile opens the system picker, whose URIs go to uploadModelImages. The sheet closes once
 * the view model reports the cover photo update as finished.
 */
package com.alvotec.modelnow.view.main.photo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentPhotoSelectionDialogBinding
import com.alvotec.modelnow.models.useCase.network.ModelImagesDTO
import com.alvotec.modelnow.models.useCase.network.toModelImagesDto
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.FullHeightBottomSheetFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel

class PhotoSelectionDialogFragment : FullHeightBottomSheetFragment() {

    /**
     * Scoped to the profile_nav_graph back stack entry, so other destinations in that graph share
     * this same instance and its selectedPhotoId.
     */
    private val profileViewModel: MyProfileViewModel by koinNavGraphViewModel(R.id.profile_nav_graph)

    /**
     * Registered during field initialization because result launchers must be registered before
     * the fragment reaches STARTED.
     */
    private val pickImageResultContract: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
            handlePickerResult(it)
        }

    private var _binding: FragmentPhotoSelectionDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoSelectionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        initModelImages()
        setupObservers()
    }

    private fun setupObservers() {
        // peekContent reads user data without consuming the event, so the grid is refilled on
        // every emission.
        profileViewModel.userData.observe(viewLifecycleOwner) { eventCurrentUserPO ->
            eventCurrentUserPO?.peekContent()?.let { currentUserPO ->
                val model = currentUserPO.model
                setupModelImages(model?.toModelImagesDto())
            }
        }
        profileViewModel.coverPhotoUpdateFinished.observe(
            viewLifecycleOwner
        ) { eventDone -> if (eventDone.getContentIfNotHandled() != null) findNavController().navigateUp() }
        profileViewModel.progressBarState.observe(
            viewLifecycleOwner
        ) { eventLoadingState -> eventLoadingState.getContentIfNotHandled()?.let { loadingState -> binding.progressBar.progressBar.showIf(loadingState == 0) } }
        profileViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner
        ) { netResultError -> netResultError.getContentIfNotHandled()?.let { error -> handleError(error) } }
    }

    private fun setupModelImages(modelImages: ModelImagesDTO?) {
        (binding.rvModelImages.adapter as? PhotoSelectionImageAdapter)?.setData(modelImages?.photos)
    }

    private fun initModelImages() {
        with(binding.rvModelImages) {
            // Removing the animator stops item change animations when setData refreshes the grid.
            itemAnimator = null
            isNestedScrollingEnabled = true
            layoutManager = GridLayoutManager(context, 3)
            // Taps other than the first tile only record the photo id (null if the item has no
            // photo) and neither upload nor navigate.
            adapter = PhotoSelectionImageAdapter().apply {
                hasStableIds()
                // The first grid item is the "add photo" tile
                setOnItemClickedListener { photoDTO, _, index ->
                    if (index == 0) addPhotoClicked() else profileViewModel.selectedPhotoId = photoDTO?.id
                }
            }
        }
    }

    private fun handlePickerResult(selectedUris: List<Uri>?) {
        // Only a null result is dropped; an empty list is still passed to uploadModelImages.
        if (selectedUris != null) profileViewModel.uploadModelImages(selectedUris)
    }

    private fun addPhotoClicked() {
        pickImageResultContract.launch("image/*")
    }

    fun initActionBar() {
        binding.actionBar.ivBackButton.setOnClickDebounced { findNavController().navigateUp() }
        binding.actionBar.btnAction.setOnClickListener { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive past the view
        // lifecycle.
        _binding = null
    }
}
