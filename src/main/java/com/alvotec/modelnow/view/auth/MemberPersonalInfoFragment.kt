/*
 * Collects a new member's country, city, phone, name, website and notification switch. Each input
 * change asks the view model to revalidate, and the next button is enabled only when it reports
 * valid. Choosing a country enables the city field and shows an example mobile number as a hint.
 * Typed city text is sent for geocoding, and a result is accepted only if it is valid and belongs
 * to the chosen country. A sign-up result triggers a user-data fetch, and the arrival of that data
 * navigates to the profile picture step.
 */
package com.alvotec.modelnow.view.auth

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentMemberPersonalInfoBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Country
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.MemberPersonalInfoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MemberPersonalInfoFragment : BaseFragment() {

    private var _binding: FragmentMemberPersonalInfoBinding? = null
    /**
     * Throws if read outside the view's life, since _binding is set in onCreateView and cleared in
     * onDestroyView.
     */
    private val binding get() = _binding!!
    internal val memberPersonalInfoViewModel: MemberPersonalInfoViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = with(FragmentMemberPersonalInfoBinding.inflate(inflater, container, false)) {
        // Binding to the view lifecycle stops data-bound LiveData from updating a view that has
        // been destroyed while the fragment itself survives.
        lifecycleOwner = viewLifecycleOwner
        viewmodel = memberPersonalInfoViewModel
        _binding = this
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        setupObservers()
        // Observers are registered first so the loaded countries reach the adapter.
        memberPersonalInfoViewModel.getCountries()
        initUi(binding)
    }

    private fun setupObservers() {

        memberPersonalInfoViewModel.countriesList.observe(viewLifecycleOwner, { listOfCounties ->
            binding.etCountry.setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    listOfCounties
                )
            )
            // Every new list clears the field without filtering or opening the dropdown, and
            // leaves no row highlighted. The text change also reaches the country watcher added in
            // initCountriesAutoCompleteView.
            binding.etCountry.setText(null, false)
            binding.etCountry.listSelection = -1
        })

        // The city field is usable only while a country is chosen, and the phone hint follows the
        // chosen country.
        memberPersonalInfoViewModel.selectedCountry.observe(viewLifecycleOwner, { selectedCountry ->
            binding.ilCity.isEnabled = selectedCountry != null
            setupPhoneIl(binding, selectedCountry)
        })

        memberPersonalInfoViewModel.searchedAddressGeoCoder.observe(
            viewLifecycleOwner,
            { selectedCityAddress ->
                if (selectedCityAddress != null) {
                    //Its happen when the user type the city manually and the result
                    // is valid so we make it selected to show it as selected text in the et
                    // A geocoded city is accepted only when it is valid and its country code matches
                    // the selected country's ISO code. Otherwise it is treated as not found.
                    if (selectedCityAddress.isValidAddress() &&
                        memberPersonalInfoViewModel.selectedCountry.value?.iso == selectedCityAddress.countryCode
                    ) {
                        // Accepting the address passes it to the selectedCityAddress observer,
                        // which writes the locality into the city field and revalidates.
                        memberPersonalInfoViewModel.selectedCityAddress.value = selectedCityAddress
                    } else {
                        // An empty field has nothing to flag, so its error is cleared; any other
                        // text that found no matching city shows the not-found error.
                        if (binding.etCity.text.isNullOrEmpty())
                            binding.ilCity.clearError()
                        else
                            binding.ilCity.error = getText(R.string.city_not_found_error)
                    }
                } else {
                    if (binding.etCity.text.isNullOrEmpty())
                        binding.ilCity.clearError()
                    else
                        binding.ilCity.error = getText(R.string.city_not_found_error)
                }
            })

        memberPersonalInfoViewModel.selectedCityAddress.observe(
            viewLifecycleOwner,
            { selectedCity ->
                if (selectedCity != null) {
                    binding.ilCity.clearError()
                    binding.etCity.replaceText(selectedCity.locality, true)
                }
                // Runs even for null, so clearing the city also turns the next button off.
                memberPersonalInfoViewModel.isDataValid()
            })

        memberPersonalInfoViewModel.nameInput.observe(viewLifecycleOwner, {
            memberPersonalInfoViewModel.isDataValid()
        })
        memberPersonalInfoViewModel.phoneNumberInput.observe(viewLifecycleOwner, {
            memberPersonalInfoViewModel.isDataValid()
        })
        memberPersonalInfoViewModel.webSiteInput.observe(viewLifecycleOwner, {
            memberPersonalInfoViewModel.isDataValid()
        })
        memberPersonalInfoViewModel.notificationAccountSwitch.observe(viewLifecycleOwner, {
            memberPersonalInfoViewModel.isDataValid()
        })

        // A null value counts as invalid.
        memberPersonalInfoViewModel.isDataValid.observe(viewLifecycleOwner, { isDataValid ->
            binding.fabNext.isEnabled = isDataValid == true
        })

        memberPersonalInfoViewModel.signUpResult.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { response ->
                when (val message = response.message) {
                    null -> {
                        // With no message, the user data is fetched immediately.
                        memberPersonalInfoViewModel.fetchUserData()
                    }
                    else -> {
                        alertSuccess("", message)
                        // The fetch, and the navigation its result triggers, start 2000 ms after
                        // the success alert is shown.
                        lifecycleScope.launch {
                            delay(2000)
                            memberPersonalInfoViewModel.fetchUserData()
                        }
                    }
                }
            }
        })

        memberPersonalInfoViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            { it.getContentIfNotHandled()?.let { error -> handleError(error) } })
        memberPersonalInfoViewModel.progressBarState.observe(
            viewLifecycleOwner,
            { event ->
                event.getContentIfNotHandled()?.let { progressBarState ->
                    // 0 means the progress bar should be visible
                    binding.progressBar.progressBar.showIf(progressBarState == 0)
                }
            })

        memberPersonalInfoViewModel.userData.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                // Only new user-data content moves on to the profile picture step.
                findNavController().navigate(
                    MemberPersonalInfoFragmentDirections
                        .actionMemberPersonalInfoFragmentToUploadProfilePicFragment()
                )
            }
        })

    }

    private fun initUi(binding: FragmentMemberPersonalInfoBinding) {
        initCountriesAutoCompleteView(binding)
        initCityAutoCompleteView(binding)
        initPhoneInputLayout(binding)
    }

    private fun initCountriesAutoCompleteView(binding: FragmentMemberPersonalInfoBinding) {
        // The safe cast means a non-Country item is passed as null, the same as no selection.
        binding.etCountry.setOnItemClickListener { _, _, position, _ ->
            memberPersonalInfoViewModel.setSelectedCountry(
                binding.etCountry.adapter.getItem(position) as? Country
            )
        }
        binding.etCountry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Once a country is chosen, any edit to the country text discards everything that
                // depended on it: the view model's country fields, the city text and the phone
                // hint.
                if (memberPersonalInfoViewModel.selectedCountry.isNotNull()) {
                    memberPersonalInfoViewModel.resetCountryRelatedFields()
                    binding.etCity.setText(null)
                    setupPhoneIl(binding, null)
                }
            }
        })
    }

    private fun initCityAutoCompleteView(binding: FragmentMemberPersonalInfoBinding) {
        // Matches the selectedCountry observer, which keeps this flag up to date later.
        binding.ilCity.isEnabled = memberPersonalInfoViewModel.selectedCountry.isNotNull()
        // Each city edit drops a previously selected address and clears the error. The text is
        // then sent for search, and the result comes back through searchedAddressGeoCoder.
        binding.etCity.afterTextChangedBlock = { editable ->
            if (memberPersonalInfoViewModel.selectedCityAddress.isNotNull())
                memberPersonalInfoViewModel.setSelectedCity(null)
            binding.ilCity.clearError()
            memberPersonalInfoViewModel.processSearchInput(editable.toString())
        }
    }

    private fun initPhoneInputLayout(binding: FragmentMemberPersonalInfoBinding) {
        // Formats the phone number while it is typed.
        binding.etPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    private fun setupPhoneIl(
        binding: FragmentMemberPersonalInfoBinding,
        selectedCountry: Country?
    ) {
        // Example: for a country's ISO code, an example mobile number is shown in international
        // format as the helper text. If the example cannot be formatted, the hint is cleared
        // instead.
        selectedCountry?.let { country ->

            val tempPhoneUtil =
                PhoneNumberUtil.getInstance().getExampleNumberForType(
                    country.iso,
                    PhoneNumberUtil.PhoneNumberType.MOBILE
                )
            try {
                binding.ilPhoneNumber.helperText = PhoneNumberUtil.getInstance()
                    .format(tempPhoneUtil, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            } catch (t: Throwable) {
                binding.ilPhoneNumber.helperText = null
            }
        } ?: kotlin.run {
            binding.ilPhoneNumber.helperText = null
        }
    }

    fun initActionBar(binding: LayoutActionBarTitleBinding) {
        // Debounced so rapid taps do not trigger repeated navigation.
        binding.ivBackButton.setOnClickDebounced { findNavController().navigateUp() }
        binding.tvTitle.setText(R.string.professional_information)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

}
