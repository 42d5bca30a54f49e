/*
 * Drives the images-and-payment step of creating a casting, keeping all entered state in a
 * CreateCastingViewModel shared with the parent fragment. Picked images pass through the adapter's
 * filter and are stored in the view model. Payment chips are built from the view model's
 * payment-type list, and the chosen date goes to the view model, which sends it back to the
 * observer that fills the text field. The publish button is enabled only while
 * areImagesRequiredFieldsFilled() holds. A click either uploads the images and advances when the
 * upload event arrives, or, with no images, offers posting anyway or picking photos.
 */
package com.alvotec.modelnow.view.main.casting.create

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentCreateCastingImagesBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.useCase.PickedImageObject
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.getAppContext
import com.alvotec.modelnow.utils.extentions.getImageFileSize
import com.alvotec.modelnow.utils.extentions.isNull
import com.alvotec.modelnow.utils.extentions.pickedDayToLocalDate
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.utcDayMillis
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingCreate.CreateCastingImagesAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CreateCastingViewModel

import java.text.SimpleDateFormat
import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateCastingImagesFragment : BaseFragment() {
    private var _binding: FragmentCreateCastingImagesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only use it while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the parent fragment, so sibling pages of the flow see the same instance; this
     * fragment must be hosted inside another fragment.
     */
    private val createCastingViewModel: CreateCastingViewModel by sharedViewModel(
        owner = { requireParentFragment() }
    )
    /**
     * Registered when the fragment is constructed because the Activity Result API requires
     * registration before the fragment starts; the callback receives the list of picked Uris.
     */
    private val getMultipleContents = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) {
        handlePickImageResult(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateCastingImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionBar(binding.actionBar)
        setupObservers()
        initUi()
    }

    private fun initUi() {
        initFab()
        initDateOfBirthPicker()
        initPaymentTypes()
        initPaymentDescription()
        initCastingImagesRecyclerView()
    }

    private fun initFab() {
        // Sets the initial enabled state, since the listeners below only recheck it when a field
        // changes.
        checkFabState()

        binding.fabPublish.setOnClickDebounced {
            // With no images, the alert lets the user post without uploading (onFabClicked
            // directly) or open the picker.
            if (createCastingViewModel.imagesToUpload.isEmpty()) {
                BaseFragment.AlerterType.INFO.let { infoAlerter ->
                    createAlerter(
                        infoAlerter,
                        "",
                        getString(R.string.casting_reference_images)
                    )?.let { alerter ->
                        alerter.addButton("Post Casting", R.style.AlertButton) {
                            createCastingViewModel.onFabClicked(CreateCastingViewModel.CreateCastingPages.IMAGES)
                        }
                        alerter.addButton("Choose Photo", R.style.AlertButton) {
                            launchPicker()
                        }
                        // The alert stays until one of its buttons is pressed.
                        alerter.enableInfiniteDuration(true)
                        alerter.show()
                    }
                }
            } else {
                // Navigation does not happen here; it follows the imagesUploadedLiveData event
                // handled in setupObservers.
                createCastingViewModel.uploadCastingImages(createCastingViewModel.imagesToUpload)
            }
        }
    }

    private fun launchPicker() {
        getMultipleContents.launch("image/*")
    }

    private fun initCastingImagesRecyclerView() = binding.rvCastingImages.apply {
        layoutManager = GridLayoutManager(binding.rvCastingImages.context, 3)
        val castingImagesAdapter = CreateCastingImagesAdapter()
        castingImagesAdapter.setOnAddPhotoClickedListener {
            launchPicker()
        }
        // Each adapter change event copies the adapter's list into imagesToUpload, so the publish
        // click works on what is shown; getContentIfNotHandled makes each event act once.
        castingImagesAdapter.dataChangedLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                createCastingViewModel.imagesToUpload = castingImagesAdapter.getRawData()
            }
        }
        adapter = castingImagesAdapter
    }

    private fun initPaymentTypes() {
        createCastingViewModel.getPaymentTypes()
    }

    private fun initPaymentDescription() {
        binding.etPaymentDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                createCastingViewModel.setPaymentDescription(s?.toString())
                checkFabState()
            }

        })
    }

    private fun initChipGroup(paymentTypesList: List<FiltersAndConfigsPO.CastingFilters.PaymentType>) {
        // The observer can deliver a list again, so existing chips are cleared to avoid
        // duplicates.
        binding.cgPaymentTypes.removeAllViews()
        var index = 0
        // Set before chips are added, so checking the first chip below also fires it and stores
        // that chip's tag (the payment type key) as the default.
        binding.cgPaymentTypes.setOnCheckedChangeListener { group, checkedId ->
            createCastingViewModel.setPaymentType(group.findViewById<Chip>(group.checkedChipId).tag.toString())
            checkFabState()
        }
        paymentTypesList.forEach {
            val chip = binding.cgPaymentTypes.createChip(it.value, it.key)
            binding.cgPaymentTypes.addView(chip)
            // For a list [A, B], chip A starts checked and becomes the selected payment type.
            if (index == 0) binding.cgPaymentTypes.check(chip.id)
            index++
        }
    }

    private fun initDateOfBirthPicker() {
        binding.ilCastingClosesDate.setEndIconOnClickListener {
            openMaterialDatePicker()
        }
    }

    private fun openMaterialDatePicker() {
        val today = Calendar.getInstance().timeInMillis
        // Reopens on the earlier chosen day, converted to UTC day millis, otherwise on today.
        val selectedDateInMillis = if (createCastingViewModel.selectedCastingDate.isNull()) {
            today
        } else {
            createCastingViewModel.selectedCastingDate.value?.peekContent()?.utcDayMillis() ?: today
        }
        // setStart limits the visible range and the forward validator disables days before now, so
        // only today or later can be picked.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setOpenAt(selectedDateInMillis)
            .setStart(today)
            .setValidator(DateValidatorPointForward.now())
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setSelection(selectedDateInMillis)
        datePickerBuilder.build().apply {
            addOnPositiveButtonClickListener {
                // The picked UTC millis become a LocalDate; the field text updates through the
                // selectedCastingDate observer, not here.
                createCastingViewModel.setCastingSelectedDate(it.pickedDayToLocalDate())
            }
        }.show(parentFragmentManager, null)
    }

    /**
     * filterData decides which picked images are kept, and the same filtered list goes to the
     * adapter and the view model so both agree.
     */
    private fun submitPickedPhotos(pickedImagesList: List<PickedImageObject>) {
        (binding.rvCastingImages.adapter as? CreateCastingImagesAdapter)?.let { adapter ->
            val filteredList = adapter.filterData(pickedImagesList)
            adapter.setData(filteredList)
            createCastingViewModel.setCastingImages(filteredList)
        }
    }

    private fun setupObservers() {
        createCastingViewModel.paymentTypesList.observe(viewLifecycleOwner) {
            // A null list is ignored.
            initChipGroup(it ?: return@observe)
        }

        createCastingViewModel.selectedCastingDate.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.etCastingClosesDate.setText(
                    SimpleDateFormat.getDateInstance().format(it)
                )
                checkFabState()
            }
        }

        createCastingViewModel.imagesUploadedLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Once the upload finishes, the flow advances exactly as when posting without
                // images.
                createCastingViewModel.onFabClicked(CreateCastingViewModel.CreateCastingPages.IMAGES)
            }
        }

        createCastingViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                binding.progressBar.progressBar.showIf(state == View.VISIBLE)
            }
        }
    }

    private fun ChipGroup.createChip(text: String, id: String): Chip {
        // Inflated without attaching because initChipGroup adds the chip itself; the tag carries
        // the key read back by the checked-change listener.
        return (LayoutInflater.from(this@CreateCastingImagesFragment.context)
            .inflate(R.layout.layout_chip_create_casting, this, false) as Chip).apply {
            this.text = text
            this.tag = id
        }
    }

    private fun checkFabState() {
        binding.fabPublish.isEnabled = createCastingViewModel.areImagesRequiredFieldsFilled()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held while the fragment instance
        // lives on.
        _binding = null
    }

    /**
     * The parameter shadows the fragment's binding property; only the action bar layout is used
     * here.
     */
    fun initActionBar(binding: LayoutActionBarTitleBinding) {
        binding.ivBackButton.setOnClickDebounced {
            // The back press is sent as a one-shot event tagged IMAGES so the receiver knows which
            // page sent it.
            createCastingViewModel.onBackClicked.value =
                CreateCastingViewModel.CreateCastingPages.IMAGES.asEvent()
        }
        binding.tvTitle.text = getString(R.string.create_your_casting)
    }

    private fun handlePickImageResult(pickedImagesUris: List<Uri?>) {
        submitPickedPhotos(
            pickedImagesUris.filterNotNull().map {
                val imageFileSize = getAppContext().getImageFileSize(it)
                PickedImageObject(it, imageFileSize)
            }
        )
    }
}
