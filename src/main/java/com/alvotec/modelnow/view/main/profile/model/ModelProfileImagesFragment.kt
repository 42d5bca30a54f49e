/*
 * Shows the profile's model photos in a two-column staggered grid, where the first tile opens the
 * system image picker to upload more photos and any other tile opens a full-screen viewer. The
 * viewer has an overlay with a love button, a love count and a page counter. Photos reach the grid
 * from the nav-graph-scoped profile view model's user data. Love responses update the adapter
 * first, and the open viewer and its overlay are then refreshed from the adapter's data. Grid row
 * n maps to viewer page n - 1 because row 0 is the add tile.
 */
package com.alvotec.modelnow.view.main.profile.model

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelProfileImagesBinding
import com.alvotec.modelnow.databinding.LayoutRvItemModelImageOverlayBinding
import com.alvotec.modelnow.models.network.Photo
import com.alvotec.modelnow.models.network.requests.LoveImageRequest
import com.alvotec.modelnow.models.network.responses.LoveModelImageResponse
import com.alvotec.modelnow.models.useCase.network.ModelImagesDTO
import com.alvotec.modelnow.models.useCase.network.toModelImagesDto
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.getDp
import com.alvotec.modelnow.utils.extentions.invisible
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.modelProfile.ModelProfileImageAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import com.stfalcon.imageviewer.StfalconImageViewer
import org.koin.androidx.navigation.koinNavGraphViewModel

class ModelProfileImagesFragment : BaseFragment() {

    private var _binding: FragmentModelProfileImagesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is only non-null
     * between them.
     */
    private val binding get() = _binding!!

    /**
     * Set each time a photo is opened so the love observer can refresh the open viewer, and
     * cleared only in onDestroyView.
     */
    private var imageViewer: StfalconImageViewer<Photo>? = null
    private var imageViewerOverlay: LayoutRvItemModelImageOverlayBinding? = null

    /**
     * Scoped to profile_nav_graph, so every destination in that graph that asks for it this way
     * gets the same instance and the same LiveData.
     */
    private val profileViewModel: MyProfileViewModel by koinNavGraphViewModel(R.id.profile_nav_graph)

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. Any list
     * the picker returns, even an empty one, is passed on to the upload.
     */
    private val pickImageResultContract =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
            handlePickerResult(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentModelProfileImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before the observers run, because setupModel and the love
        // observer only reach it by casting rv.adapter, and without it their updates are dropped.
        initModelFeed(binding)
        initObservers()
    }

    private fun initObservers() {
        // peekContent leaves the event unhandled, so the grid is filled again each time the view
        // is recreated. A null model sends null photos to setData.
        profileViewModel.userData.observe(viewLifecycleOwner) { userEvent ->
            userEvent?.peekContent()?.let {
                setupModel(binding, it.model?.toModelImagesDto())
            }
        }
        profileViewModel.lovedImageResponseLiveData.observe(viewLifecycleOwner) { loveResponseEvent ->
            val lovedImageResponse = loveResponseEvent.getContentIfNotHandled() ?: return@observe
            // The index counts the add tile, so grid row 3 maps to viewer page 2.
            val index = updateItemInAdapter(lovedImageResponse)
            // The open viewer gets the adapter's refreshed photos (without the add tile), and the
            // shown page is redrawn only when the adapter reports which index changed.
            val photos = (binding.rvModelFeed.adapter as? ModelProfileImageAdapter)?.getData()?.drop(1) ?: emptyList()
            imageViewer?.updateImages(photos)
            if (index != null) {
                imageViewer?.forceUpdateImage(index - 1)
                // The overlay of the shown photo is rebound to its new love state.
                imageViewerOverlay?.takeIf { imageViewer?.currentPosition == index - 1 }?.let { overlay ->
                    setupOverlyView(overlay, photos.getOrNull(index - 1), photos.size, index - 1)
                }
            }
        }
    }

    private fun setupModel(binding: FragmentModelProfileImagesBinding, modelImages: ModelImagesDTO?) {
        (binding.rvModelFeed.adapter as? ModelProfileImageAdapter)?.setData(modelImages?.photos)
    }

    /**
     * Returns null when the adapter is missing or has another type, or when updateItem itself
     * returns null.
     */
    private fun updateItemInAdapter(response: LoveModelImageResponse): Int? {
        return (binding.rvModelFeed.adapter as? ModelProfileImageAdapter)?.updateItem(response)
    }

    private fun initModelFeed(binding: FragmentModelProfileImagesBinding) {
        val modelImageFeedRv = binding.rvModelFeed
        modelImageFeedRv.isNestedScrollingEnabled = true
        modelImageFeedRv.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        val adapter = ModelProfileImageAdapter()
        // The photo argument is ignored, and the clicked photo is taken from the list by row.
        val onImageClicked: (photo: Photo, images: ArrayList<Photo>, position: Int) -> Unit =
            { _, list, position ->
                // The first item is the "add photo" tile
                if (position == 0) {
                    addPhotoClicked()
                } else {
                    handleImageClick(modelImageFeedRv, list[position], list, position)
                }
            }
        adapter.setOnItemClickedListener(onImageClicked)
        modelImageFeedRv.adapter = adapter
    }

