/*
 * Two kinds of profile edit share one sealed parent, so a when over the parent can cover both
 * without an else branch. Both carry the same mobile and location fields. The member edit adds
 * name, website and description, and the model edit adds names, gender, ethnicity and height.
 */
package com.alvotec.modelnow.models.network.requests

/**
 * Profile edits of a signed-in user; UserRepository sends each subtype to its own endpoint.
 */
sealed class UpdateAccountInformationRequest {

    /**
     * Member profile edit. Only stateName, countyName, latitude, longitude and description have
     * defaults, so callers may leave those out.
     */
    data class UpdateMemberAccountInformationRequest(
        val mobile: String,
        val countryName: String,
        val countryIso: String,
        val cityName: String,
        val stateName: String? = null,
        val countyName: String? = null,
        val latitude: Float? = null,
        val longitude: Float? = null,
        val name: String,
        val website: String,
        val description: String? = null
    ) : UpdateAccountInformationRequest()

    /**
     * Model profile edit. It has no description, and ethnicityId and height are plain Ints with no
     * default, so callers must supply both.
     */
    data class UpdateModelAccountInformationRequest(
        val mobile: String,
        val countryName: String,
        val countryIso: String,
        val cityName: String,
        val stateName: String? = null,
        val countyName: String? = null,
        val latitude: Float? = null,
        val longitude: Float? = null,
        val firstName: String,
        val lastName: String,
        val displayName: String,
        val gender: String,
        val ethnicityId: Int,
        val height: Int
    ) : UpdateAccountInformationRequest()
}
