/*
 * Binds a model-feed filter screen to ModelFilterAndSortViewModel, with a gender toggle group,
 * country and city fields, age and height range sliders, and ethnicity, hair colour and discipline
 * chip groups. onViewCreated sets up the action bar, initialises the view model and registers
 * observers; the controls themselves are built by initUi only once configExists emits true,
 * because they are filled from the view model's lists. User input goes into the view model through
 * listeners, and the observed selections come back to check the matching controls and rewrite each
 * section's summary text. The view binding exists only between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelsFeedFilterBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.utils.extentions.currentDestinationViewModel
import com.alvotec.modelnow.utils.extentions.observeWithLifecycle
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.FilterLocation
import com.alvotec.modelnow.viewModel.viewModels.main.ModelFilterAndSortViewModel
import org.apache.commons.text.StringEscapeUtils

class ModelsFeedFilterFragment : BaseFragment() {

    /**
     * Every control reads its options and initial selection from this view model and writes the
     * user's choices back to it.
     */
    private val filterAndSortViewModel: ModelFilterAndSortViewModel by currentDestinationViewModel()

    private var _binding: FragmentModelsFeedFilterBinding? = null
    /**
     * The non-null getter throws if it is used before onCreateView or after onDestroyView has
     * cleared the backing field, so it may only be used while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root view and the fragment
        // manager attaches it.
        _binding = FragmentModelsFeedFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        // The view model is initialised before the observers are registered, and no control is
        // built yet; building waits for configExists.
        filterAndSortViewModel.initViewModel()
        setupObservers()
    }

    private fun setupObservers() = with(filterAndSortViewModel) {
        // Each true emission runs initUi again, which rebuilds the chip groups and resets the
        // other controls from the view model's current values.
        configExists.observeWithLifecycle(viewLifecycleOwner) { exists ->
            if (exists) initUi()
        }

        locationState.observeWithLifecycle(viewLifecycleOwner) { location ->
            // Only reselect the country when the shown text differs, to avoid resetting the field
            if (!binding.location.etCountry.text.contentEquals(location.country?.name)) {
                // An empty name clears the field without filtering; a non-empty name goes through
                // the delayed completion in selectItem.
                binding.location.etCountry.selectItem(location.country?.name ?: "")
            }

            binding.location.etCity.replaceText(location.city, true)

            // The error is shown only while the state asks for it and cleared otherwise; the city
            // field's text watcher also clears it on every edit.
            if (location.showCityError) {
                binding.location.ilCity.setError(getText(R.string.city_not_found_error))
            } else {
                binding.location.ilCity.clearError()
            }
        }

        // The check is moved only when a button's label equals the gender value; with a null
        // gender no label matches and the current check is kept, while the summary below is still
        // updated.
        selectedGender.observeWithLifecycle(viewLifecycleOwner) { gender ->
            binding.gender.tgGender.children
                .firstOrNull { (it as? MaterialButton)?.text == gender?.value }
                ?.let { binding.gender.tgGender.check(it.id) }
            updateGenderFilter(gender)
        }

        // Null means no age restriction, so both thumbs go back to the ends of the slider and the
        // summary is cleared.
        selectedAges.observeWithLifecycle(viewLifecycleOwner) { ages ->
            if (ages == null) with(binding.age.sliderAge) {
                values = listOf(valueFrom, valueTo)
            }
            updateAgeFilter(ages)
        }

        selectedHeights.observeWithLifecycle(viewLifecycleOwner) { heights ->
            if (heights == null) with(binding.height.sliderHeight) {
                values = listOf(valueFrom, valueTo)
            }
            updateHeightFilter(heights)
        }

        // Chip tags hold item keys (see createChip), so each chip is checked exactly when the
        // selected set contains an item with that key; setting isChecked in code does not run the
        // chip's click listener, so this does not write back to the view model.
        selectedEthnicities.observeWithLifecycle(viewLifecycleOwner) { selected ->
            binding.ethnicity.cgEthnicity.children.forEach { chip ->
                (chip as Chip).isChecked = selected.any { it.key == chip.tag }
            }
            updateEthnicityFilter(selected)
        }

        selectedHairColors.observeWithLifecycle(viewLifecycleOwner) { selected ->
            binding.hair.cgHairColor.children.forEach { chip ->
                (chip as Chip).isChecked = selected.any { it.key == chip.tag }
            }
            updateHairFilter(selected)
        }

        selectedDisciplines.observeWithLifecycle(viewLifecycleOwner) { selected ->
            binding.discipline.cgDiscipline.children.forEach { chip ->
                (chip as Chip).isChecked = selected.any { it.key == chip.tag }
            }
            updateDisciplineFilter(selected)
        }

        // Navigation happens only when contentIfNotHandled yields a value.
        onSearchClicked.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.run {
                findNavController().navigateUp()
            }
        }

        onResetViewsClicked.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.run {
                // The controls are rebuilt from the reset state before leaving, so the screen
                // shows cleared choices the next time it is reached.
                initUi()
                findNavController().navigateUp()
            }
        }

        errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { this@ModelsFeedFilterFragment.handleError(it) }
        }


        // Only View.VISIBLE shows the spinner; any other state value hides it.
        progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { state ->
                binding.progressBar.progressBar.showIf(state == View.VISIBLE)
            }
        }
    }

    /**
     * The summary is empty when no gender is chosen, and the title's selected state follows
     * whether the summary has text; for example, a gender whose value is "Female" is formatted
     * into filter_text.
     */
    private fun updateGenderFilter(gender: FiltersAndConfigsPO.ModelFilters.Gender?) {
        val text = if (gender == null) ""
        else getString(R.string.filter_text, gender.value)
        binding.gender.tvGender.text = text
        binding.gender.tvGenderTitle.isSelected = text.isNotEmpty()
    }

    /**
     * Both bounds go through toInt() before formatting, so whole-number text fills both slots of
     * filter_from_to.
     */
    private fun updateAgeFilter(range: Pair<FiltersAndConfigsPO.ModelFilters.Age, FiltersAndConfigsPO.ModelFilters.Age>?) {
        val text = if (range == null) ""
        else getString(
            R.string.filter_from_to,
            range.first.value.toInt().toString(),
            range.second.value.toInt().toString(),
        )
        binding.age.tvAge.text = text
        binding.age.tvAgeTitle.isSelected = text.isNotEmpty()
    }

    /**
     * Height values are HTML-unescaped before display, so an entity such as &amp; inside a value
     * is shown as &.
     */
    private fun updateHeightFilter(range: Pair<FiltersAndConfigsPO.ModelFilters.Height, FiltersAndConfigsPO.ModelFilters.Height>?) {
        val text = if (range == null) ""
        else getString(
            R.string.filter_from_to,
            StringEscapeUtils.unescapeHtml4(range.first.value),
            StringEscapeUtils.unescapeHtml4(range.second.value)
        )
        binding.height.tvHeight.text = text
        binding.height.tvHeightTitle.isSelected = text.isNotEmpty()
    }

    /**
     * joinToString lists the items in the set's insertion order, separated by ", ", using each
     * item's toString().
     */
    private fun updateEthnicityFilter(ethnicityFiltered: LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Ethnicity>) {
        // An empty set yields an empty string, so the title is left unselected.
        val filterString = if (ethnicityFiltered.isEmpty()) ""
        else getString(R.string.filter_text, ethnicityFiltered.joinToString())

        binding.ethnicity.tvEthnicity.text = filterString
        binding.ethnicity.tvEthnicityTitle.isSelected = filterString.isNotEmpty()
    }

    private fun updateHairFilter(hairColorFiltered: LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Hair>) {
        val filterString = if (hairColorFiltered.isEmpty()) ""
        else getString(R.string.filter_text, hairColorFiltered.joinToString())

        binding.hair.tvHairColor.text = filterString
        binding.hair.tvHairColorTitle.isSelected = filterString.isNotEmpty()
    }

    private fun updateDisciplineFilter(it: LinkedHashSet<FiltersAndConfigsPO.ModelFilters.Discipline>) {
        val filterString = if (it.isEmpty()) ""
        else getString(R.string.filter_text, it.joinToString())

        binding.discipline.tvDiscipline.text = filterString
        binding.discipline.tvDisciplineTitle.isSelected = filterString.isNotEmpty()
    }

    /**
     * The three chip-group initialisers clear and then reapply their view-model selections, so
     * they rely on the snapshots taken in their own arguments.
     */
    private fun initUi() {
        initExpandableLayouts()
        initGenderView()
        initCountriesAutoCompleteView()
        initCityAutoCompleteView()
        initAgeSlider()
        initHeightSlider()
        initEthnicityView()
        initDisciplineView()
        initHairColorView()

        // The search button only asks the view model to search; leaving the screen happens through
        // the onSearchClicked observer.
        binding.fabSearch.setOnClickDebounced {
            filterAndSortViewModel.onSearchClicked()
        }
    }

    /**
     * Each section gets the same wiring: its arrow view is handed to the expandable container,
     * transitions run on rootContainer so sibling sections move with it, and a debounced tap on
     * the header toggles the section.
     */
    private fun initExpandableLayouts() {
        with(binding.gender) {
            genderExpandableContainer.view = arrow
            genderExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced { genderExpandableContainer.toggle(true) }
        }

        with(binding.age) {
            ageExpandableContainer.view = arrow
            ageExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced { ageExpandableContainer.toggle(true) }
        }

        with(binding.ethnicity) {
            ethnicityExpandableContainer.view = arrow
            ethnicityExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced { ethnicityExpandableContainer.toggle(true) }
        }

        with(binding.discipline) {
            disciplineExpandableContainer.view = arrow
            disciplineExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced { disciplineExpandableContainer.toggle(true) }
        }

        with(binding.height) {
            heightExpandableContainer.view = arrow
            heightExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced { heightExpandableContainer.toggle(true) }
        }

        with(binding.hair) {
            hairColorExpandableContainer.view = arrow
            hairColorExpandableContainer.setRootViewToApplyTransition(binding.rootContainer)
            parentView.setOnClickDebounced { hairColorExpandableContainer.toggle(true) }
        }
    }

    /**
     * The checked listener is registered before any preselection, so the check calls below also
     * send that button's label to selectGender.
     */
    private fun initGenderView() = with(binding.gender) {
        // Select the gender of the checked button
        tgGender.addOnButtonCheckedListener { toggleButton, checkedId, isChecked ->
            if (isChecked) {
                val button = tgGender.findViewById<MaterialButton>(checkedId)
                val gender = button.text.toString()
                filterAndSortViewModel.selectGender(gender)
            }
        }

        // Populate genders in UI; the first button keeps its own label
        tgGender.children.forEachIndexed { index, view ->
            if (index == 0) return@forEachIndexed
            (view as? MaterialButton)?.let { mbToggle ->
                val gender = filterAndSortViewModel.genders[index - 1]
                mbToggle.text = gender.value
            }
        }

        // Check preselected gender
        filterAndSortViewModel.selectedGender.value?.let { selectedGender ->
            val genderToPreselect =
                tgGender.children.firstOrNull { (it as MaterialButton).text == selectedGender.value }
            // If the stored gender matches no label, nothing is checked and the selection is left
            // as it was.
            if (genderToPreselect != null) {
                val id = genderToPreselect.id
                tgGender.check(id)
                filterAndSortViewModel.selectGender(selectedGender.value)
            }
        } ?: let {
            // With no stored gender the first button is checked, and "unknown" is then sent
            // explicitly, replacing the label that the check listener has just sent.
            tgGender.check(tgGender.getChildAt(0).id)
            filterAndSortViewModel.selectGender("unknown")
        }

    }

    private fun initCountriesAutoCompleteView() = with(binding.location) {
        etCountry.setOnItemClickListener { av, v, position, id ->
            v?.let {
                // A row that is not a Country gives a null country; only the country is passed to
                // FilterLocation, and the resulting state reaches the city field through the
                // locationState observer.
                val country =
                    etCountry.adapter.getItem(position) as? FiltersAndConfigsPO.ModelFilters.Country

                val location = FilterLocation(country = country)
                filterAndSortViewModel.updateLocation(location)
            }
        }
        // The adapter shows each country through its toString().
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            filterAndSortViewModel.countries
        )
        etCountry.setAdapter(adapter)
        // Passing false clears the text without starting filtering, so no dropdown opens, and a
        // list selection of -1 leaves no row highlighted.
        etCountry.setText(null, false)
        etCountry.listSelection = -1
    }

    private fun initCityAutoCompleteView() = with(binding.location) {
        // The end icon opens a map screen to pick the city instead of typing it.
        ilCity.setEndIconOnClickListener {
            findNavController().navigate(ModelsFeedFilterFragmentDirections.actionModelsFeedFilterFragmentToFilterMapFragment())
        }

        // Each edit clears the error first, so a stale error never stays over new text while the
        // view model handles the search.
        etCity.afterTextChangedBlock = {
            ilCity.clearError()
            filterAndSortViewModel.processSearchInput(it.toString())
        }
    }

    private fun initAgeSlider() = with(binding.age) {
        // The thumbs hold indices into ages, not ages themselves; with 50 ages the range is 0 to
        // 49, thumbs at 0 and 49 send null (no filter), and thumbs at 5 and 49 send the pair 5f to
        // 49f.
        sliderAge.addOnChangeListener { _, _, _ ->
            if (sliderAge.values[0] == sliderAge.valueFrom && sliderAge.values[1] == sliderAge.valueTo)
                filterAndSortViewModel.setSelectedAge(null)
            else
                filterAndSortViewModel.setSelectedAge(
                    sliderAge.values[0] to sliderAge.values[1]
                )
        }

        // The bounds are set before the values so that the stored indices fall inside the range.
        sliderAge.valueFrom = 0f
        sliderAge.valueTo = (filterAndSortViewModel.ages.size - 1).toFloat()

        val selectedAges: Pair<FiltersAndConfigsPO.ModelFilters.Age, FiltersAndConfigsPO.ModelFilters.Age>? =
            filterAndSortViewModel.selectedAges.value
        if (selectedAges == null) {
            sliderAge.values = listOf(sliderAge.valueFrom, sliderAge.valueTo)
        } else {
            // Stored ages are mapped back to their indices so the thumbs sit on the previously
            // chosen bounds.
            sliderAge.values = listOf(
                filterAndSortViewModel.findAgeIndex(selectedAges.first).toFloat(),
                filterAndSortViewModel.findAgeIndex(selectedAges.second).toFloat()
            )
        }
    }

    private fun initHeightSlider() = with(binding.height) {
        // This works like the age slider, using indices into heights, where the full range means
        // null.
        sliderHeight.addOnChangeListener { _, _, _ ->
            if (sliderHeight.values[0] == sliderHeight.valueFrom && sliderHeight.values[1] == sliderHeight.valueTo)
                filterAndSortViewModel.setSelectedHeight(null)
            else
                filterAndSortViewModel.setSelectedHeight(
                    sliderHeight.values[0] to sliderHeight.values[1]
                )
        }

        sliderHeight.valueFrom = 0f
        sliderHeight.valueTo = (filterAndSortViewModel.heights.size - 1).toFloat()

        val selectedHeights: Pair<FiltersAndConfigsPO.ModelFilters.Height, FiltersAndConfigsPO.ModelFilters.Height>? =
            filterAndSortViewModel.selectedHeights.value
        if (selectedHeights == null) {
            sliderHeight.values = listOf(sliderHeight.valueFrom, sliderHeight.valueTo)
        } else {
            sliderHeight.values = listOf(
                filterAndSortViewModel.findHeightIndex(selectedHeights.first).toFloat(),
                filterAndSortViewModel.findHeightIndex(selectedHeights.second).toFloat()
            )
        }

    }

    /**
     * The selection argument is copied with toList() before initChipGroup runs, so clearing the
     * view-model selections inside it does not empty the preselected list.
     */
    private fun initEthnicityView() = with(binding.ethnicity) {
        initChipGroup(
            cgEthnicity,
            filterAndSortViewModel.ethnicities.toList(),
            filterAndSortViewModel.selectedEthnicities.value.toList()
        )
    }

    private fun initDisciplineView() = with(binding.discipline) {
        initChipGroup(
            cgDiscipline,
            filterAndSortViewModel.disciplines,
            filterAndSortViewModel.selectedDisciplines.value.toList(),
        )
    }

    private fun initHairColorView() = with(binding.hair) {
        initChipGroup(
            cgHairColor,
            filterAndSortViewModel.hairColors,
            filterAndSortViewModel.selectedHairColors.value.toList(),
        )
    }

    /**
     * The chip is inflated without a parent and added to its group later; its tag holds the item
     * key that the observers and the preselection match on.
     */
    private fun createChip(
        text: String,
        id: String,
        isChecked: Boolean,
    ): Chip {
        return (LayoutInflater.from(context)
            .inflate(R.layout.layout_chip, null) as Chip).apply {
            this.text = text
            this.isChecked = isChecked
            tag = id
        }
    }

    /**
     * The subtype of the item picks which add or remove call runs; items of any other type are
     * ignored.
     */
    private fun handleChipCheckedState(
        fragment: ModelsFeedFilterFragment,
        item: FiltersAndConfigsPO.BaseObject<out Any>,
        chip: Chip
    ) {
        when (item) {
            is FiltersAndConfigsPO.ModelFilters.Discipline -> {
                if (chip.isChecked)
                    fragment.filterAndSortViewModel.setDisciplines(item)
                else
                    fragment.filterAndSortViewModel.removeDisciplines(item)
            }

            is FiltersAndConfigsPO.ModelFilters.Ethnicity -> {
                if (chip.isChecked)
                    fragment.filterAndSortViewModel.addEthnicity(item)
                else
                    fragment.filterAndSortViewModel.removeEthnicity(item)
            }

            is FiltersAndConfigsPO.ModelFilters.Hair -> {
                if (chip.isChecked)
                    fragment.filterAndSortViewModel.setHairColor(item)
                else
                    fragment.filterAndSortViewModel.removeHairColor(item)
            }
        }
    }

    private fun initChipGroup(
        chipGroup: ChipGroup,
        list: List<FiltersAndConfigsPO.BaseObject<out Any>>,
        preSelectedChips: List<FiltersAndConfigsPO.BaseObject<out Any>?>,

        ) {
        // The first element's type picks which selection set is cleared; an empty list clears
        // nothing and creates no chips.
        when (list.firstOrNull()) {
            is FiltersAndConfigsPO.ModelFilters.Discipline -> {
                filterAndSortViewModel.clearDisciplinesSelections()
            }

            is FiltersAndConfigsPO.ModelFilters.Ethnicity -> {
                filterAndSortViewModel.clearEthnicitySelections()

            }

            is FiltersAndConfigsPO.ModelFilters.Hair -> {
                filterAndSortViewModel.clearHairColorSelections()
            }

            else -> {}

        }

        chipGroup.removeAllViews()
        // Every chip is passed to the handler right away, so the view model ends with exactly the
        // preselected items that still exist; for example, list [A, B, C] with preselected [B, D]
        // leaves only B selected, and D is dropped.
        list.forEach { item ->
            val chip = createChip(
                item.value.toString(),
                item.key,
                preSelectedChips.firstOrNull { it?.key == item.key } != null
            )

            // The click handler reads chip.isChecked when the click arrives and adds or removes
            // the item to match it.
            chip.setOnClickListener {
                handleChipCheckedState(this, item, chip)
            }
            handleChipCheckedState(this, item, chip)
            chipGroup.addView(chip)
        }
    }


    /**
     * The back arrow pops the screen, and the action button is shown as a reset control that calls
     * resetFilter; the rebuild after a reset happens in the onResetViewsClicked observer.
     */
    fun initActionBar(binding: LayoutActionBarTitleBinding) = with(binding) {
        ivBackButton.setOnClickDebounced {
            findNavController().navigateUp()
        }
        tvTitle.text = getString(R.string.filterAndSort)

        btnAction.run {
            show()
            text = getString(R.string.reset_filter)
            setOnClickDebounced {
                filterAndSortViewModel.resetFilter()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after the views are destroyed; any later use of binding throws.
        _binding = null
    }
}

/**
 * Empty text is set without filtering, so no dropdown appears. Other text is set with filtering,
 * and after 30 ms the dropdown opens, the cursor moves to the end (or to 0 if that throws), the
 * row at position is highlighted, that row is completed into the field and the list is closed. The
 * delay gives the filter time to fill the dropdown before a row is picked.
 */
fun AutoCompleteTextView.selectItem(text: String, position: Int = 0) {
    if (text.isEmpty()) {
        setText(text, false)
        return
    }
    setText(text)
    postDelayed({
        showDropDown()
        runCatching {
            setSelection(text.length)
        }.onFailure {
            setSelection(0)
        }
        listSelection = position
        performCompletion()
        dismissDropDown()
    }, 30)
}
