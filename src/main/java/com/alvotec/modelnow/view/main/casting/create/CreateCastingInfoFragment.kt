/*
 * Runs the info page of a casting-creation flow. It collects a location scope (worldwide, a
 * continent, or a country plus a city), a title and a description, and pushes every change into a
 * view model that is shared with the parent fragment. User input goes one way, into the
 * CreateCastingViewModel setters. LiveData observers bring the results back to fill fields, show
 * errors and enable the next button. onViewCreated wires the action bar, then the observers, then
 * the input listeners, and the next button's state is recomputed after each relevant change.
 */
package com.alvotec.modelnow.view.main.casting.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.IdRes
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentCreateCastingInfoBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.Continent
import com.alvotec.modelnow.utils.continents
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.utils.extentions.postDelayed
import com.alvotec.modelnow.utils.extentions.showHideWithAlpha
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.CreateCastingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateCastingInfoFragment : BaseFragment() {


    private var _binding: FragmentCreateCastingInfoBinding? = null

    /**
     * Scoped to the parent fragment, so every page nested under the same parent shares this
     * instance and its state; requireParentFragment throws if this fragment is not nested in
     * another fragment.
     */
    private val createCastingViewModel: CreateCastingViewModel by sharedViewModel(
        owner = { requireParentFragment() }
    )

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCreateCastingInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initActionBar(binding.actionBar)
        // Observers are registered before initUi, so the countries request made inside initUi
        // already has a listener for its result.
        setupObservers()
        initUi(binding)
    }




    private fun setupObservers() {
        //Country observer
        createCastingViewModel.countriesList.observe(viewLifecycleOwner) { countriesList ->
            binding.etCountry.setAdapter(ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                countriesList
            ))

            // Replacing the adapter also empties the country text without filtering (false) and
            // clears any highlighted row, so text from an earlier list does not linger.
            binding.etCountry.setText(null, false)
            binding.etCountry.setListSelection(-1)
        }

        createCastingViewModel.selectedWorldwide.observe(viewLifecycleOwner) {
            checkFabState(binding)
        }
        createCastingViewModel.selectedContinent.observe(viewLifecycleOwner) {
            checkFabState(binding)
        }
        createCastingViewModel.selectedCountry.observe(viewLifecycleOwner) { selectedCountry ->
            binding.ilCity.isEnabled = selectedCountry != null
            checkFabState(binding)
        }

        // A geocoder result is accepted only if it is valid and its countryCode equals the
        // selected country's iso; with country iso "DE" and a result coded "FR", it is rejected. A
        // rejected or null result shows the not-found error only when the city field has text, and
        // clears the error otherwise.
        createCastingViewModel.searchedAddressGeoCoder.observe(viewLifecycleOwner) { addressFromAutoSuggests ->
            addressFromAutoSuggests?.let { address ->
                if (address.isValidAddress() &&
                    createCastingViewModel.selectedCountry.value?.iso == address.countryCode
                ) {
                    // This makes selectedCityAddress emit, and the observer below then writes the
                    // locality into the city field.
                    createCastingViewModel.setSelectedCity(address)

                } else {
                    if (!binding.etCity.text.isNullOrEmpty()) {
                        binding.ilCity.error = getText(R.string.city_not_found_error)
                    } else {
                        binding.ilCity.clearError()
                    }
                }

            } ?: run {
                if (!binding.etCity.text.isNullOrEmpty()) {
                    binding.ilCity.error = getText(R.string.city_not_found_error)
                } else {
                    binding.ilCity.clearError()
                }
            }
        }

        // A null address is ignored here, so clearing the selected city leaves the typed text as
        // it is.
        createCastingViewModel.selectedCityAddress.observe(viewLifecycleOwner) { selectedCityAddress ->
            selectedCityAddress?.let { address ->
                binding.ilCity.clearError()
                address.locality.let { locality ->
                    binding.etCity.replaceText(
                        locality,
                        true
                    )
                }
            }
        }



        // Acts only when contentIfNotHandled returns content; a null return leaves the progress
        // bar as it is.
        createCastingViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { progressState ->
                binding.progressBar.progressBar.showIf(progressState == View.VISIBLE)
            }
        }
    }

    private fun initUi(binding: FragmentCreateCastingInfoBinding) {
        initContinentChipGroup(binding)
        initContinentAutoCompleteView(binding)
        initCountriesAutoCompleteView(binding)
        initCityAutoCompleteView(binding)
        initTitleInput(binding)
        initDescriptionInput(binding)
        initFab(binding)
    }

    /**
     * The click reports which page it came from, so the view model can tell which step to advance.
     */
    private fun initFab(binding: FragmentCreateCastingInfoBinding) {
        binding.fabNext.setOnClickDebounced {
            createCastingViewModel.onFabClicked(CreateCastingViewModel.CreateCastingPages.INFO)
        }
        // Sets the button state once at start-up, before any text or selection change has called
        // checkFabState.
        checkFabState(binding)
    }

    private fun initContinentChipGroup(binding: FragmentCreateCastingInfoBinding) {
        binding.cgContinent
            .setOnCheckedStateChangeListener { _, chipsIds ->
                val chipId = chipsIds.first()
                handleContinentChipGroupSelection(chipId)
            }
    }

    /**
     * Each branch shows the input group for its scope, updates the scope in the view model and
     * drops the state of the other scopes. Text clearing waits 400 ms so that it happens after the
     * fade-out has hidden the field.
     */
    private fun handleContinentChipGroupSelection(@IdRes chipId: Int) {
        when (chipId) {
            R.id.chipCountry -> {
                binding.groupCountry.showHideWithAlpha(true)
                binding.groupContinent.showHideWithAlpha(false)

                createCastingViewModel.setSelectedWorldwide(false)
                // The continent is reset in the view model immediately, while its visible text is
                // cleared only after the delay.
                createCastingViewModel.setSelectedContinent(null)
                //Clear continent text field after it will be hidden in appropriate time
                postDelayed(400) {
                    clearContinentText()
                }
            }

            R.id.chipContinent -> {
                binding.groupCountry.showHideWithAlpha(false)
                binding.groupContinent.showHideWithAlpha(true)

                createCastingViewModel.setSelectedWorldwide(false)
                //Clear countryRelated fields
                createCastingViewModel.resetCountryRelatedFields()
                //clear text in city EditText
                binding.etCity.setText(null)
                //Clear country text field after it will be hidden
                //in appropriate time
                postDelayed(400) {
                    clearCountryText()
                }
            }

            R.id.chipWorldwide -> {
                binding.groupCountry.showHideWithAlpha(false)
                binding.groupContinent.showHideWithAlpha(false)

                // Worldwide is the only branch that sets this flag to true and clears both the
                // continent and the country-related state.
                createCastingViewModel.setSelectedWorldwide(true)
                createCastingViewModel.setSelectedContinent(null)

                //Clear countryRelated fields
                createCastingViewModel.resetCountryRelatedFields()
                //clear text in city EditText
                binding.etCity.setText(null)


                //Clear country & continent text field after it will be hidden
                //in appropriate time
                postDelayed(400) {
                    clearCountryText()
                    clearContinentText()
                }
            }
        }
    }


    /**
     * The false argument replaces the text without triggering filtering, so no dropdown opens; -1
     * removes any list highlight.
     */
    private fun clearCountryText() {
        binding.etCountry.setText(null, false)
        binding.etCountry.setListSelection(-1)
    }

    private fun clearContinentText() {
        binding.etContinent.setText(null, false)
        binding.etContinent.setListSelection(-1)
    }

    private fun initCountriesAutoCompleteView(binding: FragmentCreateCastingInfoBinding) {
        binding.etCountry.apply {
            // The clicked item is cast to Country; an item of any other type is passed on as null,
            // which clears the selection.
            onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    createCastingViewModel.setSelectedCountry(
                        adapter
                            .getItem(position) as? FiltersAndConfigsPO.ModelFilters.Country
                    )
                }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit made while a country is selected drops that country and its
                    // dependent city. Picking an item replaces the text before the click listener
                    // runs, so the old country is reset first and the new one is set right after.
                    if (createCastingViewModel.selectedCountry.isNotNull()) {
                        //Clear countryRelated fields if country selection is changed
                        createCastingViewModel.resetCountryRelatedFields()
                        //clear text in city EditText
                        binding.etCity.setText(null)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

            })
        }
        // Requested last, after the listeners are attached; the list arrives through the
        // countriesList observer.
        createCastingViewModel.getCountries()
    }

    private fun initContinentAutoCompleteView(binding: FragmentCreateCastingInfoBinding) {
        binding.etContinent.apply {
            setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    continents
                )
            )

            // Starts empty, with no filter popup and no highlighted row.
            setText(null, false)
            setListSelection(-1)


            // Same cast-or-null rule as for countries, here for Continent items.
            onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    createCastingViewModel.setSelectedContinent(
                        adapter
                            .getItem(position) as? Continent
                    )
                }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing over a chosen continent clears it, so a continent counts only when it
                    // is picked from the list.
                    if (createCastingViewModel.selectedContinent.isNotNull()) {
                        //Clear selected continent
                        createCastingViewModel.setSelectedContinent(null)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}

            })
        }
    }

    private fun initCityAutoCompleteView(binding: FragmentCreateCastingInfoBinding) {
        // Sets the initial enabled state straight from the current selection instead of waiting
        // for the observer.
        binding.ilCity.isEnabled = createCastingViewModel.selectedCountry.isNotNull()
        // Every city edit drops any confirmed city and its error, then sends the raw text to
        // processSearchInput; the lookup result comes back through searchedAddressGeoCoder.
        binding.etCity.afterTextChangedBlock = { text ->
            if (createCastingViewModel.selectedCityAddress.isNotNull()) {
                createCastingViewModel.setSelectedCity(null)
            }

            //Clear input field error
            binding.ilCity.clearError()

            createCastingViewModel.processSearchInput(text.toString())
        }
    }

    private fun initTitleInput(binding: FragmentCreateCastingInfoBinding) {
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable gives a null title; the button state is rechecked after every
                // edit.
                createCastingViewModel.setTitle(s?.toString())
                checkFabState(binding)
            }

        })
    }

    private fun initDescriptionInput(binding: FragmentCreateCastingInfoBinding) {
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the title input: stores the text, or null, and rechecks the button.
                createCastingViewModel.setDescription(s?.toString())
                checkFabState(binding)
            }

        })
    }


    private fun checkFabState(binding: FragmentCreateCastingInfoBinding) {
        // The rule for which fields are required lives only in the view model; this method just
        // mirrors its answer.
        binding.fabNext.isEnabled = createCastingViewModel.areInfoRequiredFieldsFilled()
    }

    fun initActionBar(
        binding: LayoutActionBarTitleBinding,
    ) {
        binding.ivBackButton.setOnClickDebounced {
            // Back sends a one-shot event tagged with the INFO page, so the listener can tell
            // which page asked to go back.
            createCastingViewModel.onBackClicked
                .value = CreateCastingViewModel.CreateCastingPages.INFO.asEvent()
        }
        binding.tvTitle
            .text = getString(R.string.create_your_casting)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is destroyed; the binding getter throws from here
        // on.
        _binding = null
    }

}
