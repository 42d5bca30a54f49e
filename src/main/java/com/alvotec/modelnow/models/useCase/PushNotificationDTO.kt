/*
 * Carries a push notification's nullable fields and maps its raw type string to one of the known
 * push kinds.
 */
package com.alvotec.modelnow.models.useCase

data class PushNotificationDTO(
    val id: String?,
    val type: String?,
    val title: String?,
    val body: String?
) {

    enum class PushTypes(val value: String) {
        APPLIED("applied"), THREAD("thread"), CASTING("casting"),
        PURCHASE("purchase"), NEARBY_MODELS("nearbyModels"), AVATAR("avatar");

        companion object {
            /**
             * Exact, case-sensitive match on value; null or unknown strings, e.g. "Thread", give
             * null.
             */
            fun returnRightValue(value: String?): PushTypes? {
                values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
