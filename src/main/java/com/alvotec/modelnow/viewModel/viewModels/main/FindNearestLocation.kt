package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import com.alvotec.modelnow.utils.extentions.isNotNull
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

suspend fun EditModelProfileViewModel.findNearestLocation(collector: FlowCollector<List<Address>?>, location: Ref.ObjectRef<String>, searchText: String) {
    try {
        // Narrow the geocoder search to the selected country when one is set
        if (selectedCountry.isNotNull() && !selectedCountry.value?.name.isNullOrEmpty()) {
            // For example, "Paris" with France selected becomes "Paris, France". With no country,
            // the caller's location is searched unchanged.
            location.element = "$searchText, ${selectedCountry.value?.name}"
        }
        // Asks for at most 3 matches. Any throw posts a null address instead of propagating.
        collector.emit(geoCoder.getFromLocationName(location.element, 3))
    } catch (e: Throwable) {
        searchedAddressGeoCoder.postValue(null)
    }
}
