/*
 * Lets the user pick a profile picture from the gallery or the camera, crop it to a square oval,
 * preview it and upload it. Either photo button opens a chooser dialog whose choice launches the
 * cropper, and a successful crop swaps the add-photo layout for the preview and hands the source
 * stream and size to the view model. Pressing next uploads when an avatar is selected and
 * otherwise leaves the screen. A finished upload triggers a user-data fetch, and the arrival of
 * that data pops the back stack. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.alvotec.modelnow.view.auth

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentUploadAvatarBinding
import com.alvotec.modelnow.utils.extentions.appContext
import com.alvotec.modelnow.utils.extentions.getImageFileSize
import com.alvotec.modelnow.utils.extentions.invisible
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.showPickerChooserDialog
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.UploadAvatarViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.InputStream
import timber.log.Timber

class UploadAvatarFragment : BaseFragment() {
    private var _binding: FragmentUploadAvatarBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because the backing field
     * is null there.
     */
    private val binding get() = _binding!!
    private val uploadAvatarViewModel: UploadAvatarViewModel by viewModel()

    /**
     * Registered as a property so the launcher exists before the fragment starts. A cancelled or
     * failed crop is only logged, and the screen stays as it was.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                handleCropResult(result)
            } else {
                Timber.w(result.error, "Image crop did not complete")
            }
        }

    private fun handleCropResult(result: CropImageView.CropResult) {
        binding.clAddPhotoLayout.invisible()
        binding.groupSivPhoto.show()

        // The preview shows the cropped output URI.
        binding.sivProfilePic.setImageURI(result?.uriContent)

        // Size and stream are read from the uncropped source URI. If it is null, the preview still
        // changes but no metadata reaches the view model.
        result?.originalUri?.let {uri ->
            val imageFileSize = appContext.getImageFileSize(uri)
            // The opened stream is passed on to the view model and is not closed in this method.
            val inputStream: InputStream? = appContext.contentResolver.openInputStream(uri)
            uploadAvatarViewModel.setSelectedImageMetadata(result, inputStream, imageFileSize)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUploadAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        initUi()
        initObservers()
    }

    private fun launchPhotoPickerAncCamera() {
        // showCamera selects exactly one source. True offers only the camera, and false offers
        // only the gallery.
        this@UploadAvatarFragment.showPickerChooserDialog { showCamera ->
            val color = ContextCompat.getColor(appContext, R.color.pink_dark)
            cropImage.launch(CropImageContractOptions(null, CropImageOptions(
                // Either the gallery or the camera is offered, depending on the dialog choice
                imageSourceIncludeGallery = !showCamera, imageSourceIncludeCamera = showCamera,
                cropShape = CropImageView.CropShape.OVAL,
                fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1,
                noOutputImage = false,
                activityMenuIconColor = Color.BLACK,
                borderCornerColor = color,
                borderLineColor = color
            )))
        }
    }

    private fun initObservers() {
        uploadAvatarViewModel.userData.observe(viewLifecycleOwner) {
            // Only non-null content is acted on. The user-data event ends the flow by leaving the
            // screen.
            it.getContentIfNotHandled()?.let { result ->
                findNavController().popBackStack()
            }
        }
        uploadAvatarViewModel.avatarUploadedLiveData.observe(viewLifecycleOwner) {
            // A completed upload refreshes the user data, which in turn triggers the popBackStack
            // above.
            it.getContentIfNotHandled()?.let { result ->
                uploadAvatarViewModel.fetchUserData()
            }
        }
        uploadAvatarViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { result ->
                handleError(result)
            }
        }
        uploadAvatarViewModel.progressBarState.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { result ->
                binding.progressBar.progressBar.showIf(result == View.VISIBLE)
            }
        }
    }

    fun initUi() {
        binding.mbAddPhoto.setOnClickDebounced {
            launchPhotoPickerAncCamera()
        }
        binding.mbChangePhoto.setOnClickDebounced {
            launchPhotoPickerAncCamera()
        }
        binding.fabNext.setOnClickListener {
            // With nothing selected, next just leaves the screen without uploading.
            if (uploadAvatarViewModel.isAvatarSelected(uploadAvatarViewModel.selectedImageMetadata)) {
                uploadAvatarViewModel.uploadAvatarPicture(uploadAvatarViewModel.selectedImageMetadata)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    fun initActionBar() {
        binding.actionBar.ivBackButton.setOnClickDebounced { findNavController().navigateUp() }
        binding.actionBar.tvTitle.setText(R.string.upload_profile_picture)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed.
        _binding = null
    }
}
