/*
 * Drives a casting filter screen with three expandable sections: a country and city location, a
 * gender toggle group, and payment-type chips. The screen shares a CastingsFilterAndSortViewModel
 * scoped to castings_nav_graph, so selections outlive this view. onViewCreated wires the action
 * bar, then initUi attaches listeners and asks the view model to load countries, genders and
 * payment types, then setupObservers renders the results. Observers restore earlier choices from
 * castingFiltersPO and show a summary of each choice in its section title. A search event
 * navigates back up, and a reset event runs initUi again.
 */
package com.alvotec.modelnow.view.main.casting.feed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentCastingsFeedFilterBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.BaseObject
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.CastingFilters
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO.ModelFilters.Country
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.utils.extentions.isNotNull
import com.alvotec.modelnow.utils.extentions.isValidAddress
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFilterAndSortViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel

class CastingsFeedFilterFragment : BaseFragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView;
     * binding throws if read outside that window.
     */
    private var _binding: FragmentCastingsFeedFilterBinding? = null
    private val binding get() = _binding!!
    /**
     * Koin resolves this from the castings_nav_graph back stack entry, so every fragment in that
     * graph asking the same way gets one instance.
     */
    private val filterAndSortViewModel: CastingsFilterAndSortViewModel by koinNavGraphViewModel(R.id.castings_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCastingsFeedFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered after initUi has already requested data; LiveData still
        // delivers the latest value to an observer when it starts observing.
        initActionBar(binding.actionBar)
        initUi()
        setupObservers()
    }

    private fun setupObservers() {
        filterAndSortViewModel.apply {
        /**
         * Listen to [countriesList] list LiveData, this will make sure that preSelected [Country] will
         * be set, if any
         */
        countriesList.observe(viewLifecycleOwner) {
            // The adapter is rebuilt on every emission of the country list.
            binding.location.etCountry
                .setAdapter(
                    ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        it
                    )
                )
            // Clearing the field fires the country TextWatcher, which may reset country-related
            // fields and the city text before the saved filter is applied again below.
            binding.location.etCountry.apply {
                setText(null, false)
                setListSelection(-1)
            }
            // Restores country and city from the stored filter object, so a reload of countries
            // keeps an earlier choice.
            setupLocation(
                selectedCountry = castingFiltersPO.selectedCountry,
                selectedCity = castingFiltersPO.selectedCity
            )
        }

        // The city input is enabled only while a country is chosen; a null country empties the
        // summary and deselects the title.
        selectedCountry.observe(viewLifecycleOwner) { country ->
            binding.location.apply {
                ilCity.isEnabled = country != null
                val preSelectedLocationText = country?.let {
                    getString(R.string.filter_text, it.name)
                } ?: ""
                tvLocation.text = preSelectedLocationText
                tvLocationTitle.isSelected = preSelectedLocationText.isNotEmpty()
            }

        }

        searchedAddressGeoCoder.observe(viewLifecycleOwner) { addressInfo ->
            addressInfo?.let { addressString ->
                // A geocoded address is kept only when it is valid and its country code equals the
                // selected country's iso. Otherwise the city error is shown, but only if the user
                // has typed something.
                if (addressString.isValidAddress() && selectedCountry.value?.iso == addressString.countryCode) {
                    // Selection is same as selected country
                    selectedCityAddress.value = addressString
                } else {
                    // City not found
                    binding.location.etCity.text.let {
                        if (!it.isNullOrEmpty()) {
                            binding.location.ilCity.error = getText(R.string.city_not_found_error)
                        } else {
                            binding.location.ilCity.clearError()
                        }
                    }

                }
            } ?: let {
                // A null geocoder result is handled like a city that was not found.
                binding.location.etCity.text.let {
                    if (!it.isNullOrEmpty()) {
                        binding.location.ilCity.error = getText(R.string.city_not_found_error)
                    } else {
                        binding.location.ilCity.clearError()
                    }
                }
            }

        }

        // A resolved city clears the error and writes its locality into the city field with
        // blockTextWatcher set. If afterTextChangedBlock ran for that write, it would clear
        // selectedCityAddress and search again for the same text.
        selectedCityAddress.observe(viewLifecycleOwner) {
            it?.let {
                binding.location.ilCity.clearError()
                binding.location.etCity.replaceText(it.locality, blockTextWatcher = true)
                it.locality?.let { locality ->
                    if (locality.isNotEmpty()) {
                        // The summary combines the current country field text and the locality,
                        // for example "Spain, Madrid" passed into filter_text.
                        binding.location.tvLocation.text =
                            getString(
                                R.string.filter_text,
                                "${binding.location.etCountry.text}, ${it.locality}"
                            )
                        binding.location.tvLocationTitle.isSelected =
                            binding.location.tvLocation.text.isNotEmpty()
                    }
                }
            }
        }

        selectedGender.observe(viewLifecycleOwner) {
            val preSelectedGender = it?.let {
                getString(R.string.filter_text, it.value)
            } ?: ""
            binding.gender.tvGender.text = preSelectedGender
            binding.gender.tvGenderTitle.isSelected = preSelectedGender.isNotEmpty()
        }

        // Null or empty selections give an empty summary. Otherwise joinToString uses its default
        // ", " separator, so [Paid, TFP] becomes "Paid, TFP" inside filter_text.
        selectedPaymentTypes.observe(viewLifecycleOwner) {
            val preSelectedPaymentTypes = if (it.isNullOrEmpty()) {
                ""
            } else {
                getString(R.string.filter_text, it.joinToString())
            }
            binding.paymentTypes.tvPayment.text = preSelectedPaymentTypes
            binding.paymentTypes.tvPaymentTitle.isSelected = preSelectedPaymentTypes.isNotEmpty()
        }

        // Each emission rebuilds every payment chip and pre-checks those saved in
        // castingFiltersPO.
        paymentTypesList.observe(viewLifecycleOwner) {
            it?.let {
                initChipGroup(
                    chipGroup = binding.paymentTypes.cgPaymentTypes,
                    chipItems = it,
                    preSelectedChips = castingFiltersPO.selectedPaymentTypes?.toList()
                        ?: emptyList()
                )
            }
        }

        // contentIfNotHandled yields the content once, so a replayed event after the view is
        // recreated does not navigate a second time.
        onSearchClicked.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                findNavController().navigateUp()
            }
        }

        // A reset rebuilds the sections and requests their data again.
        onResetViewsClicked.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                initUi()
            }
        }

        // error message
        errorMessageLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                handleError(it)
            }
        }

        // The bar is shown only when the event carries View.VISIBLE; any other value gives showIf
        // false.
        progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }
        }
    }

    /**
     * Does nothing without a country, and a city is restored only together with its country.
     */
    private fun setupLocation(
        selectedCountry: Country?,
        selectedCity: String?
    ) {
        selectedCountry?.let {
            binding.location.etCountry.setText(it.name, false)
            // Running after setText lets the selection stick even if the country TextWatcher reset
            // fields during that setText.
            filterAndSortViewModel.setSelectedCountry(it)
            selectedCity?.let {
                binding.location.etCity.setText(it, false)
            }
        }
    }

    /**
     *  Initialize Different Views on view create or view reset
     */
    private fun initUi() {
        // Called from onViewCreated and again on every reset event.
        initExpandableLayouts()
        initCountriesAutoCompleteView()
        initCityAutoCompleteView()
        initLocation()
        initGenderView()
        initPaymentTypesView()
        binding.fabSearch.setOnClickDebounced {
            filterAndSortViewModel.onSearchClicked()
        }
    }

    /**
     * Initialize and apply SetOnClick listeners to show and hide Expandable views.
     */
    private fun initExpandableLayouts() {
        // Each section links its arrow view and root container to its expandable container, and
        // its header toggles the section with animation.
        binding.apply {
            gender.apply {
                genderExpandableContainer.view = arrow
                genderExpandableContainer.setRootViewToApplyTransition(
                    rootContainer
                )
                parentView.setOnClickDebounced {
                    genderExpandableContainer.toggle(shouldAnimate = true)
                }
            }

            location.apply {
                locationExpandableContainer.view = arrow
                locationExpandableContainer.setRootViewToApplyTransition(
                    rootContainer
                )
                parentView.setOnClickDebounced {
                    locationExpandableContainer.toggle(shouldAnimate = true)
                }
            }

            paymentTypes.apply {
                paymentTypesExpandableContainer.view = arrow
                paymentTypesExpandableContainer.setRootViewToApplyTransition(
                    rootContainer
                )
                parentView.setOnClickDebounced {
                    paymentTypesExpandableContainer.toggle(true)
                }
            }

        }
    }

    private fun initGenderView() {
        with(binding.gender) {
            // Only check events are handled; the checked button's visible text is sent as the
            // gender, and unchecking is ignored.
            tgGender.addOnButtonCheckedListener { group, checkedId, isChecked ->
                if (isChecked) {
                    filterAndSortViewModel.selectGender(
                        group.findViewById<MaterialButton>(
                            checkedId
                        ).text.toString()
                    )
                }
            }
        }

        filterAndSortViewModel.gendersList.observe(viewLifecycleOwner) { it ->
            it?.let {
                // The first child is skipped; the following buttons take the genders in order
                binding.gender.tgGender.children.forEachIndexed { index, view ->
                    if (index != 0) {
                        (view as? MaterialButton)?.let { materialButton ->
                            materialButton.text = it[index - 1].value
                        }
                    }
                }
                // A saved gender is matched by button text and checked. With no saved gender, the
                // first child is checked and "unknown" is sent. A saved gender that matches no
                // button leaves the group unchanged.
                filterAndSortViewModel.castingFiltersPO.selectedGender?.let {
                    binding.gender.tgGender.children.firstOrNull { it1 ->
                        (it1 as MaterialButton).text == it.value
                    }?.let { view ->
                        binding.gender.tgGender.check(view.id)
                        filterAndSortViewModel.selectGender(it.value)
                    }
                } ?: let {
                    binding.gender.tgGender.check(binding.gender.tgGender.getChildAt(0).id)
                    filterAndSortViewModel.selectGender("unknown")
                }
            }
        }
        // Requests the genders after the observer above is in place.
        filterAndSortViewModel.getGenders()
    }

    private fun initCountriesAutoCompleteView() {
        binding.location.etCountry.apply {
            // A picked item becomes the selected country; an item that is not a Country yields
            // null.
            setOnItemClickListener { _, _, position, _ ->
                filterAndSortViewModel.setSelectedCountry(
                    adapter.getItem(position) as? Country
                )
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                // Any edit to the country text while a country is selected clears country-related
                // fields and the city text, so the user must pick a country from the list again.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (filterAndSortViewModel.selectedCountry.isNotNull()) {
                        filterAndSortViewModel.resetCountryRelatedFields()
                        binding.location.etCity.setText(null)
                    }
                }

                override fun afterTextChanged(p0: Editable?) = Unit
            })
        }

        with(filterAndSortViewModel) {
            getCountries()
        }
    }

    private fun initCityAutoCompleteView() {
        binding.location.ilCity.apply {
            // Sets the initial enabled state; later changes come from the selectedCountry
            // observer.
            isEnabled = filterAndSortViewModel.selectedCountry.isNotNull()
        }
        initLocation()
    }

    /**
     * Listen for Address searches and handle results, if any
     */
    private fun initLocation() {

        // Each city edit drops any resolved city, clears the error, and hands the text to
        // processSearchInput; the answer arrives through searchedAddressGeoCoder.
        binding.location.etCity.afterTextChangedBlock = { editable ->
            if (filterAndSortViewModel.selectedCityAddress.isNotNull()) {
                filterAndSortViewModel.setSelectedCity(null)
            }
            binding.location.ilCity.clearError()
            filterAndSortViewModel.processSearchInput(editable.toString())
        }
    }

    /**
     * Only requests payment types; the chips are built in the paymentTypesList observer.
     */
    private fun initPaymentTypesView() {
        binding.paymentTypes.apply {
            cgPaymentTypes.let {

            }
        }

        with(filterAndSortViewModel) {
            getPaymentTypes()
        }
    }

    /**
     * Inflated without a parent. The text is the item's display value and the tag is its key.
     */
    private fun createChip(text: String, tag: String, isChecked: Boolean): Chip {
        val chip = LayoutInflater.from(context).inflate(R.layout.layout_chip, null) as Chip
        chip.apply {
            this.text = text
            setChecked(isChecked)
            this.tag = tag
        }
        return chip
    }

    /**
     * Turns a chip's checked state into add or remove on the view model. Items other than
     * PaymentType are ignored.
     */
    private fun handleChipCheckedState(
        fragment: CastingsFeedFilterFragment,
        chipItem: BaseObject<*>,
        chip: Chip
    ) {
        when (chipItem) {
            is CastingFilters.PaymentType -> {
                if (chip.isChecked)
                    fragment.filterAndSortViewModel.addPaymentTypes(chipItem)
                else
                    fragment.filterAndSortViewModel.removePaymentTypes(chipItem)
            }
            else -> {}
        }
    }

    private fun initChipGroup(
        chipGroup: ChipGroup,
        chipItems: List<BaseObject<*>>,
        preSelectedChips: List<BaseObject<*>?>
    ) {
        // The view model selection is cleared before rebuilding. Each chip then reports its first
        // state, so the selection ends up holding exactly the saved items still in the list. For
        // example, items Paid (key p) and TFP (key t) with t saved give only TFP checked,
        // addPaymentTypes(TFP) and removePaymentTypes(Paid).
        filterAndSortViewModel.clearPaymentTypesSelections()
        chipGroup.removeAllViews()
        chipItems.forEach { it ->
            val chipTag = it.value.toString()
            it.let {
                val chip = createChip(chipTag, it.key, preSelectedChips.firstOrNull { oldChip ->
                    oldChip?.key == it.key
                } != null)
                // Chip is a CompoundButton, so a click toggles isChecked before this listener runs
                // and the new state is read.
                chip.setOnClickListener { _ ->
                    handleChipCheckedState(this, it, chip)
                }
                handleChipCheckedState(this, it, chip)
                chipGroup.addView(chip)
            }
        }
    }

    /**
     * Back navigates up. Reset asks the view model to reset, and the views are rebuilt when
     * onResetViewsClicked fires.
     */
    fun initActionBar(binding: LayoutActionBarTitleBinding) {
        binding.ivBackButton.setOnClickDebounced {
            findNavController().navigateUp()
        }
        binding.tvTitle.text = getString(R.string.filterAndSort)
        binding.btnAction.apply {
            show()
            text = getString(R.string.reset_filter)
            setOnClickDebounced {
                filterAndSortViewModel.resetFilter()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }
}
