/*
 * Carries the model id into the invite dialog through either a Bundle or a SavedStateHandle under
 * the key "modelId". Each writer and reader must use that same key, or reading back throws.
 */
package com.alvotec.modelnow.view.main.casting.invite

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the invite dialog. modelId is required and must not be null.
 */
data class InviteToCastingDialogFragmentArgs(
  val modelId: String
) : NavArgs {
  /**
   * This never fails, because modelId cannot be null here.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("modelId", this.modelId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("modelId", this.modelId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InviteToCastingDialogFragmentArgs {
      bundle.classLoader = InviteToCastingDialogFragmentArgs::class.java.classLoader
      val __modelId : String?
      if (bundle.containsKey("modelId")) {
        __modelId = bundle.getString("modelId")
        // A key that is present but holds null is rejected as well, so the result always holds a
        // real id.
        if (__modelId == null) {
          throw IllegalArgumentException("Argument \"modelId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value to fall back on. For example, an empty Bundle throws here.
        throw IllegalArgumentException("Required argument \"modelId\" is missing and does not have an android:defaultValue")
      }
      return InviteToCastingDialogFragmentArgs(__modelId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteToCastingDialogFragmentArgs {
      val __modelId : String?
      if (savedStateHandle.contains("modelId")) {
        __modelId = savedStateHandle["modelId"]
        if (__modelId == null) {
          // This applies the same rule as fromBundle: a present key with a null value is refused.
          throw IllegalArgumentException("Argument \"modelId\" is marked as non-null but was passed a null value")
        }
      } else {
        // A handle without the key throws, just as a Bundle without it does.
        throw IllegalArgumentException("Required argument \"modelId\" is missing and does not have an android:defaultValue")
      }
      return InviteToCastingDialogFragmentArgs(__modelId)
    }
  }
}
