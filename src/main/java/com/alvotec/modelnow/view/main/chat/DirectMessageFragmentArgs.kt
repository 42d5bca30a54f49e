/*
 * Holds the optional direct-message argument and converts it to and from a Bundle or a
 * SavedStateHandle under one shared key. Each reader yields null when the key is absent, so
 * toBundle followed by fromBundle gives back an equal instance.
 */
package com.alvotec.modelnow.view.main.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DirectMessageFragmentArgs(
  public val directMessageModel: String? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("directMessageModel", this.directMessageModel)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("directMessageModel", this.directMessageModel)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DirectMessageFragmentArgs {
      // The class loader is set before reading so that values unparcelled from the bundle resolve
      // against this app's classes.
      bundle.setClassLoader(DirectMessageFragmentArgs::class.java.classLoader)
      val __directMessageModel : String?
      if (bundle.containsKey("directMessageModel")) {
        __directMessageModel = bundle.getString("directMessageModel")
      } else {
        __directMessageModel = null
      }
      return DirectMessageFragmentArgs(__directMessageModel)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirectMessageFragmentArgs {
      val __directMessageModel : String?
      if (savedStateHandle.contains("directMessageModel")) {
        // The read is inferred as String?, so a value of another type stored under this key fails
        // here with a cast error.
        __directMessageModel = savedStateHandle["directMessageModel"]
      } else {
        __directMessageModel = null
      }
      return DirectMessageFragmentArgs(__directMessageModel)
    }
  }
}
