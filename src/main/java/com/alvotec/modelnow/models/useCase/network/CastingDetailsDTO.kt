/*
 * Gson maps a casting's detail JSON onto these data classes. The outer class holds the casting
 * itself, and Creator is the nested object under the "creator" key. Each @SerializedName string
 * must match the JSON key exactly, so renaming a Kotlin property does not change the key it is
 * read from.
 */
package com.alvotec.modelnow.models.useCase.network

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image

/**
 * Every property is nullable, so a key missing from the JSON gives null here. Dates, payment and
 * score arrive as raw strings with no parsing. Gson reads each element of preferences as an object
 * whose "first" and "second" keys fill the Pair.
 */
data class CastingDetailsDTO(
    @SerializedName("application_ends_at")
    val applicationEndsAt: String?,
    @SerializedName("creator")
    val creator: Creator?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("has_applied")
    val hasApplied: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("images")
    val images: List<Image>?,
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("is_approved")
    val isApproved: Boolean?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("is_featured")
    val isFeatured: Boolean?,
    @SerializedName("is_online")
    val isOnline: Boolean?,
    @SerializedName("is_open")
    val isOpen: Boolean?,
    @SerializedName("payment")
    val payment: String?,
    @SerializedName("payment_type")
    val paymentType: String?,
    @SerializedName("porn_score")
    val pornScore: String?,
    @SerializedName("preferences")
    val preferences: List<Pair<String, List<String>>>?,
    @SerializedName("title")
    val title: String?
) {
    /**
     * Counts are Int and the rating is Float, so the JSON must hold numbers that fit those types,
     * not quoted text.
     */
    data class Creator(
        @SerializedName("avatar")
        val avatar: Image?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("signed_up_as")
        val signedUpAs: String?,
        @SerializedName("is_facebook_verified")
        val isFacebookVerified: Boolean?,
        @SerializedName("is_sms_verified")
        val isSmsVerified: Boolean?,
        @SerializedName("is_instagram_verified")
        val isInstagramVerified: Boolean?,
        @SerializedName("total_castings")
        val totalCastings: Int?,
        @SerializedName("review_count")
        val reviewCount: Int?,
        @SerializedName("review_rating")
        val reviewRating: Float?,
        @SerializedName("location")
        val location: String?,
        @SerializedName("recommended")
        val recommended: Boolean?,
        @SerializedName("name")
        val name: String?
    )

    /**
     * These keys include spaces and capital letters, such as "Hair Colour". The outer preferences
     * property is declared as a list of pairs, not as this class.
     */
    data class Preferences(
        @SerializedName("Age range")
        val ageRange: List<String>?,
        @SerializedName("Categories")
        val categories: List<String>?,
        @SerializedName("Disciplines")
        val disciplines: List<String>?,
        @SerializedName("Ethnicities")
        val ethnicities: List<String>?,
        @SerializedName("Gender")
        val gender: List<String>?,
        @SerializedName("Hair Colour")
        val hairColour: List<String>?,
        @SerializedName("Height")
        val height: List<String>?,
        @SerializedName("Shoe range")
        val shoeRange: List<String>?,
        @SerializedName("Languages")
        val languages: List<String>?
    )
}
