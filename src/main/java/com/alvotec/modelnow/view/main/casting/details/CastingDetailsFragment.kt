/*
 * Shows one casting's details for a casting id taken from the navigation arguments. The data is
 * loaded through a view model shared across the navigation graph. When the details live data
 * emits, the fragment fills in the title, feature chips, images, preferences, payment, description
 * and creator card. onViewCreated wires the action bar, observers and apply button first and then
 * requests a fetch, but only when the view model holds no details yet, so a recreated view reuses
 * loaded data. A full-screen image viewer is kept in a field so onDestroyView can dismiss it
 * before clearing the binding.
 */
package com.alvotec.modelnow.view.main.casting.details

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.chip.Chip
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentCastingDetailsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarCastingBinding
import com.alvotec.modelnow.databinding.LayoutPreferenceItemBinding
import com.alvotec.modelnow.databinding.LayoutRvItemModelImageOverlayBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.network.Image
import com.alvotec.modelnow.models.useCase.network.CastingDetailsDTO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.formatDate
import com.alvotec.modelnow.utils.extentions.getDp
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.parseDate
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.showToast
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingDetails.CastingImagesAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingDetailsViewModel
import com.stfalcon.imageviewer.StfalconImageViewer
import org.koin.androidx.navigation.koinNavGraphViewModel
import java.util.Locale

class CastingDetailsFragment : BaseFragment() {
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentCastingDetailsBinding? = null

    private val castingDetailsNavArgs: CastingDetailsFragmentArgs by navArgs()
    /**
     * Scoped to the castingDetailsFragment graph destination, so the view model and its cached
     * details outlive this fragment's view while that entry stays on the back stack.
     */
    private val castingDetailsViewModel: CastingDetailsViewModel by koinNavGraphViewModel(R.id.castingDetailsFragment)
    /**
     * Nullable: when null, no fetch is started and a tap on the apply button does nothing.
     */
    private val castingId by lazy {
        castingDetailsNavArgs.castingId
    }
    /**
     * Chooses between fetchMyCastingDetails and fetchCastingDetails for the initial load.
     */
    private val isSelfCasting by lazy {
        castingDetailsNavArgs.isSelfCasting
    }

