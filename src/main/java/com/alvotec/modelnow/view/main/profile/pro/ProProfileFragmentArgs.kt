/*
 * Converts the single openEditPage navigation flag between a typed value and a Bundle or
 * SavedStateHandle. The from methods read the flag back and fall back to false when the key is
 * absent. The to methods write it out.
 */
package com.alvotec.modelnow.view.main.profile.pro

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProProfileFragmentArgs(
    val openEditPage: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProProfileFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = ProProfileFragmentArgs::class.java.classLoader
            val __openEditPage : Boolean
            if (bundle.containsKey("openEditPage")) {
                __openEditPage = bundle.getBoolean("openEditPage")
            } else {
                __openEditPage = false
            }
            return ProProfileFragmentArgs(__openEditPage)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProProfileFragmentArgs {
            val __openEditPage : Boolean?
            if (savedStateHandle.contains("openEditPage")) {
                __openEditPage = savedStateHandle["openEditPage"]
                // A key that is present but holds null is rejected rather than defaulted, because
                // the field is a non-null Boolean.
                if (__openEditPage == null) {
                    throw IllegalArgumentException("Argument \"openEditPage\" of type boolean does not support null values")
                }
            } else {
                __openEditPage = false
            }
            return ProProfileFragmentArgs(__openEditPage)
        }
    }
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The key is always written, even when false, so a round trip through fromBundle restores
        // the same value.
        __result.putBoolean("openEditPage", this.openEditPage)
        return __result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["openEditPage"] = this.openEditPage
        return __result
    }
}
