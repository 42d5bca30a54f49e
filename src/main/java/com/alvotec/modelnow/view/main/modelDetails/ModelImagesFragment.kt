/*
 * Shows a model's photos in a two-column staggered grid and opens a full-screen swipeable viewer
 * with an overlay when a photo is tapped. Photos come from the shared ModelDetailsViewModel's
 * LiveData into the grid's adapter. The overlay's report and love buttons call into that view
 * model, and the love result returns through another LiveData that updates the adapter, the open
 * viewer and, if it is showing that photo, the overlay. The viewer and overlay binding are kept in
 * fields so observers can reach them, and onDestroyView dismisses and clears them along with the
 * view binding.
 */
package com.alvotec.modelnow.view.main.modelDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelImagesBinding
import com.alvotec.modelnow.databinding.LayoutRvItemModelImageOverlayBinding
import com.alvotec.modelnow.models.network.Photo
import com.alvotec.modelnow.models.network.requests.LoveImageRequest
import com.alvotec.modelnow.models.network.responses.LoveModelImageResponse
import com.alvotec.modelnow.models.useCase.network.ModelImagesDTO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.createAlertDialog
import com.alvotec.modelnow.utils.extentions.getDp
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.modelDetails.ModelImageAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ModelDetailsViewModel
import com.stfalcon.imageviewer.StfalconImageViewer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ModelImagesFragment : BaseFragment() {
    private var _binding: FragmentModelImagesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView sets _binding to null.
     */
    private val binding get() = _binding!!
    /**
     * Koin's sharedViewModel takes the instance from the hosting activity, so this fragment sees
     * the same LiveData as other fragments of that activity.
     */
    private val modelDetailsViewModel by sharedViewModel<ModelDetailsViewModel>()

    /**
     * Kept so the love observer and the overlay's close button can reach the open viewer; each tap
     * on a grid item replaces it.
     */
    private var imageViewer: StfalconImageViewer<Photo>? = null
    private var imageViewerOverlay: LayoutRvItemModelImageOverlayBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModelImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here before observers are registered, because setupModel and
        // updateItemInAdapter skip their work through safe casts when the grid has no
        // ModelImageAdapter.
        initModelFeed(binding)
        initObservers()
    }

    private fun initObservers() {
        // peekContent hands the photos to every view created for this fragment, including one
        // rebuilt from the back stack, whether or not another observer has handled the event.
        modelDetailsViewModel.modelImagesLiveData.observe(viewLifecycleOwner, { event ->
            event.peekContent()?.let { dto ->
                setupModel(dto)
            }
        })

        // contentIfNotHandled shows the success dialog once, so a rebuilt view does not show it
        // again.
        modelDetailsViewModel.reportImageSuccessLiveData.observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let {
                createAlertDialog(
                    title = null,
                    message = R.string.dialog_message_success_report,
                    negativeBtnName = R.string.dialog_default_btn_ok
                ).show()
            }
        })

        modelDetailsViewModel.lovedImageResponseLiveData.observe(viewLifecycleOwner, { event ->
            event.contentIfNotHandled?.let {
                // Null when the grid has no ModelImageAdapter or the adapter returns no position.
                val updatedIndex = updateItemInAdapter(it)
                val photos = (binding.rvModelFeed.adapter as? ModelImageAdapter)?.getData().orEmpty()
                // The viewer gets the adapter's current list so that swiping to other photos shows
                // their new love state.
                imageViewer?.updateImages(photos)
                updatedIndex?.let {
                    imageViewer?.forceUpdateImage(it)
                    // The overlay is redrawn only when the viewer is showing the updated photo: a
                    // love result for position 3 while the viewer shows position 5 leaves the
                    // overlay as it is.
                    imageViewerOverlay?.takeIf { _ -> imageViewer?.currentPosition == it }?.let { overlay ->
                        setupOverlyView(overlay, photos.getOrNull(it), photos.size, it)
                    }
                }
            }
        })
    }

    private fun setupModel(it: ModelImagesDTO?) {
        (binding.rvModelFeed.adapter as? ModelImageAdapter)?.setData(it?.photos)
    }

    private fun updateItemInAdapter(it: LoveModelImageResponse): Int? =
        (binding.rvModelFeed.adapter as? ModelImageAdapter)?.updateItem(it)

    private fun initModelFeed(binding: FragmentModelImagesBinding) {
        with(binding.rvModelFeed) {
            isNestedScrollingEnabled = true
            // Two columns that scroll vertically.
            layoutManager = StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL
            )

            val adapter = ModelImageAdapter()
            // Each tap inflates a new overlay and builds a new viewer, both starting at the tapped
            // position.
            adapter.setOnItemClickedListener { photo, items, position ->
                val context = binding.root.context
                val overlayView = LayoutRvItemModelImageOverlayBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )
                imageViewerOverlay = overlayView

                // The overlay shows positions counted from 1, so tapping position 0 of 12 photos
                // shows "1" with a count of 12.
                setupOverlyView(overlayView, photo, items.size, position)
                val builder = StfalconImageViewer.Builder<Photo>(activity, items) { view, photo ->
                    view.setImageUrl(
                        photo.large?.src,
                        arrayOf<BitmapTransformation>(RoundedCorners(24.getDp()))
                    )
                }
                    .withOverlayView(overlayView.root)
                    .withImagesMargin(R.dimen._10sdp)
                    .withContainerPadding(R.dimen._0dp, R.dimen._60dp, R.dimen._0dp, R.dimen._80dp)
                    .withHiddenStatusBar(true)
                    .allowZooming(true)
                    .allowSwipeToDismiss(true)
                    .withStartPosition(position)

                // findViewHolderForLayoutPosition returns null for a cell that is not laid out, so
                // the transition target can be null.
                this.let {
                    // The grid cell's image is used as the viewer's open/close transition target
                    imageViewer = builder.withTransitionFrom(
                        (this.findViewHolderForLayoutPosition(position)
                                as? ModelImageAdapter.ModelImageItemViewHolder)
                            ?.itemModelBinding?.imageView
                    )
                        .withImageChangeListener { newPosition ->
                            imageViewer?.currentPosition = newPosition
                            // Scrolling the grid to the new photo lets its cell be laid out and
                            // found below, so closing the viewer can animate back to it.
                            this.scrollToPosition(newPosition)

                            (this.findViewHolderForLayoutPosition(newPosition)
                                    as? ModelImageAdapter.ModelImageItemViewHolder)
                                ?.itemModelBinding?.imageView?.let { imageView ->
                                    imageViewer?.updateTransitionImage(imageView)
                                }
                            // Uses the items list captured when the viewer opened, not the list
                            // that the love observer refreshes.
                            setupOverlyView(overlayView, items[newPosition], items.size, newPosition)
                        }
                        .show()
                }
            }

            this.adapter = adapter
        }
    }

    /**
     * Listeners are set again on each call so they capture the photo now shown; the report request
     * sends photo?.id, which can be null.
     */
    private fun setupOverlyView(
        overlayView: LayoutRvItemModelImageOverlayBinding,
        photo: Photo?,
        totalCount: Int,
        currentPosition: Int
    ) {
        overlayView.ivClose.setOnClickDebounced {
            imageViewer?.close()
        }

        overlayView.mbReportImage.setOnClickDebounced {
            createAlertDialog(
                title = R.string.report_image_title,
                message = R.string.report_image_message,
                positiveBtnName = R.string.dialog_positive_btn_report,
                positiveBtnAction = { dialog, _ ->
                    modelDetailsViewModel.reportImage(photo?.id)
                    dialog.dismiss()
                }
            ).show()
        }


        with(overlayView.mbLove) {
            // When the user is not signed in, the button is hidden and gets no listener, selected
            // state or count.
            visibility = if (modelDetailsViewModel.isSignedIn) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                setOnClickDebounced {
                    // A love request is sent only for a photo not yet loved; tapping a photo that
                    // is already loved sends nothing.
                    if (photo?.hasLoved != true) {
                        // The user id comes from the current images event in the LiveData, read
                        // with peekContent so the event stays unhandled.
                        modelDetailsViewModel.loveImage(
                            arrayListOf(
                                LoveImageRequest(
                                    photo?.id,
                                    modelDetailsViewModel.modelImagesLiveData.value?.peekContent()?.userId,
                                    true
                                )
                            )
                        )
                    }
                }

                overlayView.mbLove.isSelected = photo?.hasLoved ?: false
                val loveCount = photo?.totalLoves
                overlayView.mbLove.text = when (loveCount) {
                    // A null or zero count leaves the button without text; a count of 5 is
                    // formatted through love_count_formatted.
                    null, 0 -> ""
                    else -> getString(R.string.love_count_formatted, loveCount)
                }
            }
        }


        overlayView.tvCurrentPosition.text = (currentPosition + 1).toString()
        overlayView.tvTotalImagesCount.text =
            getString(R.string.images_count_formatted, totalCount)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The viewer is dismissed with the view, and the fields are cleared so the observers and
        // overlay listeners cannot reach a stale viewer or binding.
        imageViewer?.dismiss()
        imageViewer = null
        imageViewerOverlay = null
        _binding = null
    }
}
