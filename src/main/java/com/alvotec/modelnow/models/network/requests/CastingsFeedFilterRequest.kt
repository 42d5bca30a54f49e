/*
 * Carries optional castings feed filters; every field is a nullable var defaulting to null.
 */
package com.alvotec.modelnow.models.network.requests

data class CastingsFeedFilterRequest(
        var countryIso: String? = null,
        var latitude: Float? = null,
        var longitude: Float? = null,
        var gender: String? = null,
        var jobType: String? = null,
        var paymentType: String? = null)
