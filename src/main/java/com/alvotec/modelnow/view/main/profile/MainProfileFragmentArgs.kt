/*
 * Carries one boolean navigation argument, openEditPage, for the main profile screen, and converts
 * it to and from a Bundle or a SavedStateHandle under the same "openEditPage" key. Both readers
 * fall back to false when the key is absent, so a screen opened without arguments gets the
 * default.
 */
package com.alvotec.modelnow.view.main.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainProfileFragmentArgs(
    val openEditPage: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("openEditPage", this.openEditPage)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("openEditPage", this.openEditPage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainProfileFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = MainProfileFragmentArgs::class.java.classLoader
            val __openEditPage : Boolean
            if (bundle.containsKey("openEditPage")) {
                __openEditPage = bundle.getBoolean("openEditPage")
            } else {
                __openEditPage = false
            }
            return MainProfileFragmentArgs(__openEditPage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MainProfileFragmentArgs {
            val __openEditPage : Boolean?
            if (savedStateHandle.contains("openEditPage")) {
                __openEditPage = savedStateHandle["openEditPage"]
                // A key that is present but holds null is rejected instead of defaulted; only a
                // missing key yields false.
                if (__openEditPage == null) {
                    throw IllegalArgumentException("Argument \"openEditPage\" of type boolean does not support null values")
                }
            } else {
                __openEditPage = false
            }
            return MainProfileFragmentArgs(__openEditPage)
        }
    }
}
