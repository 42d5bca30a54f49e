/*
 * Holds one profile record that Gson decodes from a JSON response. Each property is bound to its
 * JSON key through @SerializedName, so the Kotlin name can differ from the key. Nested objects are
 * decoded into Image, Geo and Photo values, and the array keys into Kotlin lists. The class has no
 * methods of its own. Data flows one way, from the JSON parser into these read-only vals, which
 * callers then read.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Geo
import com.alvotec.modelnow.models.network.Image
import com.alvotec.modelnow.models.network.Photo

/**
 * Every property is nullable because Gson fills fields reflectively and leaves a key that is
 * absent or JSON null as null, bypassing Kotlin's null checks, so a non-null type here would still
 * receive null at runtime. Keys are matched exactly: most are snake_case, but unreadMessages is
 * camelCase, and x and y are bound to photoX and photoY, so editing a key string changes which
 * JSON field is read. As a data class, its equals, hashCode and copy cover all properties, so two
 * responses with identical field values compare equal.
 */
data class ModelDetailsResponse(
    @SerializedName("about")
    val about: String?,
    @SerializedName("age")
    val age: Int?,
    @SerializedName("agency_name")
    val agencyName: String?,
    @SerializedName("avatar")
    val avatar: Image?,
    @SerializedName("avatar_id")
    val avatarId: String?,
    @SerializedName("avatar_updated_at")
    val avatarUpdatedAt: String?,
    @SerializedName("beauty_height")
    val beautyHeight: String?,
    @SerializedName("bust")
    val bust: String?,
    @SerializedName("castings_left")
    val castingsLeft: Int?,
    @SerializedName("categories")
    val categories: List<String>?,
    @SerializedName("cover_image")
    val coverImage: Image?,
    @SerializedName("disciplines")
    val disciplines: List<String>?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("dress")
    val dress: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("ethnicity_name")
    val ethnicityName: String?,
    @SerializedName("eyes")
    val eyes: List<String>?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("geo")
    val geo: Geo?,
    @SerializedName("hair_color")
    val hairColor: String?,
    @SerializedName("has_confirmed_email")
    val hasConfirmedEmail: Boolean?,
    @SerializedName("has_image")
    val hasImage: Boolean?,
    @SerializedName("hips")
    val hips: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image_height")
    val imageHeight: Float?,
    @SerializedName("image_width")
    val imageWidth: Float?,
    @SerializedName("instagram_username")
    val instagramUsername: String?,
    @SerializedName("is_approved")
    val isApproved: Boolean?,
    @SerializedName("is_facebook_verified")
    val isFacebookVerified: Boolean?,
    @SerializedName("is_favourited")
    val isFavourited: Boolean?,
    @SerializedName("is_instagram_verified")
    val isInstagramVerified: Boolean?,
    @SerializedName("is_premium")
    val isPremium: Boolean?,
    @SerializedName("is_professional")
    val isProfessional: Boolean?,
    @SerializedName("is_sms_verified")
    val isSmsVerified: Boolean?,
    @SerializedName("languages")
    val languages: List<String>?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("photos")
    val photos: List<Photo>?,
    @SerializedName("porn_score")
    val pornScore: String?,
    @SerializedName("resize_ratio")
    val resizeRatio: Float?,
    @SerializedName("review_count")
    val reviewCount: Int?,
    @SerializedName( "review_rating")
    val reviewRating: Float?,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("shoes")
    val shoes: String?,
    @SerializedName("signed_up_as")
    val signedUpAs: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("subscription_name")
    val subscriptionName: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("unreadMessages")
    val unreadMessages: Int?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("waist")
    val waist: String?,
    @SerializedName("x")
    val photoX: Float?,
    @SerializedName("y")
    val photoY: Float?
)
