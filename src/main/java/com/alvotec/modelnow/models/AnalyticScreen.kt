/*
 * Screen names that AnalyticsTags.logFirebaseScreenEvent sends as the SCREEN_NAME parameter of a
 * Firebase screen_view event. Unlike event names, they are title case.
 */
package com.alvotec.modelnow.models

enum class AnalyticScreen(var value: String) {

    CONVERSATION("Conversation"),
    LOGIN("Login"),
    MODEL_FEED("Model Feed"),
    MODEL_DETAILS("Model Details"),
    NOTIFICATIONS("Notifications"),
    PROFILE("Profile"),
    CASTING_CREATION("Casting Creation"),
    CASTING_APPLICATION("Casting Application"),
    CASTING_FEED("Casting Feed"),
    CASTING_DETAILS("Casting Details"),
    /**
     * Unlike the other two-word names, this value has no space.
     */
    SIGNUP("SignUp"),
    SUBSCRIPTION("Subscription");
}
