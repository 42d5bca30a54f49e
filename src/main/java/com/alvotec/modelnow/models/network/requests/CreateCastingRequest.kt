/*
 * Gathers the fields for creating a casting as nullable vars that default to null, so an empty
 * instance can be built and filled one field at a time.
 */
package com.alvotec.modelnow.models.network.requests

/**
 * imageIds holds only ids, and preferences is a mutable map from string keys to values of any
 * type.
 */
data class CreateCastingRequest(
        var title: String? = null,
        var description: String? = null,
        var countryName: String? = null,
        var countryIso: String? = null,
        var cityName: String? = null,
        var stateName: String? = null,
        var countyName: String? = null,
        var latitude: Float? = null,
        var longitude: Float? = null,
        var continentIso: String? = null,
        var castingEndDate: String? = null,
        var paymentType: String? = null,
        var paymentDescription: String? = null,
        var imageIds: List<String>? = null,
        var preferences: HashMap<String, Any>? = null,
        var modelId: String? = null
)
