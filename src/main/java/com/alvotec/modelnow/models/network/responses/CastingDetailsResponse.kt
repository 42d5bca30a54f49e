/*
 * Holds the casting details payload that Gson builds from JSON, with each property bound to its
 * snake_case key by @SerializedName. Every property is nullable, so a key missing from the
 * response leaves that property null. The nested Creator describes who posted the casting, and
 * Preferences gives a typed shape for preference lists. Dates, payment and score arrive as raw
 * strings and are not parsed here.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image

/**
 * The preferences property stays a raw JsonElement rather than a Preferences value, so callers
 * must check its JSON shape themselves before reading it.
 */
data class CastingDetailsResponse(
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
    val preferences: JsonElement?,
    @SerializedName("title")
    val title: String?
) {
    /**
     * Creator is built from the nested "creator" object; counts are Int and reviewRating is Float,
     * and any of them is null when the key is absent.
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
     * Keys here are capitalised and contain spaces, such as "Hair Colour", so they must match the
     * JSON exactly; each value is a list of strings.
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
