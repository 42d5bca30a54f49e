/*
 * Carries an optional casting id, null by default, and a tab-selection flag defaulting to false.
 */
package com.alvotec.modelnow.models.deeplink

class CastingDeeplinkData(
    val castingId: String? = null,
    val selectMyCastingTab: Boolean = false
)
