/*
 * Moves the model id into the details screen through a Bundle or a SavedStateHandle under
 * "modelId", and reads it back with that key.
 */
package com.alvotec.modelnow.view.main.modelDetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * modelId is required but nullable: the key must be present, and it may hold null.
 */
data class ModelDetailsFragmentArgs(
  val modelId: String?
) : NavArgs {
  /**
   * The key is stored even when modelId is null, so fromBundle accepts whatever this writes.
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
    fun fromBundle(bundle: Bundle): ModelDetailsFragmentArgs {
      bundle.classLoader = ModelDetailsFragmentArgs::class.java.classLoader
      val __modelId : String?
      if (bundle.containsKey("modelId")) {
        // Unlike the invite dialog's arguments, a null value is passed through here. For example,
        // a Bundle with modelId=null yields ModelDetailsFragmentArgs(null).
        __modelId = bundle.getString("modelId")
      } else {
        // Only a missing key is refused: an empty Bundle throws.
        throw IllegalArgumentException("Required argument \"modelId\" is missing and does not have an android:defaultValue")
      }
      return ModelDetailsFragmentArgs(__modelId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ModelDetailsFragmentArgs {
      val __modelId : String?
      if (savedStateHandle.contains("modelId")) {
        __modelId = savedStateHandle["modelId"]
      } else {
        throw IllegalArgumentException("Required argument \"modelId\" is missing and does not have an android:defaultValue")
      }
      return ModelDetailsFragmentArgs(__modelId)
    }
  }
}