    private var imageViewer: StfalconImageViewer<Image>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Logged on every view creation, including when the user returns to this screen from the
        // back stack.
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.CASTING_DETAILS)
        _binding = FragmentCastingDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        initObservers()
        initUi(binding)
        // Skipping the fetch when details are already present stops a reload each time the view is
        // recreated, since the graph-scoped view model keeps the last value.
        castingId?.let {
            if (castingDetailsViewModel.castingDetailsLiveData.value == null) {
                if (isSelfCasting) castingDetailsViewModel.fetchMyCastingDetails(it)
                else castingDetailsViewModel.fetchCastingDetails(it)
            }
        }

        // The entry's saved state handle carries a "key" string, which is shown as a toast on each
        // resume of that entry while it stays in the handle; it is never removed here.
        val backStackEntry = findNavController().getBackStackEntry(R.id.castingDetailsFragment)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains("key")) {
                val key = backStackEntry.savedStateHandle.get<String>("key")!!
                showToast(key)
            }
        }
        backStackEntry.lifecycle.addObserver(observer)

        // The back stack entry can outlive this view, so its observer is removed when the view is
        // destroyed; without this, every view recreation would add another observer and repeat the
        // toast.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) backStackEntry.lifecycle.removeObserver(
                observer
            )
        })
    }

    private fun initUi(binding: FragmentCastingDetailsBinding) {
        initFab(binding)
    }

    private fun initFab(binding: FragmentCastingDetailsBinding){
        // Hidden until details arrive; setupFab then decides whether it shows and how it looks.
        binding.fabApply.hide()
        binding.fabApply.setOnClickDebounced {
            castingId?.let { id ->
                if (castingDetailsViewModel.canApplyToCasting()){
                    findNavController().navigate(
                        CastingDetailsFragmentDirections.actionCastingDetailsFragmentToApplyToCastingFragment(id)
                    )
                }else {
                    openSubscriptionView(true)
                }
            }
        }
    }

    private fun initObservers() {
        castingDetailsViewModel.castingDetailsLiveData.observe(viewLifecycleOwner) { dto ->
            setupCastingDetail(dto)
            // A null from isModel counts as not a model, which keeps the apply button hidden.
            setupFab(dto, castingDetailsViewModel.isModel() == true)
        }
        castingDetailsViewModel.progressBarState.observe(viewLifecycleOwner) {
            // contentIfNotHandled hands out each loader event once; state 0 shows the progress bar
            // and any other value hides it.
            it.contentIfNotHandled?.let { loaderState ->
                binding.progressBar.progressBar.showIf(loaderState == 0)
            }
        }
        castingDetailsViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { error ->
                handleError(error)
            }
        }
    }

    private fun setupCastingDetail(castingDetailsDTO: CastingDetailsDTO) =
        with(binding) {
            rootContainer.show()
            // The chip group shows if any of the three flags is true; a null flag counts as false.
            cgFeatures.showIf(castingDetailsDTO.isFeatured == true || castingDetailsDTO.isOnline == true || castingDetailsDTO.isOpen == true)
            // Every child of the group is cast to Chip. Only the featured chip also takes a
            // checked state.
            if (cgFeatures.visibility == View.VISIBLE)
                cgFeatures.children.forEach {
                    val chip = (it as Chip)
                    when (chip.id) {
                        R.id.cIsFeatured -> {
                            chip.showIf(castingDetailsDTO.isFeatured == true)
                            chip.isChecked = castingDetailsDTO.isFeatured == true
                        }
                        R.id.cIsOnline -> {
                            chip.showIf(castingDetailsDTO.isOnline == true)
                        }
                        R.id.cIsOpen -> {
                            chip.showIf(castingDetailsDTO.isOpen == true)
                        }
                    }
                }
            tvCastingTitle.text = castingDetailsDTO.title
            initImagesRecycler(castingDetailsDTO.images)

            tvLocation.text = castingDetailsDTO.location ?: "-"
            // The end date is parsed and re-formatted as weekday name followed by day.month.year.
            // If applicationEndsAt is null or the parse/format chain yields null, "-" is put into
            // the string.
            tvCastingEndDate.text = String.format(Locale.getDefault(),
                binding.tvCastingEndDate.context.getString(R.string.casting_end_date),
                castingDetailsDTO.applicationEndsAt?.parseDate()?.formatDate("EEEE, dd.MM.yyyy")
                    ?: "-"
            )

            // The view model maps the raw payment type to display text; the same text is copied
            // into tvPayment below.
            tvPaymentType.text =
                castingDetailsViewModel.findPaymentTypeValue(castingDetailsDTO.paymentType) ?: "-"
            // Preference rows are added to llPreferences on each emission.
            initPreferences(castingDetailsDTO.preferences)

            tvPayment.text = tvPaymentType.text
            tvPaymentValue.text = castingDetailsDTO.payment ?: "-"
            tvDescriptionValue.text = castingDetailsDTO.description ?: "-"

            // The creator card's visibility depends on the premium flag, not on whether a creator
            // is present.
            initCreator(
                castingDetailsDTO.creator,
                castingDetailsDTO.isApproved == true,
                castingDetailsViewModel.isPremium()
            )
        }

    private fun setupFab(castingDetailsDTO: CastingDetailsDTO, isModel: Boolean) {
        binding.fabApply.showIf(isModel)
        if (binding.fabApply.visibility == View.VISIBLE) {
            // Only an explicit false enables applying; true or null shows the applied state with
            // the button disabled.
            if (castingDetailsDTO.hasApplied == false) {
                binding.fabApply.setText(R.string.apply_now)
                binding.fabApply.setIconResource(R.drawable.ic_calendar_check_mark)
                binding.fabApply.isEnabled = true
            }
            else{
                binding.fabApply.setText(R.string.applied)
                binding.fabApply.setIconResource(R.drawable.ic_round_check_16)
                binding.fabApply.isEnabled = false
            }
        }
    }

    private fun initCreator(
        creator: CastingDetailsDTO.Creator?,
        isApproved: Boolean,
        premium: Boolean
    ) = with(binding) {
        // The whole creator block shows only for premium users, though its fields are filled
        // either way.
        llCastingCreator.showIf(premium)
        sivCreator.setImageUrl(creator?.avatar?.src)
        sivPremiumUserBadge.showIf(premium)
        tvCreatorName.text = creator?.name
        tvCreatorStatus.text = creator?.signedUpAs
        tvCreatorStatus.text = creator?.signedUpAs
        // With no creator or rating, the rating shows 0F; likewise the castings count falls back
        // to 0.
        tvRating.text = tvRating.context.getString(
            R.string.rating,
            creator?.reviewRating ?: 0F
        )
        // The verified icon reflects approval through its selected state.
        ivVerified.isSelected = isApproved
        tvCastingsCount.text = tvCastingsCount.context.getString(
            R.string.castings_count, creator?.totalCastings ?: 0
        )
    }

    private fun initPreferences(preferences: List<Pair<String, List<String>?>>?) {
        // The card is hidden for a null or empty list, and then no rows are inflated.
        binding.mcvPreferences.showIf(!preferences.isNullOrEmpty())
        if (binding.mcvPreferences.visibility == View.VISIBLE) {
            preferences?.forEach { preferenceGroup ->
                inflatePreferenceGroup(binding.llPreferences, preferenceGroup)
            }
        }
    }

    private fun inflatePreferenceGroup(
        llPreferences: LinearLayout,
        preferenceGroup: Pair<String, List<String>?>
    ) {
        // This overload inflates the item straight into llPreferences, so each group adds its own
        // pair of views.
        LayoutPreferenceItemBinding.inflate(layoutInflater, llPreferences).apply {
            tvTitle.text = preferenceGroup.first
            // Values are joined one per line, so ["A","B"] gives two lines; a null value list
            // shows "-".
            tvTitleValue.text =
                preferenceGroup.second?.joinToString(separator = System.lineSeparator()) ?: "-"
            // Every group inflates the same layout, so fresh ids keep the repeated title views
            // from sharing ids inside one hierarchy.
            tvTitle.id = View.generateViewId()
            tvTitleValue.id = View.generateViewId()
        }
    }

    private fun initImagesRecycler(images: List<Image>?) = with(binding) {
        // Hidden for a null or empty image list, in which case no adapter or layout manager is
        // set.
        rvImages.showIf(!images.isNullOrEmpty())
        if (rvImages.visibility == View.VISIBLE) {
            // Snaps the first visible item to the start edge, measured from the recycler's
            // padding.
            val snapHelper = GravitySnapHelper(Gravity.START)
            snapHelper.setSnapToPadding(true)
            snapHelper.attachToRecyclerView(rvImages)

            rvImages.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            rvImages.adapter = CastingImagesAdapter().apply {
                setData(images)
                setOnItemClickedListener { _, pArrayList, pPosition ->
                    handleImageClick(rvImages, pArrayList, pPosition)
                }
            }
        }
    }

    /**
     * Receives the adapter's image list and the tapped index, and opens the viewer at that index.
     */
    private fun handleImageClick(recyclerView: RecyclerView, arrayList: ArrayList<Image>, position: Int) {
        val inflater = LayoutInflater.from(binding.root.context)
        val overlayView = LayoutRvItemModelImageOverlayBinding.inflate(inflater, null, false)

        // Stored so the change listener can update it and onDestroyView can dismiss it.
        imageViewer = StfalconImageViewer.Builder(
            activity, arrayList
        ) { _imageView, image ->
            _imageView.setImageUrl(
                image?.src,
                arrayOf<BitmapTransformation>(RoundedCorners(24.getDp()))
            )
        }
            .withImagesMargin(R.dimen._10sdp)
            .withContainerPadding(
                R.dimen._0dp,
                R.dimen._60dp,
                R.dimen._0dp,
                R.dimen._80dp
            )
            .withHiddenStatusBar(true)
            .allowZooming(true)
            .allowSwipeToDismiss(true)
            .withStartPosition(position)
            .withTransitionFrom(
                (recyclerView.findViewHolderForLayoutPosition(position) as? CastingImagesAdapter.CastingImageItemViewHolder)
                    ?.itemCastingImageBinding?.imageView
            )
            .withImageChangeListener {
                // Keeps the thumbnail strip in step with the viewer: the recycler scrolls to the
                // same index. When that holder is laid out, it becomes the transition target so
                // the dismiss animation returns to the matching thumbnail; otherwise the previous
                // target stays.
                imageViewer?.setCurrentPosition(it)
                recyclerView.scrollToPosition(it)
                (recyclerView.findViewHolderForLayoutPosition(it) as? CastingImagesAdapter.CastingImageItemViewHolder)
                    ?.itemCastingImageBinding?.imageView?.let { imageView ->
                        imageViewer?.updateTransitionImage(imageView)
                    }
            }
            .show()
    }

    /**
     * Shows only the back button and title on the shared casting action bar; back navigates up.
     */
    fun initActionBar(binding: LayoutActionBarCastingBinding) {
        binding.ivBackButton.run {
            show()
            setOnClickDebounced {
                findNavController().navigateUp()
            }
        }
        binding.ivAdd.hide()
        binding.ivFilter.hide()
        binding.ivRing.hide()
        binding.tvTitle.setText(R.string.casting_details)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The viewer is dismissed before the binding is cleared, so it does not stay open over a
        // destroyed view.
        imageViewer?.dismiss()
        imageViewer = null
        _binding = null
    }
}
