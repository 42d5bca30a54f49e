/*
 * Maps each analytics event to the snake_case string that AnalyticsTags.logFirebaseEvent sends to
 * Firebase as the event name.
 */
package com.alvotec.modelnow.models

enum class AnalyticEvents(var value: String) {

    LOGIN("login"),
    LOGOUT("logout"),
    SIGNUP("signup"),
    MESSAGE_SEND("message_sent"),
    MESSAGE_READ("message_read"),
    DIRECT_MESSAGE_SENT("direct_message_sent"),
    CASTING_APPLIED("casting_applied"),
    CASTING_CLOSED("casting_closed"),
    CASTING_FAVORITE_SHARED("casting_favorite_shared"),
    CASTING_SEARCH("casting_search"),
    CASTING_VIEW("casting_view"),
    CASTING_INVITATION_SENT("casting_invitation_sent"),
    CASTING_MODEL_RATE("casting_model_rate"),
    CASTING_POSTED("casting_posted"),
    IMAGE_UPLOADED("image_uploaded"),
    IMAGE_LOVED("image_loved"),
    IMAGE_FLAGGED("image_flagged"),
    COVER_IMAGE_CHANGED("cover_image_changed"),
    /**
     * The string ends in _view even though the constant name does not.
     */
    MY_CASTINGS("my_castings_view"),
    MODEL_PROFILE_VIEW("model_profile_view"),
    MODEL_SEARCH("model_search"),
    NOTIFICATION_VIEW("notification_view"),
    PROFILE_PICTURE_CHANGED("profile_picture_changed"),
    USER_DATA_FETCHED("user_data_fetched"),
    SAVED_FAVORITE("saved_favorite"),
    PURCHASE_PRESSED("purchase_pressed"),
    /**
     * This string is sign_up_start, with an underscore after sign, so it does not begin with the
     * signup string that SIGNUP sends.
     */
    SIGNUP_START("sign_up_start"),
    SUBSCRIPTION_VIEW_SHOWN("subscription_view_shown"),
    SUBSCRIPTION_VIEW_SKIPPED("subscription_view_skipped"),
}
