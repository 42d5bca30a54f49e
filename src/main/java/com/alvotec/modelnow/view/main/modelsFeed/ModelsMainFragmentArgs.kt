/*
 * Holds the feed screen's optional model id and converts it to and from a Bundle or a
 * SavedStateHandle under the key "modelId". Reading a missing key and reading a stored null both
 * yield a null id, and writing always puts the key, even when the id is null.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ModelsMainFragmentArgs(
  val modelId: String? = null
) : NavArgs {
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
    fun fromBundle(bundle: Bundle): ModelsMainFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = ModelsMainFragmentArgs::class.java.classLoader
      val __modelId : String?
      if (bundle.containsKey("modelId")) {
        __modelId = bundle.getString("modelId")
      } else {
        __modelId = null
      }
      return ModelsMainFragmentArgs(__modelId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ModelsMainFragmentArgs {
      val __modelId : String?
      if (savedStateHandle.contains("modelId")) {
        // The stored value is cast to String? on assignment, so a value of another type under this
        // key would fail here.
        __modelId = savedStateHandle["modelId"]
      } else {
        __modelId = null
      }
      return ModelsMainFragmentArgs(__modelId)
    }
  }
}
