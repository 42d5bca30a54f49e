package com.alvotec.modelnow.viewModel.viewModels.main

import android.location.Address
import com.alvotec.modelnow.utils.extentions.isNotNull
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun EditProProfileViewModel.findNearestLocationFlow(
    collector: FlowCollector<List<Address>?>, location: Ref.ObjectRef<String>, searchText: String
) {
    // Exceptions from the geocoder or from emit are caught here and clear searchedAddressGeoCoder.
    kotlin.runCatching {
        // Narrow the geocoder search to the selected country when one is set
        if (selectedCountry.isNotNull() && selectedCountry.value?.name?.isNotEmpty() == true) {
            // Example: "Paris" with a country named "France" becomes "Paris, France".
            location.element = "$searchText, ${selectedCountry.value?.name}"
        }
        // Asks for at most three matches.
        val city = geoCoder.getFromLocationName(location.element, 3)
        collector.emit(city)
    }.onFailure {
        searchedAddressGeoCoder.postValue(null)
    }
}
