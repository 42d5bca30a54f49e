/*
 * Stores the signed-in user and derives role-specific facts from it. isModel() reads the "type"
 * string, and most accessors branch on that result, reading the model object when it is true and
 * the member object otherwise. subscriptionLevel() combines the role with the subscriptionType
 * text and, for models, with castingsLeft. When type is null, most getters return null, but
 * isPremium() and hasAvatar() fall through to the member branch.
 */
package com.alvotec.modelnow.models.preference

import com.google.gson.annotations.SerializedName
import com.alvotec.modelnow.models.network.Model
import com.alvotec.modelnow.models.network.Pro

open class CurrentUserPO(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("model")
    var model: Model? = null,
    @SerializedName("member")
    var member: Pro? = null
) {
    /**
     * Raw sign-up key that getExactUserType() maps to an enum value.
     */
    var signedUpAs: String? = null
    /**
     * Plan name as plain text, compared exactly in subscriptionLevel(). The default matches no
     * plan name, so it gives UNSUBSCRIBED.
     */
    var subscriptionType: String = "unsubscribed"
    var hadPreviousSubscription: Boolean = false

    /**
     * A missing object or a null flag counts as false. For example, a model whose model field is
     * null is not premium.
     */
    fun isPremium(): Boolean =
        if (isModel() == true) {
            model?.isPremium == true
        } else {
            member?.isPremium == true
        }

    fun subscriptionLevel(): SubscriptionType {
        // A null type returns UNSUBSCRIBED here, before subscriptionType is read.
        val fromType = isModel() ?: return SubscriptionType.UNSUBSCRIBED
        if (fromType) {
            // Unlimited needs both the exact "Premium Unlimited" text and a null castingsLeft. If
            // castingsLeft is 3, that text gives UNSUBSCRIBED, not STARTER.
            return if (subscriptionType == "Premium Unlimited" && model?.castingsLeft == null) {
                SubscriptionType.MODEL_PREMIUM_UNLIMITED
            } else if (subscriptionType == "Premium Starter") {
                SubscriptionType.MODEL_PREMIUM_STARTER
            } else SubscriptionType.UNSUBSCRIBED
        } else {
            // Members match the text exactly, case included, so a member with "Premium Starter"
            // gets UNSUBSCRIBED.
            when (subscriptionType) {
                "Premium" -> {
                    return SubscriptionType.MEMBER_PREMIUM
                }
                "Premium Pro" -> {
                    return SubscriptionType.MEMBER_PREMIUM_PRO
                }
                else -> return SubscriptionType.UNSUBSCRIBED
            }

        }
    }


    fun isModel(): Boolean? {
        return type?.let {
            it == "model"
        }
    }

    fun getUserId(): String? {
        // A null type gives null. Otherwise the id comes from model or member, and that object may
        // itself be null.
        if (isModel() == null) return null
        return if (isModel() == true) {
            model?.userId
        } else {
            member?.userId
        }
    }

    fun getExactUserType(): ExactUserType? {
        return signedUpAs?.let {
            // Any unlisted value, such as a new or misspelled key, falls to PHOTOGRAPHER.
            when (it) {
                "hair_and_makeup_artist" -> ExactUserType.MAKEUP_ARTIST
                "agency" -> ExactUserType.AGENCY
                "industry_professional" -> ExactUserType.INDUSTRY_PRO
                "client_brand" -> ExactUserType.BRAND
                "aspiring_model" -> ExactUserType.ASPIRING_MODEL
                "professional_model" -> ExactUserType.PRO_MODEL
                else -> ExactUserType.PHOTOGRAPHER
            }
        }
    }

    fun getEmail(): String? {
        if (isModel() == null) return null
        return if (isModel() == true) {
            model?.email
        } else {
            member?.email
        }
    }

    fun getPhone(): String? {
        if (isModel() == null) return null
        return if (isModel() == true) {
            model?.mobile
        } else {
            member?.mobile
        }
    }

    /**
     * Models supply displayName, while members supply name.
     */
    fun getDisplayName(): String? {
        if (isModel() == null) return null
        return if (isModel() == true) {
            model?.displayName
        } else {
            member?.name
        }
    }

    /**
     * Unlike the getters above, a null type takes the member branch. The result is true only when
     * an avatar with a non-null id exists, so it never returns null.
     */
    fun hasAvatar(): Boolean? {
        return if (isModel() == true) {
            model?.avatar?.id != null
        } else {
            member?.avatar?.id != null
        }
    }

    /**
     * Only members carry this flag. Models and a null type give null, and a member with no flag
     * gives false.
     */
    fun hasConfirmedEmail(): Boolean? {
        return if (isModel() == false) {
            member?.hasConfirmedEmail == true
        } else {
            null
        }
    }

    /**
     * Follows the same rule as hasConfirmedEmail(): null unless the user is a member.
     */
    fun isModeratedToCreateCastings(): Boolean? {
        return if (isModel() == false) {
            member?.isModeratedToCreateCastings == true
        } else {
            null
        }
    }

    /**
     * Passes the flag through as is, so null can mean no type, no object or no flag.
     */
    fun isApproved(): Boolean? {
        if (isModel() == null) return null
        return if (isModel() == true) {
            model?.isApproved
        } else {
            member?.isApproved
        }
    }

    /**
     * Only models have a gender here, so members and a null type give null.
     */
    fun gender(): String? {
        return if (isModel() == true) {
            model?.gender
        } else {
            null
        }
    }

    enum class ExactUserType {
        INDUSTRY_PRO,
        AGENCY,
        BRAND,
        PHOTOGRAPHER,
        ASPIRING_MODEL,
        PRO_MODEL,
        MAKEUP_ARTIST
    }

    /**
     * Values returned by subscriptionLevel(). UNSUBSCRIBED also covers unknown plan texts and a
     * null type.
     */
    enum class SubscriptionType{
        MODEL_PREMIUM_UNLIMITED,
        MODEL_PREMIUM_STARTER,
        MEMBER_PREMIUM,
        MEMBER_PREMIUM_PRO,
        UNSUBSCRIBED
    }
}
