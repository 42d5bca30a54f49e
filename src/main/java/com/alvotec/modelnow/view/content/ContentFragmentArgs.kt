/*
 * Holds the single required Boolean navigation argument typePrivacy and converts it to and from a
 * Bundle or a SavedStateHandle under the key "typePrivacy". The writing and reading methods use
 * the same key, so a round trip gives an equal instance. Both reading methods throw
 * IllegalArgumentException when the key is absent, because there is no default.
 */
package com.alvotec.modelnow.view.content

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ContentFragmentArgs(val typePrivacy: Boolean) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("typePrivacy", this.typePrivacy)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("typePrivacy", this.typePrivacy)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = ContentFragmentArgs::class.java.classLoader
            val __typePrivacy: Boolean
            if (bundle.containsKey("typePrivacy")) {
                __typePrivacy = bundle.getBoolean("typePrivacy")
            } else {
                throw IllegalArgumentException("Required argument \"typePrivacy\" is missing and does not have an android:defaultValue")
            }
            return ContentFragmentArgs(__typePrivacy)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentFragmentArgs {
            val __typePrivacy: Boolean?
            if (savedStateHandle.contains("typePrivacy")) {
                __typePrivacy = savedStateHandle["typePrivacy"]
                // A present key can still map to null in a SavedStateHandle, which the non-null
                // Boolean field cannot hold.
                if (__typePrivacy == null) {
                    throw IllegalArgumentException("Argument \"typePrivacy\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"typePrivacy\" is missing and does not have an android:defaultValue")
            }
            return ContentFragmentArgs(__typePrivacy)
        }
    }
}
