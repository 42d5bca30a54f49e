/*
 * Holds the two request bodies a client can send with account details, one per kind of account,
 * each mapped to JSON by Gson through the SerializedName keys rather than the Kotlin property
 * names. Both variants carry the same basic account and location fields under identical keys and
 * differ only in their profile fields.
 */
package com.alvotec.modelnow.models.network.requests

import com.google.gson.annotations.SerializedName

/**
 * Being sealed, a when over this type can be exhaustive with just the two variants below. The base
 * declares no properties, so the shared fields are repeated in each subclass and must be kept in
 * step by hand.
 */
sealed class AccountInformationRequest {

    /**
     * Optional fields default to null but sit before required ones, so a caller who leaves any of
     * them out must pass the later arguments by name. Only the last three keys, name, website and
     * description, differ from the model variant.
     */
    data class MemberAccountInformationRequest(
            @SerializedName("type")
            var userType: String,

            @SerializedName("mobile")
            var mobile: String,
            @SerializedName("terms")
            var terms: Int,
            @SerializedName("notifications_account")
            var notificationsAccount: Int? = null,
            @SerializedName("notifications_offers")
            var notificationsOffers: Int? = null,

            // location
            @SerializedName("country_name")
            var countryName: String,
            @SerializedName("country_iso")
            var countryIso: String,
            @SerializedName("city_name")
            var cityName: String,
            @SerializedName("state_name")
            var stateName: String? = null,
            @SerializedName("county_name")
            var countyName: String? = null,
            @SerializedName("latitude")
            var latitude: Float? = null,
            @SerializedName("longitude")
            var longitude: Float? = null,

            // member details
            @SerializedName("name")
            var name: String,
            @SerializedName("website")
            var website: String,
            @SerializedName("description")
            var description: String? = null
    ) : AccountInformationRequest()


    /**
     * The profile part here has no defaults, so all six fields must be supplied. The date of birth
     * is a plain String, so its format is not checked in this class.
     */
    data class ModelAccountInformationRequest(
            // basic account details
            @SerializedName("type")
            var userType: String,

            @SerializedName("mobile")
            var mobile: String,
            @SerializedName("terms")
            var terms: Int,
            @SerializedName("notifications_account")
            var notificationsAccount: Int? = null,
            @SerializedName("notifications_offers")
            var notificationsOffers: Int? = null,

            // location
            @SerializedName("country_name")
            var countryName: String,
            @SerializedName("country_iso")
            var countryIso: String,
            @SerializedName("city_name")
            var cityName: String,
            @SerializedName("state_name")
            var stateName: String? = null,
            @SerializedName("county_name")
            var countyName: String? = null,
            @SerializedName("latitude")
            var latitude: Float? = null,
            @SerializedName("longitude")
            var longitude: Float? = null,

            // model details
            @SerializedName("first_name")
            var firstName: String,
            @SerializedName("last_name")
            var lastName: String,
            @SerializedName("gender")
            var gender: String,
            @SerializedName("ethnicity_id")
            var ethnicityId: Int,
            @SerializedName("height")
            var height: Int,
            @SerializedName("date_of_birth")
            var dateOfBirth: String
    ) : AccountInformationRequest()


}
