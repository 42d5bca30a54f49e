/*
 * Carries one flag, false by default, telling whether to open editing.
 */
package com.alvotec.modelnow.models.deeplink

class ProfileDeeplinkData(
    val openEditPage: Boolean = false
)
