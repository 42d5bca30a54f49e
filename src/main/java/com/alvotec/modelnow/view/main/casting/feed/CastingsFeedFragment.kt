/*
 * Shows a list of castings and a row of removable chips for the active filters. In onViewCreated
 * the fragment sets up the list adapter and the observers, then posts the shared filter object
 * again. That post drives the first load. Each filter event starts a fetch from page 1 and
 * rebuilds the chips. Closing a chip clears that field on the shared filter object, saves it and
 * posts it again, which runs through the same observer. Tapping an item opens the casting details
 * screen.
 */
package com.alvotec.modelnow.view.main.casting.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvotec.modelnow.R
import com.alvotec.modelnow.CastingsNavGraphDirections
import com.alvotec.modelnow.databinding.FragmentCastingsFeedBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.network.requests.buildRequestObject
import com.alvotec.modelnow.models.preference.CastingFiltersPO
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.main.adapters.castingFeed.CastingsFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFeedViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.CastingsFilterAndSortViewModel
import com.google.android.material.chip.Chip
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CastingsFeedFragment : BaseFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentCastingsFeedBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, unlike the filter view model below.
     */
    private val castingFeedViewModel: CastingsFeedViewModel by viewModel()

    // Shared with the other screens of the castings navigation graph
    private val filterAndSortViewModel: CastingsFilterAndSortViewModel by koinNavGraphViewModel(R.id.castings_nav_graph)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Logged every time the view is created, including when returning from the back stack.
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.CASTING_FEED)
        _binding = FragmentCastingsFeedBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    /**
     * Runs initCastingFeed before initObservers because the feed observer casts the adapter that
     * initCastingFeed installs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCastingFeed()
        initObservers()
        // Posts the stored filters again so the filter observer, which skips events it has already
        // handled, runs a fetch for this new view.
        filterAndSortViewModel.setCastingFilterLiveData(filterAndSortViewModel.castingFiltersPO)
    }

    private fun initObservers() {
        castingFeedViewModel.castingsFeedList.observe(viewLifecycleOwner) {
            (binding.rvCastingFeed.adapter as CastingsFeedAdapter).submitList(it)
        }

        // An event whose filter content is null hides the chip row and fetches nothing.
        filterAndSortViewModel.castingFiltersPOLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { castingFiltersPO ->
                castingFiltersPO?.let {
                    // Always restarts at page 1, so any filter change reloads the feed from the
                    // beginning.
                    castingFeedViewModel.fetchCastingsAndInitPaging(
                            1,
                            it.buildRequestObject()
                    )
                    createFilterChips(it)
                } ?: binding.hsvFilterChips.hide()
            }
        }
        castingFeedViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error -> handleError(error) }
        }
        // The progress bar is visible only when the emitted value equals 0; any other value hides
        // it.
        castingFeedViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { value -> binding.progressBar.progressBar.showIf(value == 0) }
        }
    }

    private fun createFilterChips(castingFiltersPO: CastingFiltersPO) {
        // Cleared first because this runs on every filter event; without it, chips would pile up
        // on each rebuild.
        binding.cgFilterChips.removeAllViews()
        castingFiltersPO.selectedCountry?.let { countryPO ->
            val chip = createChip(countryPO.name)
            // Clearing the country also clears the city and the coordinates, while the city chip
            // below leaves the country set.
            chip.setOnCloseIconClickListener {
                filterAndSortViewModel.castingFiltersPO.apply {
                    this.selectedCity = null
                    this.selectedCountry = null
                    this.selectedLatitude = null
                    this.selectedLongitude = null
                }
                // The filter is saved before it is posted, and the post re-enters the observer,
                // which fetches again and rebuilds every chip.
                filterAndSortViewModel.saveCastingFilterPO()
                filterAndSortViewModel.setCastingFilterLiveData(
                        filterAndSortViewModel.castingFiltersPO
                )
            }
            binding.cgFilterChips.addView(chip)
        }
        castingFiltersPO.selectedCity?.let { cityPO ->
            val chip = createChip(cityPO)
            chip.setOnCloseIconClickListener {
                filterAndSortViewModel.castingFiltersPO.apply {
                    this.selectedCity = null
                    this.selectedLatitude = null
                    this.selectedLongitude = null
                }
                filterAndSortViewModel.saveCastingFilterPO()
                filterAndSortViewModel.setCastingFilterLiveData(
                        filterAndSortViewModel.castingFiltersPO
                )
            }
            binding.cgFilterChips.addView(chip)
        }
        castingFiltersPO.selectedGender?.let { selectedGender ->
            val chip = createChip(selectedGender.value)
            chip.setOnCloseIconClickListener {
                filterAndSortViewModel.castingFiltersPO.selectedGender = null
                filterAndSortViewModel.saveCastingFilterPO()
                filterAndSortViewModel.setCastingFilterLiveData(
                        filterAndSortViewModel.castingFiltersPO
                )
            }
            binding.cgFilterChips.addView(chip)
        }
        // Adds one chip per selected payment type, each with its own close listener.
        castingFiltersPO.selectedPaymentTypes?.let { selectedPaymentTypes ->
            selectedPaymentTypes.forEach { selectedPaymentType ->
                val chip = createChip(selectedPaymentType?.value.toString())
                chip.setOnCloseIconClickListener {
                    // Removes the entry captured for this chip from the shared object's list, not
                    // from the castingFiltersPO argument.
                    filterAndSortViewModel.castingFiltersPO.selectedPaymentTypes?.remove(
                            selectedPaymentType
                    )
                    filterAndSortViewModel.saveCastingFilterPO()
                    filterAndSortViewModel.setCastingFilterLiveData(
                            filterAndSortViewModel.castingFiltersPO
                    )
                }
                binding.cgFilterChips.addView(chip)
            }
        }
        // The chip row is visible only when at least one chip was added.
        binding.hsvFilterChips.showIf(binding.cgFilterChips.childCount > 0)
    }

    private fun createChip(text: String): Chip {
        // Inflated with no parent, so the ChipGroup supplies the layout params when the chip is
        // added.
        return (LayoutInflater.from(context)
                .inflate(R.layout.layout_chip_removable, null) as Chip).apply { this.text = text }
    }

    private fun initCastingFeed() {
        binding.rvCastingFeed.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = CastingsFeedAdapter().apply {
                // A null casting is ignored; otherwise the app navigates with the casting's id and
                // false.
                setOnItemClickedListener { casting ->
                    casting?.let {
                        findNavController()
                                .navigate(
                                        CastingsNavGraphDirections.actionGlobalCastingDetailsFragment(
                                                it.id,
                                                false
                                        )
                                )
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
    }
}
