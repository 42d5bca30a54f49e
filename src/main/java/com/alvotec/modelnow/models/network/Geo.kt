/*
 * Holds a location mapped from JSON by Gson, with each property bound to the snake_case key in its
 * SerializedName.
 */
package com.alvotec.modelnow.models.network

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class Geo(
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("country_iso")
    val countryIso: String?,
    @SerializedName("country_name")
    val countryName: String?,
    @SerializedName("county_name")
    val countyName: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("state_name")
    val stateName: String?
)
