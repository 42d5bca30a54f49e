/*
 * Holds the optional modelId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "modelId". Each reader returns null when the key is absent, so a
 * missing argument and an explicit null give equal args objects.
 */
package com.alvotec.modelnow.view.main.casting.create

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateCastingFragmentArgs(
    val modelId: String? = null
) : NavArgs {
    /**
     * A null modelId is still written, so the key is present with a null value.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("modelId", (this.modelId as? String))
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("modelId", (this.modelId as? String))
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateCastingFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = CreateCastingFragmentArgs::class.java.classLoader
            val __modelId : String? 
            if (bundle.containsKey("modelId")) {
                __modelId = bundle.getString("modelId")
            } else {
                __modelId = null
            }
            return CreateCastingFragmentArgs(__modelId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateCastingFragmentArgs {
            val __modelId : String?
            if (savedStateHandle.contains("modelId")) {
                __modelId = savedStateHandle.get<String?>("modelId")
            } else {
                __modelId = null
            }
            return CreateCastingFragmentArgs(__modelId)
        }
    }
}
