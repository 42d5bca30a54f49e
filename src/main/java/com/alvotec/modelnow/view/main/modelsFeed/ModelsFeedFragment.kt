/*
 * Shows a two-column staggered feed of models and a horizontal row of removable chips for the
 * active filters. Both are driven by the view model. onViewCreated attaches the adapter and
 * observers, then asks the view model to publish its filter state. Each emitted state starts a
 * fetch from page 1 and rebuilds the chips. Closing a chip edits the filter in the view model and
 * republishes the state, which returns through the same collector. Errors and progress visibility
 * arrive as wrapped events, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.chip.Chip
import com.alvotec.modelnow.MainNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelsFeedBinding
import com.alvotec.modelnow.databinding.LayoutActionBarMainBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.requests.buildRequestObject
import com.alvotec.modelnow.models.preference.ModelFiltersPO
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.modelsFeed.ModelsFeedAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.FilterLocation
import com.alvotec.modelnow.viewModel.viewModels.main.ModelsFeedViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModelsFeedFragment : BaseFragment() {

    private val modelsFeedViewModel: ModelsFeedViewModel by viewModel()

    private var _binding: FragmentModelsFeedBinding? = null
    /**
     * The non-null accessor throws if it is used before onCreateView or after onDestroyView, so
     * only view-lifecycle code may touch it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModelsFeedBinding.inflate(inflater, container, false)
        // The screen event is logged each time the view is created, including when the fragment's
        // view is recreated.
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.MODEL_FEED)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list setup runs first because the modelsList observer casts the RecyclerView's
        // adapter to ModelsFeedAdapter and needs it to be attached.
        initModelFeed()
        initObservers()
        // Publishing the current filters here is what triggers the first page load through the
        // collector below.
        modelsFeedViewModel.updateModelFilterState()
    }

    private fun initObservers() {
        // Each paged list the view model posts replaces the adapter's current list, and
        // observation stops with the view lifecycle.
        modelsFeedViewModel.modelsList.observe(viewLifecycleOwner) { pagedModels ->
            (binding.rvModelFeed.adapter as ModelsFeedAdapter).submitList(pagedModels)
        }

        val filterState = modelsFeedViewModel.modelsFilterState

        // Reload the feed and rebuild the filter chips whenever the filter state changes
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // started again each time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With collectLatest, a new filter value cancels the block still running for the
                // previous one, so only the newest filter's work finishes.
                filterState.collectLatest { modelFilter ->
                    modelsFeedViewModel.fetchModelsAndInitPaging(1, modelFilter.buildRequestObject())
                    // When no filters are set, the row is only hidden. Stale chips stay in the
                    // group until the next rebuild clears them.
                    if (modelFilter.hasFilters()) {
                        createFilterChips(modelFilter)
                    } else {
                        binding.hsvFilterChips.hide()
                    }
                }
            }
        }

        modelsFeedViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Event<NetResult.Error>> {
                override fun onChanged(event: Event<NetResult.Error>) {
                    // The handler runs only when contentIfNotHandled returns a non-null error.
                    event.contentIfNotHandled?.let { netError ->
                        handleError(netError)
                    }
                }
            })

        modelsFeedViewModel.progressBarState.observe(
            viewLifecycleOwner,
            object : Observer<Event<Int>> {
                override fun onChanged(event: Event<Int>) {
                    // The bar is shown only when the event carries View.VISIBLE. GONE, INVISIBLE
                    // or any other value hides it.
                    event.contentIfNotHandled?.let { progressBarState ->
                        binding.progressBar.progressBar.showIf(progressBarState == View.VISIBLE)
                    }

                }
            })
    }

    private fun initModelFeed() {
        val rv = binding.rvModelFeed
        // There are two vertical columns, and items of different heights are staggered rather than
        // aligned in rows.
        rv.layoutManager =
            StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

        val adapter = ModelsFeedAdapter().apply {
            // Null items are ignored. Navigation uses the directions of ModelsMainFragment, with
            // the controller found from the RecyclerView's view hierarchy.
            setOnItemClickedListener { modelFeedDTO ->
                modelFeedDTO?.let {
                    rv.findNavController().navigate(
                        ModelsMainFragmentDirections.actionModelsMainFragmentToModelDetailsFragment(
                            modelFeedDTO.id
                        )
                    )
                }
            }

        }
        rv.adapter = adapter
    }

    private fun createFilterChips(modelFiltersPO: ModelFiltersPO) {
        // Old chips are cleared first so that a rebuild for a new state does not duplicate them.
        binding.cgFilterChips.removeAllViews()

        modelFiltersPO.selectedGender?.let {
            val chip = createChip(it.value)
            // Each close handler changes the filter and then calls updateModelFilterState. The
            // republished state reloads page 1 and rebuilds this chip row through the collector.
            chip.setOnCloseIconClickListener {
                modelsFeedViewModel.removeGender()
                modelsFeedViewModel.updateModelFilterState()
            }
            binding.cgFilterChips.addView(chip)
        }

        modelFiltersPO.selectedCountry?.let {
            val chip = createChip(it.name)
            chip.setOnCloseIconClickListener {
                // Removing the country resets the location to an empty FilterLocation, which also
                // drops any selected city.
                modelsFeedViewModel.setLocation(FilterLocation())
                modelsFeedViewModel.updateModelFilterState()
            }
            binding.cgFilterChips.addView(chip)
        }

        modelFiltersPO.selectedCity?.let {
            val chip = createChip(it)
            chip.setOnCloseIconClickListener {
                // Removing the city keeps the country by passing only selectedCountry, taken from
                // the state this row was built from.
                modelsFeedViewModel.setLocation(
                    FilterLocation(modelFiltersPO.selectedCountry)
                )
                modelsFeedViewModel.updateModelFilterState()
            }
            binding.cgFilterChips.addView(chip)
        }

        // The label is R.string.age followed by filter_from_to filled with both bounds as text.
        // For example, bounds 18 and 25 are passed as "18" and "25".
        modelFiltersPO.selectedAges?.let {
            val chip =
                createChip(
                    "${getString(R.string.age)}${
                        getString(
                            R.string.filter_from_to,
                            (it.first.value as Int).toString(),
                            (it.second.value as Int).toString()
                        )
                    }"
                )
            chip.setOnCloseIconClickListener {
                modelsFeedViewModel.removeAge()
                modelsFeedViewModel.updateModelFilterState()
            }
            binding.cgFilterChips.addView(chip)
        }

        // The height bounds are passed to filter_from_to as they are, without the Int conversion
        // used for ages.
        modelFiltersPO.selectedHeights?.let {
            val chip =
                createChip(
                    "${getString(R.string.height_chip)}${
                        getString(
                            R.string.filter_from_to,
                            it.first.value,
                            it.second.value
                        )
                    }"
                )
            chip.setOnCloseIconClickListener {
                modelsFeedViewModel.removeHeight()
                modelsFeedViewModel.updateModelFilterState()
            }
            binding.cgFilterChips.addView(chip)
        }

        // There is one chip per selected ethnicity, and closing it removes only that value.
        // Disciplines and hair colours below follow the same pattern.
        modelFiltersPO.selectedEthnicities.forEach { ethnicity ->
            val chip =
                createChip(ethnicity.value)
            chip.setOnCloseIconClickListener {
                modelsFeedViewModel.removeEthnicity(ethnicity)
                modelsFeedViewModel.updateModelFilterState()
            }
            binding.cgFilterChips.addView(chip)
        }

        modelFiltersPO.selectedDisciplines.forEach { discipline ->
            val chip =
                createChip(discipline.value)
            chip.setOnCloseIconClickListener {
                modelsFeedViewModel.removeDiscipline(discipline)
                modelsFeedViewModel.updateModelFilterState()
            }
            binding.cgFilterChips.addView(chip)
        }

        modelFiltersPO.selectedHairColors.forEach { hairColor ->
            val chip =
                createChip(hairColor.value)
            chip.setOnCloseIconClickListener {
                modelsFeedViewModel.removeHairColor(hairColor)
                modelsFeedViewModel.updateModelFilterState()
            }
            binding.cgFilterChips.addView(chip)
        }

        // The row is shown only if at least one chip was added.
        binding.hsvFilterChips.showIf(binding.cgFilterChips.childCount > 0)
    }

    private fun createChip(text: String): Chip {
        // Inflating with a null parent means the layout_* attributes of the chip's root are
        // ignored. The ChipGroup's addView supplies default layout params instead.
        val chip =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_chip_removable, null) as Chip
        chip.text = text
        return chip
    }

    /**
     * Configures an action bar binding passed in from outside. The back button is hidden, the bell
     * opens the notification dialog, and the filter icon opens the feed filter screen, each
     * through a debounced click listener.
     */
    fun initActionBar(binding: LayoutActionBarMainBinding) {
        binding.ivBackButton.hide()
        binding.ivRing.setOnClickDebounced {
            findNavController().navigate(MainNavGraphDirections.toNotificationDialog())
        }
        binding.ivFilter.setOnClickDebounced {
            findNavController().navigate(ModelsMainFragmentDirections.actionModelsMainFragmentToModelsFeedFilterFragment())
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after the view is destroyed, so any later binding access throws.
        _binding = null
    }
}
