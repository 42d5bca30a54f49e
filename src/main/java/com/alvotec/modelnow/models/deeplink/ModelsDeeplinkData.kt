/*
 * Carries an optional model id for a models link, null by default.
 */
package com.alvotec.modelnow.models.deeplink

class ModelsDeeplinkData(
    val modelId: String? = null
)
