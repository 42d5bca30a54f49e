package com.alvotec.modelnow.models.preference

/**
 * What the sign-up screens collect before the account information is posted. isModel is kept
 * apart because the stored userType comes back from JSON as a plain UserType.
 */
data class UserSignUpPO(
    val userType: FiltersAndConfigsPO.UserTypes.UserType,
    val isModel: Boolean,
    var terms: Boolean? = true,
    var firstName: String? = null,
    var lastName: String? = null,
    var name: String? = null,
    var phoneNumber: String? = null,
    var website: String? = null,
    var description: String? = null,
    var countryName: String? = null,
    var countryIso: String? = null,
    var cityName: String? = null,
    var stateName: String? = null,
    var countyName: String? = null,
    var latitude: Float? = null,
    var longitude: Float? = null,
    var gender: String? = null,
    var dateOfBirth: String? = null,
    var ethnicity: String? = null,
    var height: String? = null,
    var notificationsAccount: Boolean? = null,
    var notificationsOffers: Boolean? = null
)
