/*
 * Edits a model's profile: name fields, phone, ethnicity, height, country and city, and avatar.
 * onCreateView hands the user data held by the nav-graph-scoped profile view model to the edit
 * view model. onViewCreated wires the view listeners, then the observers, then requests the user.
 * The user observer loads the option lists and fills the form, either at once or after configs are
 * fetched and configObjectReady fires. Most field observers call processDataChangesAndValidity,
 * whose saveBtnState output enables the save button; an avatar crop is uploaded and the user is
 * fetched again.
 */
package com.alvotec.modelnow.view.main.profile.model

import android.graphics.Color
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentEditModelProfileBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleEditBinding
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Country
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Ethnicity
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Height
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.utils.extentions.getAppContext
import com.alvotec.modelnow.utils.extentions.getImageFileSize
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.showPickerChooserDialog
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.EditModelProfileViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel

import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EditModelProfileFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window, for example from a callback that arrives after the view is gone.
     */
    private var _binding: FragmentEditModelProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to profile_nav_graph, so this is the same instance the profile screen uses, and its
     * userData is passed on in onCreateView.
     */
    private val profileViewModel: MyProfileViewModel by koinNavGraphViewModel(R.id.profile_nav_graph)
    private val editModelProfileViewModel: EditModelProfileViewModel by viewModel()

    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires; a failed crop is only logged.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // use the returned uri
            handleCropResult(result)
        } else {
            // an error occurred
            Timber.w(result.error, "Image crop did not complete")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditModelProfileBinding.inflate(inflater, container, false)
        binding.viewmodel = editModelProfileViewModel
        // Runs before onViewCreated subscribes to userData, so the observer there sees the profile
        // screen's user.
        editModelProfileViewModel.userData = profileViewModel.userData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the observers, and the observers before the user request,
        // so values emitted by that request find every view handler in place.
        initActionBar(binding.actionBar)
        initUi(binding)
        initObservers()
        editModelProfileViewModel.getSignedInUserOrFetchFromServer()
    }

    private fun initObservers() {
        editModelProfileViewModel.countriesList.observe(viewLifecycleOwner) {
            binding.etCountry.apply {
                // Each new list replaces the adapter and clears the text without filtering;
                // because a country TextWatcher exists, clearing the text also resets
                // country-related fields when a country was selected.
                setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it))
                setText(null, false)
                setListSelection(-1)
            }
        }

        editModelProfileViewModel.selectedCountry.observe(viewLifecycleOwner) {
            // City input is usable only while a country is selected, and the phone helper text
            // follows the country.
            binding.ilCity.isEnabled = it != null
            setupPhoneIl(binding, it)
            editModelProfileViewModel.processDataChangesAndValidity()
        }

        editModelProfileViewModel.searchedAddressGeoCoder.observe(viewLifecycleOwner) {
            if (it != null) {
                // Only accept the found city when it lies in the selected country
                if (it.isValidAddress() && editModelProfileViewModel.selectedCountry.value?.iso == it.countryCode) {
                    editModelProfileViewModel.selectedCityAddress.value = it
                } else {
                    // Both failure branches behave the same: the not-found error appears only if
                    // the user has typed a city, and an empty field just clears any error.
                    if (binding.etCity.text?.isNotEmpty() == true) {
                        binding.ilCity.error = getText(R.string.city_not_found_error)
                    } else {
                        binding.ilCity.clearError()
                    }
                }
            } else {
                if (binding.etCity.text?.isNotEmpty() == true) {
                    binding.ilCity.error = getText(R.string.city_not_found_error)
                } else {
                    binding.ilCity.clearError()
                }
            }
        }

        editModelProfileViewModel.selectedCityAddress.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.ilCity.clearError()
                // The resolved locality replaces the typed text, and the form is revalidated; a
                // null address is ignored here.
                binding.etCity.replaceText(it.locality, true)
                editModelProfileViewModel.processDataChangesAndValidity()
            }
        }

        editModelProfileViewModel.ethnicityList.observe(viewLifecycleOwner) {
            binding.etEthnicity.apply {
                setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, it))
                // A fresh ethnicity list drops both the text and the chosen ethnicity, so a stale
                // choice from an older list cannot stay selected.
                setText(null)
                setText(null, false)
                setListSelection(-1)
            }
            editModelProfileViewModel.setEthnicity(null)
        }

        editModelProfileViewModel.heightsList.observe(viewLifecycleOwner) {
            // Slider positions are list indexes, so at least two entries are needed; with 9
            // heights valueTo is 8 and the thumb starts at 4, and with 10 heights valueTo is 9 and
            // the thumb starts at 4 by integer division.
            if (!it.isNullOrEmpty() && it.size > 1) {
                binding.sliderHeight.valueTo = (it.size - 1).toFloat()
                binding.sliderHeight.value = ((it.size - 1) / 2).toFloat()
            }
        }
        editModelProfileViewModel.firstNameInput.observe(viewLifecycleOwner) {
            editModelProfileViewModel.processDataChangesAndValidity()
        }
        editModelProfileViewModel.lastNameInput.observe(viewLifecycleOwner) {
            editModelProfileViewModel.processDataChangesAndValidity()
        }
        editModelProfileViewModel.displayNameInput.observe(viewLifecycleOwner) {
            editModelProfileViewModel.processDataChangesAndValidity()
        }
        editModelProfileViewModel.phoneNumberInput.observe(viewLifecycleOwner) {
            editModelProfileViewModel.processDataChangesAndValidity()
        }
        editModelProfileViewModel.selectedEthnicity.observe(viewLifecycleOwner) {
            editModelProfileViewModel.processDataChangesAndValidity()
        }
        editModelProfileViewModel.selectedHeight.observe(viewLifecycleOwner) {
            // Height labels are rendered as HTML, and a null height shows an empty label.
            binding.tvHeightValue.text = HtmlCompat.fromHtml(it?.value ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            editModelProfileViewModel.processDataChangesAndValidity()
        }
        editModelProfileViewModel.saveBtnState.observe(viewLifecycleOwner) {
            // A null state leaves the button as it was.
            if (it != null) {
                binding.actionBar.btnAction.isEnabled = it
            }
        }

        // The event is consumed once, and the user is read with peekContent because the user
        // observer below has usually already consumed that event.
        editModelProfileViewModel.configObjectReady.observe(viewLifecycleOwner) { configReadyEvent ->
            if (configReadyEvent.getContentIfNotHandled() == true) {
                editModelProfileViewModel.userData.value?.peekContent()?.let {
                    setupUser(binding, it)
                }
            }
        }

        // getContentIfNotHandled keeps a recreated view from refilling the form for an event
        // already handled.
        editModelProfileViewModel.userData.observe(viewLifecycleOwner) { eUserPO ->
            eUserPO.getContentIfNotHandled()?.let { userPO ->
                editModelProfileViewModel.configsExist { configExist ->
                    editModelProfileViewModel.getCountries()
                    editModelProfileViewModel.getEthnicityList()
                    editModelProfileViewModel.getHeights()
                    // When configs exist the form is filled immediately; otherwise fetchConfigs
                    // runs and the configObjectReady observer fills it later.
                    if (configExist) {
                        setupUser(binding, userPO)
                    } else {
                        editModelProfileViewModel.fetchConfigs()
                    }
                }
            }
        }
        // Leaves the screen once a save reports success.
        editModelProfileViewModel.closeOnSuccessLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigateUp()
            }
        }

        // After an upload the user is fetched again; a new userData event runs the chain above and
        // refills every field from the fetched copy.
        editModelProfileViewModel.avatarUploadedLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                editModelProfileViewModel.fetchUserData()
            }
        }
        editModelProfileViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { errEvent ->
            errEvent.getContentIfNotHandled()?.let {
                handleError(it)
            }
        }
        // Only VISIBLE shows the overlay; any other state hides it.
        editModelProfileViewModel.progressBarState.observe(viewLifecycleOwner) { progressState ->
            progressState.getContentIfNotHandled()?.let { state ->
                binding.progressBar.progressBar.showIf(state == View.VISIBLE)
            }
        }
    }

    private fun setupUser(binding: FragmentEditModelProfileBinding, userData: CurrentUserPO) {
        // The form stays hidden until a user has been applied.
        binding.rootContainer.show()
        val modelPO = userData.model
        editModelProfileViewModel.setFirstName(modelPO?.firstName.orEmpty())
        editModelProfileViewModel.setLastName(modelPO?.lastName.orEmpty())
        editModelProfileViewModel.setDisplayName(modelPO?.displayName.orEmpty())
        editModelProfileViewModel.setPhone(modelPO?.mobile.orEmpty())
        // Both lookups search the loaded config lists, so an unmatched or missing name yields
        // null.
        setupEthnicity(editModelProfileViewModel.findEthnicity(modelPO?.ethnicityName))
        setupHeight(editModelProfileViewModel.findHeight(modelPO?.beautyHeight))
        binding.sivAvatar.setImageUrl(modelPO?.avatar?.src)
        binding.sivProfilePic.setImageUrl(modelPO?.coverImage?.src)
        setupLocation(userData)
    }

    private fun setupLocation(userData: CurrentUserPO) {
        // Passed as the filter flag of setText, so setting the text does not open or filter the
        // dropdown.
        val isCountrySelected = false
        val modelPO = userData.model
        val countryIso = modelPO?.geo?.countryIso
        val city = modelPO?.geo?.cityName
        // An unknown or missing ISO leaves country and city empty; the country is selected before
        // the city text is set, so the city edit is searched within that country.
        editModelProfileViewModel.findCountryByIso(countryIso)?.let { country ->
            binding.etCountry.setText(country.name, isCountrySelected)
            editModelProfileViewModel.setSelectedCountry(country)
            binding.etCity.setText(city, isCountrySelected)
        }
    }

    private fun setupEthnicity(ethnicity: Ethnicity?) {
        binding.etEthnicity.setText(ethnicity?.value,false)
        editModelProfileViewModel.setEthnicity(ethnicity)
    }

    private fun setupHeight(height: Height?) {
        val position = editModelProfileViewModel.findHeightIndexInTheList(height)
        // An unmatched height puts the thumb at 0; moving the slider fires its listener, and the
        // next line then sets the given height, which may be null.
        binding.sliderHeight.value = (position ?: 0).toFloat()
        editModelProfileViewModel.setSelectedHeight(height)
    }


    private fun initUi(binding: FragmentEditModelProfileBinding) {
        initCountriesAutoCompleteView(binding)
        initCityAutoCompleteView(binding)
        initPhoneInputLayout(binding)
        initUserTypeAdapter()
        initHeightSlider()
        setupClicks()
    }

    private fun setupClicks() {
        binding.mbEditAvatar.setOnClickDebounced {
            launchPhotoPickerAncCamera()
        }
    }

    private fun initUserTypeAdapter() {
        binding.etEthnicity.apply {
            // The picked adapter item becomes the ethnicity; an item of another type gives null.
            setOnItemClickListener { _, _, i, _ ->
                val item = adapter.getItem(i)
                editModelProfileViewModel.setEthnicity(item as? Ethnicity)
            }
        }
    }

    private fun initHeightSlider() {
        binding.sliderHeight.apply {
            addOnChangeListener { _, value, _ ->
                editModelProfileViewModel.heightsList.value?.let {
                    // The slider value is used as an index into the heights list, which stays in
                    // range because valueTo is the last index.
                    editModelProfileViewModel.setSelectedHeight(it[value.toInt()])
                }
            }
        }
    }

    private fun initCountriesAutoCompleteView(binding: FragmentEditModelProfileBinding) {
        binding.etCountry.apply {
            // AutoCompleteTextView replaces the text before calling this listener, so the watcher
            // first clears the old country's fields and then the new country is selected.
            setOnItemClickListener { _, _, i, _ ->
                val item = adapter.getItem(i)
                editModelProfileViewModel.setSelectedCountry(item as? Country)
            }
            // Any text change while a country is selected, typed or programmatic, clears the
            // country-related state, the city text and the phone helper.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    if (editModelProfileViewModel.selectedCountry.isNotNull()) {
                        editModelProfileViewModel.resetCountryRelatedFields()
                        binding.etCity.setText(null)
                        setupPhoneIl(binding, null)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun initCityAutoCompleteView(binding: FragmentEditModelProfileBinding) {
        // Initial state only; the selectedCountry observer updates it afterwards.
        binding.ilCity.isEnabled = editModelProfileViewModel.selectedCountry.isNotNull()
        // Every city edit drops a previously resolved address and hands the new text to
        // processSearchInput.
        binding.etCity.afterTextChangedBlock = { text ->
            if (editModelProfileViewModel.selectedCityAddress.isNotNull()) {
                editModelProfileViewModel.setSelectedCity(null)
            }
            binding.ilCity.clearError()
            editModelProfileViewModel.processSearchInput(text.toString())
        }
    }

    private fun initPhoneInputLayout(binding: FragmentEditModelProfileBinding) {
        // Formats digits as they are typed, using the device's default locale.
        binding.etPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    // Shows an example mobile number of the selected country as helper text
    private fun setupPhoneIl(binding: FragmentEditModelProfileBinding, selectedCountry: Country?) {
        if (selectedCountry != null) {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // libphonenumber returns null when it has no example for the ISO code; formatting that
            // null throws, and the catch then clears the helper text.
            val phoneNumber = phoneUtil.getExampleNumberForType(selectedCountry.iso, PhoneNumberUtil.PhoneNumberType.MOBILE)
            try {
                binding.ilPhoneNumber.helperText = PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            } catch (e: Throwable) {
                binding.ilPhoneNumber.helperText = null
            }
        } else {
            binding.ilPhoneNumber.helperText = null
        }
    }

    fun initActionBar(binding: LayoutActionBarTitleEditBinding) {
        binding.apply {
            ivBackButton.show()
            ivBackButton.setOnClickDebounced {
                ivBackButton.findNavController().navigateUp()
            }
            tvTitle.text = getString(R.string.edit_profile)
            btnAction.apply {
                show()
                setOnClickDebounced {
                    editModelProfileViewModel.apply {
                        // Validity is checked again on click, separately from the button's enabled
                        // state, and updateUser runs only if it passes.
                        if (isDataValid(firstNameInput, lastNameInput, displayNameInput, phoneNumberInput, selectedEthnicity, selectedHeight, selectedCityAddress)) {
                            updateUser()
                        }
                    }
                }
            }
        }
    }

    private fun launchPhotoPickerAncCamera() {
        // The dialog choice enables exactly one source, camera or gallery, and the crop is a fixed
        // 1:1 oval.
        showPickerChooserDialog { isCamera ->
            val color = ContextCompat.getColor(getAppContext(), R.color.pink_dark)
            cropImage.launch(
                CropImageContractOptions(null, CropImageOptions(
                    imageSourceIncludeGallery = !isCamera, imageSourceIncludeCamera = isCamera,
                    cropShape = CropImageView.CropShape.OVAL,
                    fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1,
                    noOutputImage = false,
                    activityMenuIconColor = Color.BLACK,
                    borderCornerColor = color,
                    borderLineColor = color
                ))
            )
        }
    }

    private fun handleCropResult(result: CropImageView.CropResult) {
        // originalUri is the source image the user picked, not the cropped output; the whole
        // result is also passed to the view model.
        val uri = result.originalUri
        if (uri != null) {
            val size = getAppContext().getImageFileSize(uri)
            // openInputStream may return null, and the stream is handed to the view model without
            // being closed here.
            val inputStream = getAppContext().contentResolver.openInputStream(uri)
            editModelProfileViewModel.uploadAvatarPicture(result, inputStream, size)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the destroyed view hierarchy; observers stop on their own
        // because they use viewLifecycleOwner.
        _binding = null
    }

}
