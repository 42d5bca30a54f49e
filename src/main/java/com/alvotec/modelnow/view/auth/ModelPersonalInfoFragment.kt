/*
 * Collects a model's country, city and phone number during sign-up, with the view model holding
 * the selections and this fragment mirroring them into the layout. onCreateView inflates and binds
 * the layout; onViewCreated copies the saved selections, requests the countries, wires observers
 * and input listeners, then restores the saved text after a short delay. Picking a country enables
 * the city field and sets the phone helper text, and editing the country again clears the city and
 * that helper. City text goes to the view model's search, and a geocoded result is accepted only
 * if its country code matches the selected country's ISO code.
 */
package com.alvotec.modelnow.view.auth

import android.location.Address
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelPersonalInfoBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Country
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.ModelPersonalInfoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModelPersonalInfoFragment : BaseFragment() {

    private var _binding: FragmentModelPersonalInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only set
     * between them.
     */
    private val binding get() = _binding!!

    private val modelPersonalInfoViewModel: ModelPersonalInfoViewModel by viewModel()

    /**
     * Local copies of the view model's selections, taken in onViewCreated and reapplied by
     * setupLocation.
     */
    private var country: Country? = null
    private var city: Address? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModelPersonalInfoBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = this@ModelPersonalInfoFragment.viewLifecycleOwner
            viewmodel = modelPersonalInfoViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        country = modelPersonalInfoViewModel.selectedCountry.value
        city = modelPersonalInfoViewModel.selectedCityAddress.value
        initActionBar(binding.actionBar)
        modelPersonalInfoViewModel.getCountries()
        setupObservers()
        initUi(binding)
        // Restore the previously selected country and city shortly after the view is set up
        lifecycleScope.launch {
            // lifecycleScope follows the fragment rather than its view, so the view may be
            // destroyed during the delay; the _binding check skips the restore in that case.
            delay(500)
            if (_binding != null) setupLocation()
        }
    }

    private fun setupObservers() {
        modelPersonalInfoViewModel.apply {
            countriesList.observe(viewLifecycleOwner) { countries ->
                binding.etCountry.apply {
                    setAdapter(
                        ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_1,
                            countries
                        )
                    )
                    // Clears any old text without filtering and leaves no dropdown row
                    // highlighted, so a new country list never shows a stale choice.
                    setText(null, false)
                    listSelection = AdapterView.INVALID_POSITION
                }
            }
            selectedCountry.observe(viewLifecycleOwner) { country ->
                binding.apply {
                    ilCity.isEnabled = country != null
                    setupPhoneIl(this, country)
                }
            }
            searchedAddressGeoCoder.observe(viewLifecycleOwner) { cityAddress ->
                val isSameCountry = cityAddress != null && run {
                    cityAddress.isValidAddress() &&
                        modelPersonalInfoViewModel.selectedCountry.value?.iso == cityAddress.countryCode
                }
                if (isSameCountry)
                    modelPersonalInfoViewModel.selectedCityAddress.value = cityAddress
                else {
                    // A rejected address shows an error only while the user has typed something;
                    // an empty field just loses its error.
                    if (!binding.etCity.text.isNullOrEmpty())
                        binding.ilCity.error = getText(R.string.city_not_found_error)
                    else binding.ilCity.clearError()
                }
            }
            selectedCityAddress.observe(viewLifecycleOwner) { cityAddress ->
                if (cityAddress != null) {
                    binding.ilCity.clearError()
                    binding.etCity.replaceText(cityAddress.locality, true)
                }
            }
            onNextClicked.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let {
                    findNavController().navigate(
                        ModelPersonalInfoFragmentDirections
                            .actionModelPersonalInfoFragmentToModelAdditionalInfoFragment()
                    )
                }
            }
            progressBarState.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let {
                    binding.progressBar.progressBar.showIf(it == View.VISIBLE)
                }
            }
        }
    }

    private fun initUi(binding: FragmentModelPersonalInfoBinding) {
        initCountriesAutoCompleteView(binding)
        initCityAutoCompleteView(binding)
        initPhoneInputLayout(binding)
    }

    private fun setupLocation() {
        // With no saved country nothing is restored, and the saved city is never restored on its
        // own. Setting the country text fires the country watcher, which may reset the view
        // model's country fields and clear the city. That is why the country is selected again and
        // the city is refilled from the local copies afterwards.
        country?.let {
            binding.etCountry.setText(it.name, false)
            modelPersonalInfoViewModel.setSelectedCountry(it)
            binding.etCity.setText(city?.locality, false)
        }
    }

    private fun initCountriesAutoCompleteView(binding: FragmentModelPersonalInfoBinding) {
        binding.etCountry.apply {
            setOnItemClickListener { _, _, i, _ ->
                val item: Country? = adapter.getItem(i) as? Country
                modelPersonalInfoViewModel.setSelectedCountry(item)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Resets only when a country was already selected, so the first typing does
                    // not reset anything. Any later edit, including the restore in setupLocation,
                    // clears the city and the phone helper.
                    if (modelPersonalInfoViewModel.selectedCountry.isNotNull()) {
                        modelPersonalInfoViewModel.resetCountryRelatedFields()
                        binding.etCity.setText(null)
                        setupPhoneIl(binding, null)
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun initCityAutoCompleteView(binding: FragmentModelPersonalInfoBinding) {
        binding.apply {
            // Sets the starting state only; the selectedCountry observer updates it afterwards.
            ilCity.isEnabled = modelPersonalInfoViewModel.selectedCountry.isNotNull()
            // Each edit drops a previously chosen city, clears the error and starts a new search.
            // The result comes back through the searchedAddressGeoCoder observer.
            etCity.afterTextChangedBlock = { text: Editable? ->
                if (modelPersonalInfoViewModel.selectedCityAddress.isNotNull())
                    modelPersonalInfoViewModel.setSelectedCity(null)
                ilCity.clearError()
                modelPersonalInfoViewModel.processSearchInput(text.toString())
            }
        }
    }

    private fun initPhoneInputLayout(binding: FragmentModelPersonalInfoBinding) {
        // Formats the number as it is typed, following the device's current locale.
        binding.etPhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    private fun setupPhoneIl(
        binding: FragmentModelPersonalInfoBinding,
        country: Country?
    ) {
        if (country != null) {
            // Builds a sample mobile number for the country's ISO region and shows it in
            // international format as a hint. Any failure while formatting it, caught below,
            // leaves the hint empty.
            val exampleNumber = PhoneNumberUtil.getInstance()
                .getExampleNumberForType(country.iso, PhoneNumberUtil.PhoneNumberType.MOBILE)
            try {
                binding.ilPhoneNumber.apply {
                    helperText = PhoneNumberUtil.getInstance()
                        .format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                }
            } catch (e: Throwable) {
                binding.ilPhoneNumber.helperText = null
            }
        } else binding.ilPhoneNumber.helperText = null
    }

    fun initActionBar(binding: LayoutActionBarTitleBinding) {
        binding.ivBackButton.setOnClickDebounced { findNavController().navigateUp() }
        binding.tvTitle.setText(R.string.personal_information)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the fragment does not hold on to destroyed views.
        _binding = null
    }
}
