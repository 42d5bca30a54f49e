/*
 * Turns saved model filters into a feed request of nullable fields, where null means unset.
 */
package com.alvotec.modelnow.models.network.requests

import com.alvotec.modelnow.models.preference.ModelFiltersPO

data class ModelsFeedFilterRequest(
    var countryIso: String? = null,
    var latitude: Float? = null,
    var longitude: Float? = null,
    var radius: Int? = null,
    var gender: String? = null,
    var ageMax: Int? = null,
    var ageMin: Int? = null,
    var disciplines: String? = null,
    var ethnicityIds: String? = null,
    var hairIds: String? = null,
    var heightMax: Int? = null,
    var heightMin: Int? = null,
    var shoesMax: Int? = null,
    var shoesMin: Int? = null,
)

/**
 * Arguments are positional, so their order must match the constructor; in each pair, first maps to
 * the minimum and second to the maximum.
 */
fun ModelFiltersPO.buildRequestObject() = ModelsFeedFilterRequest(
    this.selectedCountry?.iso,
    this.selectedLatitude,
    this.selectedLongitude,
    this.selectedRadius,
    this.selectedGender?.key,
    this.selectedAges?.second?.value,
    this.selectedAges?.first?.value,
    this.selectedDisciplines?.map { it.key }?.joinToString(";")?.run {
        // An empty selection list joins to an empty string, which becomes null like an unset
        // filter; disciplines use ';', the others use ','.
        if (this.isNotEmpty()) this else null
    },
    this.selectedEthnicities?.map { it.key }?.joinToString(",")?.run {
        if (this.isNotEmpty()) this else null
    },
    this.selectedHairColors?.map { it.key }?.joinToString(",")?.run {
        if (this.isNotEmpty()) this else null
    },
    this.selectedHeights?.second?.key?.toInt(),
    this.selectedHeights?.first?.key?.toInt(),
    this.selectedShoes?.second?.key?.toInt(),
    this.selectedShoes?.first?.key?.toInt() )
