/*
 * Holds the openEditPage argument for the model profile screen and round-trips it through a Bundle
 * or SavedStateHandle, using the same key and rules as MainProfileFragmentArgs. Missing keys
 * default to false, so an empty Bundle gives ModelProfileFragmentArgs(false).
 */
package com.alvotec.modelnow.view.main.profile.model

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ModelProfileFragmentArgs(
    val openEditPage: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("openEditPage", this.openEditPage)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stored under the same key that fromSavedStateHandle reads, so the two calls round-trip
        // the value.
        result.set("openEditPage", this.openEditPage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModelProfileFragmentArgs {
            bundle.classLoader = ModelProfileFragmentArgs::class.java.classLoader
            val __openEditPage : Boolean
            if (bundle.containsKey("openEditPage")) {
                // getBoolean runs only after containsKey succeeds, so the false default comes from
                // the else branch, not from getBoolean.
                __openEditPage = bundle.getBoolean("openEditPage")
            } else {
                __openEditPage = false
            }
            return ModelProfileFragmentArgs(__openEditPage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ModelProfileFragmentArgs {
            val __openEditPage : Boolean?
            if (savedStateHandle.contains("openEditPage")) {
                // Read as a nullable Boolean; a stored null throws IllegalArgumentException
                // instead of becoming false.
                __openEditPage = savedStateHandle["openEditPage"]
                if (__openEditPage == null) {
                    throw IllegalArgumentException("Argument \"openEditPage\" of type boolean does not support null values")
                }
            } else {
                __openEditPage = false
            }
            return ModelProfileFragmentArgs(__openEditPage)
        }
    }
}
