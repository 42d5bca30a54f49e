/*
 * Builds a set of string tags describing the current user and sends them to OneSignal as JSON.
 * `buildUserRelatedTags` fills the tags from a `CurrentUserPO`, `toConditionalValue` turns
 * nullable Booleans into "Yes"/"No", and `report` serializes the tags with `toJson` before passing
 * them to `OneSignal.sendTags`. Gson's default settings leave null fields out, so only the tags
 * that are set are sent.
 */
package com.alvotec.modelnow.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.onesignal.OneSignal

data class OneSignalTags(
    @SerializedName("auth_method")var authMethod: String? = null,
    @SerializedName("login")var login: String? = null,
    @SerializedName("display_name")var displayName: String? = null,
    @SerializedName("user_type")var userType: String? = null,
    @SerializedName("is_premium")var isPremium: String? = null,
    @SerializedName("has_avatar")var hasAvatar: String? = null,
    @SerializedName("has_confirmed_email")var hasConfirmedEmail: String? = null,
    @SerializedName("is_moderated_to_create_castings")var isModeratedToCreateCastings: String? = null,
    @SerializedName("is_approved")var isApproved: String? = null,
    @SerializedName("subscription_name")var subscriptionName: String? = null,
    @SerializedName("had_previous_subscription")var hadPreviousSubscription: String? = null,
    @SerializedName("gender")var gender: String? = null,
    @SerializedName("direct_message_sent")var directMessageSent: String? = null,
    @SerializedName("message_sent")var messageSent: String? = null,
    @SerializedName("saved_favorite")var savedFavorite: String? = null,
    @SerializedName("sign_up_completed")var signUpCompleted: String? = null,
    @SerializedName("sign_up_start")var signUpStart: String? = null,
    @SerializedName("sign_up")var signUp: String? = null,
    @SerializedName("has_posted_casting")var hasPostedCasting: String? = null,
    @SerializedName("has_casting_applicants")var hasCastingApplicants: String? = null
) {
    companion object {
        /**
         * A null user gives a tags object with every field null, which Gson writes as "{}".
         */
        fun buildUserRelatedTags(user: CurrentUserPO?): OneSignalTags {
            if (user == null) {
                return OneSignalTags()
            }
                // `subscriptionName` stays null, and so is omitted, when the subscription level is
                // UNSUBSCRIBED. Fields not listed here, such as `login` or `signUp`, keep their
                // null default.
                return OneSignalTags(
                    displayName = user.getDisplayName(),
                    userType = user.type,
                    isPremium = user.isPremium().toConditionalValue(),
                    hasAvatar = user.hasAvatar().toConditionalValue(),
                    hasConfirmedEmail = user.hasConfirmedEmail().toConditionalValue(),
                    isModeratedToCreateCastings = user.isModeratedToCreateCastings().toConditionalValue(),
                    isApproved = user.isApproved().toConditionalValue(),
                    subscriptionName = if (user.subscriptionLevel() != CurrentUserPO.SubscriptionType.UNSUBSCRIBED) user.subscriptionType else null,
                    hadPreviousSubscription = user.hadPreviousSubscription.toConditionalValue(),
                    gender = user.gender()
                )
        }
    }
}

fun OneSignalTags.report() {
    OneSignal.sendTags(this.toJson())
}

/**
 * Maps true to "Yes" and false to "No", and keeps null as null so that the tag is dropped rather
 * than sent.
 */
fun Boolean?.toConditionalValue(): String? {
    return when(this) {
        null -> null
        true -> "Yes"
        false -> "No"
    }
}

/**
 * A new `Gson` with default settings is created on each call, and it omits null fields.
 */
fun OneSignalTags.toJson(): String = Gson().toJson(this)
