/*
 * Lets the user pick a city and a radius on a map, then hands the result back to the screen it
 * came from. The fragment seeds its own view model from the previous destination's location, feeds
 * city text and slider moves into it, and redraws the UI from that view model's location state
 * flow. Drawing needs two things: the map, which arrives asynchronously, and coordinates in the
 * state. The map view gets each lifecycle callback forwarded by hand. The check button copies the
 * state back to the previous view model and navigates up.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentFilterMapBinding
import com.alvotec.modelnow.utils.extentions.clearError
import com.alvotec.modelnow.utils.extentions.invisible
import com.alvotec.modelnow.utils.extentions.previousDestinationViewModel
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.main.FilterMapViewModel
import com.alvotec.modelnow.viewModel.viewModels.main.ModelFilterAndSortViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.sqrt

class FilterMapFragment : BaseFragment(), OnMapReadyCallback {

    private val filterMapViewModel: FilterMapViewModel by viewModel()
    /**
     * Shared with the previous navigation destination, so a location set here is what that screen
     * sees after navigateUp.
     */
    private val filterAndSortViewModel: ModelFilterAndSortViewModel by previousDestinationViewModel()

    private var _binding: FragmentFilterMapBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentFilterMapBinding get() = _binding!!

    /**
     * Stays null until onMapReady, so any updateMap call made before then returns without drawing.
     */
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFilterMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)

        // Copies the previous screen's location in before the observers start, so the first
        // collected value reflects the filter already chosen.
        filterMapViewModel.updateLocation(filterAndSortViewModel.locationState.value)

        initUi()
        setupObservers()
    }

    private fun setupObservers() {
        val locationStateFlow = filterMapViewModel.locationState
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished block when a newer location is emitted.
                locationStateFlow.collectLatest { location ->
                    // Fall back to the slider's radius when the location has none
                    if (location.radius == null) {
                        // This writes into the location object held by the state flow itself, so
                        // later reads of locationState.value see the slider's radius too.
                        location.radius = binding.sliderRadius.value.toInt()
                    }

                    binding.etCity.replaceText(location.city, true)

                    // Show or clear the city error
                    if (location.showCityError) {
                        binding.ilCity.error = getText(R.string.city_not_found_error)
                    } else {
                        binding.ilCity.clearError()
                    }

                    // Update radius
                    binding.tvRadius.text = location.radius?.let { getString(R.string.radius_text, it.toString()) }

                    // The radius can only be changed once a city is present; a null or empty city
                    // disables the slider.
                    binding.sliderRadius.isEnabled = location.city.isNullOrEmpty().not()

                    updateMap()
                }
            }
        }
    }

    private fun initUi() {
        initActionBar()
        initCityAutoCompleteView()
        initRadiusSlider()
    }

    private fun initCityAutoCompleteView() {
        // Each text change clears the old error first, before the view model processes the new
        // input.
        binding.etCity.afterTextChangedBlock = {
            binding.ilCity.clearError()
            filterMapViewModel.processSearchInput(it.toString())
        }
    }

    fun initActionBar() = binding.actionBar.run {
        ivBackButton.setImageResource(R.drawable.ic_back_arrow)
        ivBackButton.setOnClickDebounced { findNavController().navigateUp() }
        tvTitle.invisible()
        ivAction.show()
        ivAction.setImageResource(R.drawable.ic_check_white_24dp)
        ivAction.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.pink_dark))
        // A disabled slider means no city is set, so the location sent back gets the default
        // radius of 15 instead of whatever radius it holds.
        ivAction.setOnClickDebounced {
            // Apply the default radius when the slider is disabled
            if (binding.sliderRadius.isEnabled.not()) {
                filterAndSortViewModel.updateLocation(
                    filterMapViewModel.locationState.value.copy(
                        radius = defaultRadius.toInt()
                    )
                )
            } else {
                // Otherwise just apply the selected location
                filterAndSortViewModel.updateLocation(filterMapViewModel.locationState.value)
            }
            findNavController().navigateUp()
        }
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        updateMap()
    }


    fun updateMap() {
        // The local val gives a non-null snapshot of the map field for the rest of the method.
        val map = map ?: return
        val latitude = filterMapViewModel.locationState.value.latitude
        if (latitude == null) return
        val longitude = filterMapViewModel.locationState.value.longitude
        if (longitude == null) return

        // Besides nulls, a latitude or longitude equal to 0 also leaves the map unchanged.
        if (latitude != 0f && longitude != 0f) {
            val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
            // Each call adds a new circle, so clearing first keeps only one circle on the map.
            map.clear()
            val radius = filterMapViewModel.locationState.value.radius ?: binding.sliderRadius.value.toInt()
            // The radius is in kilometres and the circle takes metres, so 15 becomes 15000.0.
            val radiusDouble = radius.toDouble() * 1000.0
            map.addCircle(
                CircleOptions()
                    .center(latLng)
                    .strokeColor(ContextCompat.getColor(requireContext(), R.color.pink_dark))
                    .fillColor(ContextCompat.getColor(requireContext(), R.color.pink_dark_opaque_20))
                    .radius(radiusDouble)
            )

            val bounds = toBounds(latLng, radiusDouble)

            // The second argument is padding in pixels kept around the bounds.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 60))
        }
    }

    private fun initRadiusSlider() = binding.sliderRadius.run {
        valueFrom = radiusRange.start
        valueTo = radiusRange.endInclusive
        // Uses the stored radius when set, otherwise 15; the value must lie within 10..50 set just
        // above.
        value = filterMapViewModel.locationState.value.radius?.toFloat() ?: defaultRadius
        stepSize = 1f

        // Added after value is assigned, so the initial value does not trigger the listener; each
        // later step updates the view model and redraws the circle at once.
        addOnChangeListener { _, value, _ ->
            filterMapViewModel.setRadius(value)
            updateMap()
        }
    }

    override fun onDestroyView() {
        // Destroyed before _binding is nulled, because the binding is the only path to the map
        // view.
        binding.mapView.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    /**
     * Builds a square that encloses the circle: each corner lies radius·√2 from the centre at
     * bearings 225° and 45°, so for 15000 m the corners are about 21213 m away, roughly 15 km
     * south and west, and north and east.
     */
    fun toBounds(center: LatLng, radiusInMeters: Double): LatLngBounds {
        val distanceFromCenterToCorner = radiusInMeters * sqrt(2.0)
        val southWestCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 225.0)
        val northEastCorner = SphericalUtil.computeOffset(center, distanceFromCenterToCorner, 45.0)
        return LatLngBounds(southWestCorner, northEastCorner)
    }

    companion object {
        /**
         * Slider bounds, in kilometres.
         */
        private val radiusRange = 10f..50f
        val defaultRadius = 15f
    }
}
