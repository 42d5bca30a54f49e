/*
 * Carries the single required castingId argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key castingId. Both factory methods throw IllegalArgumentException
 * for a missing key and for a stored null alike, so a constructed instance always holds a non-null
 * id.
 */
package com.alvotec.modelnow.view.main.casting.apply

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ApplyToCastingDialogFragmentArgs(
  val castingId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("castingId", this.castingId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("castingId", this.castingId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ApplyToCastingDialogFragmentArgs {
      // The bundle uses this class loader when it unparcels its contents.
      bundle.classLoader = ApplyToCastingDialogFragmentArgs::class.java.classLoader
      val __castingId : String?
      if (bundle.containsKey("castingId")) {
        __castingId = bundle.getString("castingId")
        if (__castingId == null) {
          throw IllegalArgumentException("Argument \"castingId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"castingId\" is missing and does not have an android:defaultValue")
      }
      return ApplyToCastingDialogFragmentArgs(__castingId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ApplyToCastingDialogFragmentArgs {
      val __castingId : String?
      if (savedStateHandle.contains("castingId")) {
        // contains is checked first because the indexed get also returns null for an absent key,
        // which would hide which error applies.
        __castingId = savedStateHandle["castingId"]
        if (__castingId == null) {
          throw IllegalArgumentException("Argument \"castingId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"castingId\" is missing and does not have an android:defaultValue")
      }
      return ApplyToCastingDialogFragmentArgs(__castingId)
    }
  }
}
