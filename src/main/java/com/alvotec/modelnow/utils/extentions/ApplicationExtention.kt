/*
 * Global accessors for the MMApp singleton and its package name.
 */
package com.alvotec.modelnow.utils.extentions

import com.alvotec.modelnow.MMApp

fun getAppContext(): MMApp {
    return MMApp.instance
}

fun getPackageName() = getAppContext().packageName ?: "com.alvotec.modelnow"

val appContext: MMApp
    @JvmName("appContext") get() = getAppContext()
