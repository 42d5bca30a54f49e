package com.alvotec.modelnow.utils.extentions

import android.location.Address

/**
 * Treats an address as usable only when locality, country name and country code are all non-empty.
 */
fun Address.isValidAddress(): Boolean {
    return !locality.isNullOrEmpty() && !countryName.isNullOrEmpty() && !countryCode.isNullOrEmpty()
}
