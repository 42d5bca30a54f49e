/*
 * Lets the user edit a professional profile's name, website, phone, country, city and avatar. The
 * form is filled from the user data of the profile nav-graph view model, which is handed to this
 * fragment's own view model. Filling waits until configs exist, and fetches them first if they are
 * missing. Each input or selection change re-runs processDataChangesAndValidity, whose
 * saveBtnState enables the save button; saving validates again and calls updateUser. An avatar
 * goes through a picker dialog, the crop contract and an upload, after which the user data is
 * fetched again so the form picks up the result.
 */
package com.alvotec.modelnow.view.main.profile.pro

import android.graphics.Color
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentEditProProfileBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleEditBinding
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.appContext
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.utils.extentions.getImageFileSize
import com.alvotec.modelnow.utils.extentions.invisible
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.showPickerChooserDialog
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.EditProProfileViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.MyProfileViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EditProProfileFragment : BaseFragment() {

    private var _binding: FragmentEditProProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so observers use
     * viewLifecycleOwner to stay inside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to profile_nav_graph, so it is shared with the other fragments of that graph and
     * supplies the user data this screen edits.
     */
    private val profileViewModel: MyProfileViewModel by koinNavGraphViewModel(R.id.profile_nav_graph)
    val editProfileViewModel: EditProProfileViewModel by viewModel()

    /**
     * Registered while the fragment is constructed, because activity result launchers must be
     * registered before the fragment is created.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                handleCropResult(result)
            } else {
                // A failed or cancelled crop is only logged and leaves the form unchanged.
                Timber.w(result.error, "Image crop did not complete")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentEditProProfileBinding.inflate(inflater, container, false)
        binding.viewmodel = editProfileViewModel
        // Done before onViewCreated attaches observers, so the userData observer there watches the
        // data taken from the shared profile view model.
        editProfileViewModel.userData = profileViewModel.userData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        initUi()
        initObservers()
        // Called after initObservers so the observers below react to whatever user data this
        // produces.
        editProfileViewModel.getSignedInUserOrFetchFromServer()
    }

    private fun initObservers() {
        editProfileViewModel.countriesList.observe(viewLifecycleOwner) { countriesList ->
            with(binding.etCountry) {
                // Clearing the text also fires the country text listener, which resets
                // country-dependent fields if a country was already selected.
                setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, countriesList))
                setText(null, false)
                setListSelection(-1)
            }
        }

        // The city field is usable only with a country, and the phone hint follows that country.
        editProfileViewModel.selectedCountry.observe(viewLifecycleOwner) { selectedCountry ->
            binding.ilCity.isEnabled = selectedCountry != null
            setupPhoneIl(selectedCountry)
            editProfileViewModel.processDataChangesAndValidity()
        }

        editProfileViewModel.searchedAddressGeoCoder.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                // A geocoded city is accepted only when it is a valid address and its country code
                // equals the selected country's ISO.
                if (it.isValidAddress() && editProfileViewModel.selectedCountry.value?.iso == it.countryCode) {
                    editProfileViewModel.selectedCityAddress.value = it
                } else {
                    // A rejected geocoding result and a null one are treated alike: show the
                    // not-found error only if the user has typed a city, otherwise clear it.
                    if (binding.etCity.text.isNullOrEmpty().not()) {
                        binding.ilCity.error = getText(R.string.city_not_found_error)
                    } else {
                        binding.ilCity.clearError()
                    }
                }
            } else {
                if (binding.etCity.text.isNullOrEmpty().not()) {
                    binding.ilCity.error = getText(R.string.city_not_found_error)
                } else {
                    binding.ilCity.clearError()
                }
            }
        }

        editProfileViewModel.selectedCityAddress.observe(viewLifecycleOwner) { validCity ->
            if (validCity != null) {
                binding.ilCity.clearError()
                // Replaces the typed text with the accepted address's locality and clears any
                // earlier not-found error first.
                binding.etCity.replaceText(validCity.locality, true)
                editProfileViewModel.processDataChangesAndValidity()
            }
        }

        editProfileViewModel.nameInput.observe(viewLifecycleOwner) {
            editProfileViewModel.processDataChangesAndValidity()
        }

        editProfileViewModel.webSiteInput.observe(viewLifecycleOwner) {
            editProfileViewModel.processDataChangesAndValidity()
        }

        editProfileViewModel.phoneNumberInput.observe(viewLifecycleOwner) {
            editProfileViewModel.processDataChangesAndValidity()
        }

        editProfileViewModel.saveBtnState.observe(viewLifecycleOwner) {
            // A null state leaves the button as it is.
            it?.let { binding.actionBar.btnAction.isEnabled = it }
        }

        // Fires after fetchConfigs completes. It uses peekContent because the userData event was
        // already consumed by the observer below.
        editProfileViewModel.configObjectReady.observe(viewLifecycleOwner) { configObjectState ->
            if (configObjectState.contentIfNotHandled == true) {
                editProfileViewModel.userData.value?.peekContent()?.let { setupUser(binding, it) }
            }
        }

        // contentIfNotHandled lets each user-data event fill the form once, so a repeated delivery
        // does not overwrite edits in progress.
        editProfileViewModel.userData.observe(viewLifecycleOwner) { userDataEvent ->
            userDataEvent.contentIfNotHandled?.let { userData ->
                editProfileViewModel.configsExist { isExist ->
                    editProfileViewModel.getCountries()
                    if (isExist) {
                        setupUser(binding, userData)
                    } else {
                        editProfileViewModel.fetchConfigs()
                    }
                }
            }
        }

        editProfileViewModel.avatarUploadedLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                // Refetching sends the updated member, with its new avatar, back through the
                // userData observer into setupUser.
                editProfileViewModel.fetchUserData()
            }
        }

        editProfileViewModel.closeOnSuccessLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { findNavController().popBackStack() }
        }

        editProfileViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { handleError(it) }
        }

        editProfileViewModel.progressBarState.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                // A state of 0 shows the progress bar and any other value hides it.
                binding.progressBar.progressBar.showIf(it == 0)
            }
        }
    }

    /**
     * Name, website and phone go through the view model setters, with missing values as empty
     * strings, so the input observers recompute validity.
     */
    private fun setupUser(binding: FragmentEditProProfileBinding, user: CurrentUserPO) {
        with(binding) {
            rootContainer.show()
            editProfileViewModel.setName(user.member?.name.orEmpty())
            editProfileViewModel.setWebSite(user.member?.websiteUrl.orEmpty())
            editProfileViewModel.setPhone(user.member?.mobile.orEmpty())
            sivAvatar.setImageUrl(user.member?.avatar?.src)
            sivProfilePic.setImageUrl(user.member?.coverImage?.src)
            setupLocation(user)
        }
    }

    /**
     * If the stored ISO matches no known country, neither country nor city is filled. Country text
     * is set before the city because changing it while a country is selected clears the city
     * field. Passing false to setText keeps the dropdown from filtering.
     */
    private fun setupLocation(user: CurrentUserPO) {
        val countryISO = user.member?.geo?.countryIso
        val city = user.member?.geo?.cityName
        val selectedCountry = editProfileViewModel.findCountryByIso(countryISO)
        selectedCountry?.let {
            binding.etCountry.setText(it.name, false)
            editProfileViewModel.setSelectedCountry(it)
            binding.etCity.setText(city, false)
        }
    }

    private fun initUi() {
        initCountriesAutoCompleteView()
        initCityAutoCompleteView()
        initPhoneInputLayout()
        // Only the avatar can be changed here; the cover picture's edit button stays hidden.
        binding.mbEditProfilePic.invisible()
        setupClicks()
    }

    private fun setupClicks() {
        binding.mbEditAvatar.setOnClickDebounced { launchPhotoPickerAndCamera() }
    }

    private fun initCountriesAutoCompleteView() {
        binding.etCountry.apply {
            setOnItemClickListener { _, _, position, _ ->
                val country = adapter.getItem(position)
                // An item that is not a Country becomes a null selection.
                editProfileViewModel.setSelectedCountry(country as? FiltersAndConfigsPO.ModelFilters.Country)
            }
            // Picking from the dropdown changes the text before the item listener runs, so the old
            // country's city and phone hint are reset before the new country is stored.
            doOnTextChanged { _, _, _, _ ->
                if (editProfileViewModel.selectedCountry.isNotNull()) {
                    editProfileViewModel.resetCountryRelatedFields()
                    binding.etCity.setText(null)
                    setupPhoneIl(null)
                }
            }
        }
    }

    private fun initCityAutoCompleteView() {
        // Initial state only; the selectedCountry observer keeps it current afterwards.
        binding.ilCity.isEnabled = editProfileViewModel.selectedCountry.isNotNull()
        // Any edit drops a previously accepted city, so validation sees no city until geocoding
        // accepts one again.
        binding.etCity.afterTextChangedBlock = { searchedCity ->
            if (editProfileViewModel.selectedCityAddress.isNotNull()) {
                editProfileViewModel.setSelectedCity(null)
            }
            binding.ilCity.clearError()
            editProfileViewModel.processSearchInput(searchedCity.toString())
        }
    }

    private fun initPhoneInputLayout() {
        // Formats digits as typed using the device locale's country, not the selected country.
        binding.etPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    private fun setupPhoneIl(selectedCountry: FiltersAndConfigsPO.ModelFilters.Country?) {
        if (selectedCountry != null) {
            // The library returns no example for an unknown ISO, and any failure while formatting
            // leaves the helper text empty instead of crashing.
            val exampleNumber = PhoneNumberUtil.getInstance()
                .getExampleNumberForType(selectedCountry.iso, PhoneNumberUtil.PhoneNumberType.MOBILE)
            runCatching {
                binding.ilPhoneNumber.helperText = PhoneNumberUtil.getInstance()
                    .format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            }.onFailure {
                binding.ilPhoneNumber.helperText = null
            }
        } else {
            binding.ilPhoneNumber.helperText = null
        }
    }

    fun initActionBar(binding: LayoutActionBarTitleEditBinding) {
        with(binding) {
            ivBackButton.apply {
                show()
                setOnClickDebounced { findNavController().navigateUp() }
            }

            tvTitle.text = getString(R.string.edit_profile)

            btnAction.apply {
                show()
                setOnClickDebounced {
                    // Validation runs again on click even though saveBtnState already gates the
                    // button. On success, the screen closes through closeOnSuccessLiveData, not
                    // here.
                    if (editProfileViewModel.isDataValid(
                            nameInput = editProfileViewModel.nameInput,
                            phoneNumberInput = editProfileViewModel.phoneNumberInput,
                            webSiteInput = editProfileViewModel.webSiteInput,
                            selectedCity = editProfileViewModel.selectedCityAddress,
                        )
                    ) {
                        editProfileViewModel.updateUser()
                    }
                }
            }
        }
    }

    private fun launchPhotoPickerAndCamera() {
        showPickerChooserDialog {
            val color = ContextCompat.getColor(appContext, R.color.pink_dark)
            // The chooser's flag picks camera when true and gallery when false, never both, and
            // the crop is a fixed 1:1 oval.
            cropImage.launch(CropImageContractOptions(null, CropImageOptions(
                imageSourceIncludeGallery = !it, imageSourceIncludeCamera = it,
                cropShape = CropImageView.CropShape.OVAL,
                fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1,
                noOutputImage = false,
                activityMenuIconColor = Color.BLACK,
                borderCornerColor = color,
                borderLineColor = color
            )))
        }
    }

    private fun handleCropResult(result: CropImageView.CropResult) {
        // Upload uses the original image's URI and file size, not the cropped output. A missing
        // originalUri means nothing is uploaded.
        result.originalUri?.let { originalUri ->
            val originalImageSize = appContext.getImageFileSize(originalUri)
            val inputStream = appContext.contentResolver.openInputStream(originalUri)
            // The opened stream is handed to the view model together with the crop result.
            editProfileViewModel.uploadAvatarPicture(
                result = result,
                stream = inputStream,
                fileSize = originalImageSize,
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained; the binding getter throws from
        // here on.
        _binding = null
    }
}
