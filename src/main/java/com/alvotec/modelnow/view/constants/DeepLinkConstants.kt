/*
 * Translates deep link target ids into in-app navigation URIs on a custom scheme. The DeepLink
 * enum holds the known ids. createDeeplinkUri matches an id against them and builds a graph or
 * page path, inserting the caller's parameter into the query as text, and get finds the enum entry
 * for an id. Several ids lead to the same destination. NEARBY_MODELS has no branch, so
 * createDeeplinkUri returns null for it, just as for an unknown id.
 */
package com.alvotec.modelnow.view.constants

import android.net.Uri

object DeepLinkConstants {

    const val DEEPLINK_URL_STAGING = "https://staging.app-host.example"
    const val DEEPLINK_URL_PROD = "https://www.app-host.example"

    /**
     * Every URI built here starts with this prefix; it is private, so only createDeeplinkUri uses
     * it.
     */
    private const val DOMAIN = "mmapp://"
    const val LOGIN_SIGNUP_PATH = "loginSignUpGraph"
    const val SUBSCRIPTION_PATH = "subscription"
    const val MODELS_PATH = "modelsGraph"
    const val CASTINGS_PATH = "castingsGraph"
    const val PROFILE_PATH = "profileGraph"
    const val CONVERSATION_PATH = "chatGraph"

    /**
     * Page destinations rather than graphs; some share text with DeepLink ids, but matching in
     * createDeeplinkUri is done on targetId, not on these.
     */
    const val DIRECT_MESSAGE = "directMessagePage"
    const val MODEL_DETAILS = "modelsDetails"
    const val CASTING_DETAILS = "castingDetails"
    const val CASTING_APPLICANTS = "castingApplicants"
    const val TERMS_CONDITION = "termsConditions"

    // Maps a deep link target id to the in-app navigation uri, or null if the target is unknown
    fun createDeeplinkUri(targetId: String, parameter: Any? = null): Uri? {
        return when (targetId) {
            DeepLink.SIGNUP.targetId -> Uri.parse("${DOMAIN}${LOGIN_SIGNUP_PATH}")
            // Subscription and purchase ids both open the subscription graph.
            DeepLink.SUBSCRIPTION.targetId, DeepLink.PURCHASE.targetId -> Uri.parse("${DOMAIN}${SUBSCRIPTION_PATH}")
            DeepLink.MODEL.targetId -> Uri.parse("${DOMAIN}$MODELS_PATH?modelId=$parameter")
            DeepLink.MODELS.targetId -> Uri.parse("${DOMAIN}$MODELS_PATH")
            DeepLink.CASTING.targetId -> Uri.parse("${DOMAIN}$CASTINGS_PATH?castingId=$parameter&selectMyCastingsTab=false")
            // castingId is left empty here; MY_CASTINGS and CASTINGS differ only in the
            // selectMyCastingsTab flag.
            DeepLink.MY_CASTINGS.targetId -> Uri.parse("${DOMAIN}$CASTINGS_PATH?castingId=&selectMyCastingsTab=true")
            DeepLink.CASTINGS.targetId -> Uri.parse("${DOMAIN}$CASTINGS_PATH?castingId=&selectMyCastingsTab=false")
            // Both ids open the profile edit page, and any parameter is ignored.
            DeepLink.UPLOAD_IMAGE.targetId, DeepLink.AVATAR.targetId -> Uri.parse("${DOMAIN}$PROFILE_PATH?openEditPage=true")
            DeepLink.CONVERSATION.targetId -> Uri.parse("${DOMAIN}$CONVERSATION_PATH?threadId=${parameter}")
            // APPLIED and CASTING_APPLICANTS_INTERNAL build the same URI, with castingTitle and
            // castingImageUrl left empty.
            DeepLink.APPLIED.targetId -> Uri.parse("${DOMAIN}$CASTING_APPLICANTS?castingId=${parameter}&castingTitle=&castingImageUrl=")
            DeepLink.DIRECT_MESSAGE_INTERNAL.targetId -> Uri.parse("${DOMAIN}$DIRECT_MESSAGE?directMessageModel=${parameter}")
            DeepLink.MODEL_DETAILS_INTERNAL.targetId -> Uri.parse("${DOMAIN}$MODEL_DETAILS?modelId=${parameter}")
            DeepLink.CASTING_DETAILS_INTERNAL.targetId -> Uri.parse("${DOMAIN}$CASTING_DETAILS?castingId=${parameter}&selectMyCastingsTab=false")
            DeepLink.MY_CASTING_DETAILS_INTERNAL.targetId -> Uri.parse("${DOMAIN}$CASTING_DETAILS?castingId=${parameter}&selectMyCastingsTab=true")
            DeepLink.CASTING_APPLICANTS_INTERNAL.targetId -> Uri.parse("${DOMAIN}$CASTING_APPLICANTS?castingId=${parameter}&castingTitle=&castingImageUrl=")
            DeepLink.TERMS_CONDITIONS_INTERNAL.targetId -> Uri.parse("${DOMAIN}$TERMS_CONDITION?typePrivacy=${parameter}")
            else -> null
        }
    }

    /**
     * Ids need to stay distinct, because both the when in createDeeplinkUri and get take the first
     * match.
     */
    enum class DeepLink(var targetId: String) {
        SIGNUP("signUp"),
        SUBSCRIPTION("subscription"),
        PURCHASE("purchase"),
        MODEL("model"),
        MODELS("models"),
        CASTING("casting"),
        MY_CASTINGS("myCastings"),
        CASTINGS("castings"),
        UPLOAD_IMAGE("uploadImage"),
        AVATAR("avatar"),
        CONVERSATION("thread"),
        NEARBY_MODELS("nearbyModels"),
        APPLIED("applied"),
        DIRECT_MESSAGE_INTERNAL("message"),
        MODEL_DETAILS_INTERNAL("modelsDetails"),
        CASTING_DETAILS_INTERNAL("castingDetails"),
        MY_CASTING_DETAILS_INTERNAL("myCastingDetails"),
        TERMS_CONDITIONS_INTERNAL("termsConditions"),
        CASTING_APPLICANTS_INTERNAL("castingApplicants");

        companion object {
            fun get(targetId: String): DeepLink? {
                // Scans every entry in declaration order; the comparison is case-sensitive and an
                // unknown id gives null.
                for (value in values()) {
                    if (value.targetId == targetId)
                        return value
                }
                return null
            }
        }
    }
}
