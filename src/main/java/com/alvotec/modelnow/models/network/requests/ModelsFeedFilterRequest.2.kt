package com.alvotec.modelnow.models.network.requests

import com.alvotec.modelnow.models.preference.ModelFiltersPO

/**
 * Each pair's second element is passed before its first. Disciplines are joined with semicolons
 * and the other lists with commas.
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
        // An empty selection becomes null rather than an empty string.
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
