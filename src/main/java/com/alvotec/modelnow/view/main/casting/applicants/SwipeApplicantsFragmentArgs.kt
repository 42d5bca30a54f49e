/*
 * Holds the one required castingId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "castingId". The two from-methods rebuild the object and
 * throw IllegalArgumentException when the key is absent or holds null.
 */
package com.alvotec.modelnow.view.main.casting.applicants

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SwipeApplicantsFragmentArgs(
  val castingId: String,
) : NavArgs {
  /**
   * Writes under the same key that fromBundle reads, so a bundle built here converts back to an
   * equal object.
   */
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
    fun fromBundle(bundle: Bundle): SwipeApplicantsFragmentArgs {
      bundle.classLoader = SwipeApplicantsFragmentArgs::class.java.classLoader
      val __castingId : String?
      if (bundle.containsKey("castingId")) {
        __castingId = bundle.getString("castingId")
        // A present key holding null is rejected separately from a missing key, so neither case
        // yields an object.
        if (__castingId == null) {
          throw IllegalArgumentException("Argument \"castingId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"castingId\" is missing and does not have an android:defaultValue")
      }
      return SwipeApplicantsFragmentArgs(__castingId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwipeApplicantsFragmentArgs {
      val __castingId : String?
      if (savedStateHandle.contains("castingId")) {
        __castingId = savedStateHandle["castingId"]
        if (__castingId == null) {
          throw IllegalArgumentException("Argument \"castingId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"castingId\" is missing and does not have an android:defaultValue")
      }
      return SwipeApplicantsFragmentArgs(__castingId)
    }
  }
}
