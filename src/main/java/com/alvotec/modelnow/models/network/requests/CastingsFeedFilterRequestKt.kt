/*
 * Turns saved casting filter preferences into a feed filter request, flattening the selected
 * objects into plain strings; jobType is never set, so it stays null.
 */
@file:JvmName("CastingsFeedFilterRequestKt")

package com.alvotec.modelnow.models.network.requests

import com.alvotec.modelnow.models.preference.CastingFiltersPO

fun CastingFiltersPO.buildRequestObject(): CastingsFeedFilterRequest {
    val countryIso = this.selectedCountry?.iso
    val gender = this.selectedGender?.key
    // Joins payment type keys with semicolons, e.g. keys a and b give "a;b"; a null list gives
    // null.
    val paymentType = this.selectedPaymentTypes?.map { it?.key }?.joinToString(";")

    return CastingsFeedFilterRequest(
            countryIso = countryIso,
            latitude = this.selectedLatitude,
            longitude = this.selectedLongitude,
            gender = gender,
            paymentType = paymentType)
}
