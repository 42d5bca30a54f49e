/*
 * Gson decodes a feed reply into a total and a list of Model entries; every field is nullable, so
 * a key missing from the JSON arrives as null rather than failing the parse.
 */
package com.alvotec.modelnow.models.network.responses

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Image

data class ModelFeedResponse(
    @SerializedName("models") val models: List<Model>?,
    @SerializedName("total") val total: Int?
) {
    data class Model(
        @SerializedName("avatar") val avatar: Image?,
        @SerializedName("display_name") val displayName: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("is_facebook_verified") val isFacebookVerified: Boolean?,
        @SerializedName("is_instagram_verified") val isInstagramVerified: Boolean?,
        @SerializedName("is_sms_verified") val isSmsVerified: Boolean?,
        @SerializedName("location") val location: String?,
        @SerializedName("manager_user_id") val managerUserId: String?,
        @SerializedName("user_id") val userId: String?,
        @SerializedName("subscription_plan_id") val subscriptionPlanId: String?,
        @SerializedName("is_premium") val isPremium: Boolean?,
    )
}
