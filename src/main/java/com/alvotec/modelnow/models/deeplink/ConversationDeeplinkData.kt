/*
 * Carries an optional thread id for a conversation link, null by default.
 */
package com.alvotec.modelnow.models.deeplink

class ConversationDeeplinkData(
    val threadId: String? = null
)