    private fun handleImageClick(
        modelImageFeedRv: RecyclerView,
        image: Photo,
        images: ArrayList<Photo>,
        position: Int,
    ) {
        val inflater = LayoutInflater.from(binding.root.context)
        // A new overlay is inflated for each opened photo and replaces the earlier overlay
        // reference.
        val overlayBinding = LayoutRvItemModelImageOverlayBinding.inflate(inflater, null, false)
        imageViewerOverlay = overlayBinding
        // The viewer shows the photos alone: grid row 0 is the add tile, so page = row - 1.
        val photos = images.drop(1)
        // Tapping row 3 in a grid holding the add tile and four photos gives page 2, which the
        // overlay shows as 3 of 4.
        setupOverlyView(
            overlayBinding = overlayBinding,
            image = image,
            totalCount = photos.size,
            currentPosition = position - 1
        )
        val builder = StfalconImageViewer.Builder<Photo>(
            activity,
            photos
        ) { imageView: ImageView, photo: Photo ->
            imageView.setImageUrl(
                photo.large?.src,
                arrayOf<BitmapTransformation>(RoundedCorners(24.getDp()))
            )
        }.withOverlayView(overlayBinding.root).withImagesMargin(R.dimen._10sdp)
            .withContainerPadding(
                R.dimen._0dp,
                R.dimen._60dp,
                R.dimen._0dp,
                R.dimen._80dp
            ).withHiddenStatusBar(true).allowZooming(true).allowSwipeToDismiss(true)
            .withStartPosition(position - 1)
        // This is null when the tapped row has no bound view holder of this adapter type.
        val imageView =
            (modelImageFeedRv.findViewHolderForLayoutPosition(position) as? ModelProfileImageAdapter.ModelImageItemViewHolder)?.itemModelBinding?.imageView

        // On each page change, the grid scrolls to row pos + 1 so that cell can serve as the
        // transition source. If it is not laid out yet, its holder is null and the earlier
        // transition image is kept.
        imageViewer = builder
            .withTransitionFrom(imageView)
            .withImageChangeListener { pos: Int ->
                imageViewer?.setCurrentPosition(pos)
                modelImageFeedRv.scrollToPosition(pos + 1)
                val holder =
                    (modelImageFeedRv.findViewHolderForLayoutPosition(pos + 1) as? ModelProfileImageAdapter.ModelImageItemViewHolder)?.itemModelBinding?.imageView
                if (holder != null) {
                    imageViewer?.updateTransitionImage(holder)
                }
                setupOverlyView(
                    overlayBinding = overlayBinding,
                    image = photos[pos],
                    totalCount = photos.size,
                    currentPosition = pos
                )
            }.show()
    }

    /**
     * Listeners are set again on every call so the love click uses the photo currently shown.
     */
    private fun setupOverlyView(
        overlayBinding: LayoutRvItemModelImageOverlayBinding,
        image: Photo?,
        totalCount: Int,
        currentPosition: Int,
    ) {
        overlayBinding.ivClose.setOnClickDebounced {
            imageViewer?.close()
        }
        // The report button stays hidden for every photo in this viewer.
        overlayBinding.mbReportImage.invisible()
        overlayBinding.mbLove.setOnClickDebounced {
            // A love request is sent only for a photo that is not yet loved, so tapping an already
            // loved photo sends nothing. The request carries the photo id, the user id from the
            // current user data, and true.
            val isAlreadyLoved = image?.hasLoved == true
            if (!isAlreadyLoved) {
                profileViewModel.loveImage(
                    arrayListOf(
                        LoveImageRequest(
                            image?.id,
                            profileViewModel.userData.value?.peekContent()?.getUserId(),
                            true
                        )
                    )
                )
            }
        }
        overlayBinding.mbLove.isSelected = image?.hasLoved ?: false
        // The text is left empty when totalLoves is null or 0. Otherwise the count fills the
        // love_count_formatted string.
        overlayBinding.mbLove.text =
            image?.totalLoves.takeIf { it != null && it != 0 }?.let { getString(R.string.love_count_formatted, it) }
                .orEmpty()

        // Pages are zero-based and shown counted from 1.
        overlayBinding.tvCurrentPosition.text = (currentPosition + 1).toString()
        overlayBinding.tvTotalImagesCount.text =
            getString(R.string.images_count_formatted, totalCount)
    }

    private fun addPhotoClicked() {
        pickImageResultContract.launch("image/*")
    }

    private fun handlePickerResult(uris: List<Uri>?) {
        // A null result sends nothing to the view model.
        uris?.let {
            profileViewModel.uploadModelImages(it)
        }
    }

    override fun onDestroyView() {
        // The viewer is dismissed and both references are dropped while the binding still exists,
        // and _binding is cleared last.
        imageViewer?.dismiss()
        imageViewer = null
        imageViewerOverlay = null
        super.onDestroyView()
        _binding = null
    }
}
