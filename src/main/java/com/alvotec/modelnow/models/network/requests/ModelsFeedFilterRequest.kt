package com.alvotec.modelnow.models.network.requests

/**
 * Every field defaults to null, so callers set only the filters they need.
 */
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
