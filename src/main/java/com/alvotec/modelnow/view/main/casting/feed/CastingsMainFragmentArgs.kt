/*
 * Holds the castings screen's navigation arguments: an optional casting id and a flag to open the
 * my-castings tab, defaulting to null and false. The arguments can be written to and read back
 * from a Bundle or a SavedStateHandle. The same two string keys are used on both sides of each
 * conversion, so renaming one side alone loses the value.
 */
package com.alvotec.modelnow.view.main.casting.feed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CastingsMainFragmentArgs(
    val castingId: String? = null,
    val selectMyCastingsTab: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("castingId", this.castingId)
        result.putBoolean("selectMyCastingsTab", this.selectMyCastingsTab)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("castingId", this.castingId)
        result.set("selectMyCastingsTab", this.selectMyCastingsTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CastingsMainFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(CastingsMainFragmentArgs::class.java.classLoader)
            val __castingId : String?
            if (bundle.containsKey("castingId")) {
                __castingId = bundle.getString("castingId")
            } else {
                __castingId = null
            }
            val __selectMyCastingsTab : Boolean
            if (bundle.containsKey("selectMyCastingsTab")) {
                // A missing key falls back to false, matching the constructor default.
                __selectMyCastingsTab = bundle.getBoolean("selectMyCastingsTab")
            } else {
                __selectMyCastingsTab = false
            }
            return CastingsMainFragmentArgs(__castingId, __selectMyCastingsTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CastingsMainFragmentArgs {
            val __castingId : String?
            if (savedStateHandle.contains("castingId")) {
                __castingId = savedStateHandle["castingId"]
            } else {
                __castingId = null
            }
            val __selectMyCastingsTab : Boolean?
            if (savedStateHandle.contains("selectMyCastingsTab")) {
                __selectMyCastingsTab = savedStateHandle["selectMyCastingsTab"]
                // An explicitly stored null is rejected, while a missing key quietly becomes
                // false. castingId, by contrast, accepts null either way.
                if (__selectMyCastingsTab == null) {
                    throw IllegalArgumentException("Argument \"selectMyCastingsTab\" of type boolean does not support null values")
                }
            } else {
                __selectMyCastingsTab = false
            }
            // Example: a handle holding only castingId "42" yields CastingsMainFragmentArgs("42",
            // false).
            return CastingsMainFragmentArgs(__castingId, __selectMyCastingsTab)
        }
    }
}
