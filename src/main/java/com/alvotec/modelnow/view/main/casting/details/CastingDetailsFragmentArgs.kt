/*
 * Carries the casting details screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "castingId" and "isSelfCasting". castingId must be present as a
 * key but may hold null, while isSelfCasting falls back to false when its key is absent. The
 * writing and reading methods use the same keys, so writing an instance out and reading it back
 * gives an equal instance.
 */
package com.alvotec.modelnow.view.main.casting.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class CastingDetailsFragmentArgs(
  public val castingId: String?,
  public val isSelfCasting: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("castingId", this.castingId)
    __result.putBoolean("isSelfCasting", this.isSelfCasting)
    return __result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["castingId"] = this.castingId
    __result["isSelfCasting"] = this.isSelfCasting
    return __result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CastingDetailsFragmentArgs {
      bundle.setClassLoader(CastingDetailsFragmentArgs::class.java.classLoader)
      val __castingId : String?
      if (bundle.containsKey("castingId")) {
        __castingId = bundle.getString("castingId")
      } else {
        throw IllegalArgumentException("Required argument \"castingId\" is missing and does not have an android:defaultValue")
      }
      val __isSelfCasting : Boolean
      if (bundle.containsKey("isSelfCasting")) {
        __isSelfCasting = bundle.getBoolean("isSelfCasting")
      } else {
        __isSelfCasting = false
      }
      return CastingDetailsFragmentArgs(__castingId, __isSelfCasting)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CastingDetailsFragmentArgs {
      val __castingId : String?
      if (savedStateHandle.contains("castingId")) {
        __castingId = savedStateHandle["castingId"]
      } else {
        throw IllegalArgumentException("Required argument \"castingId\" is missing and does not have an android:defaultValue")
      }
      // Read as nullable so that a stored null can be told apart from a missing key: a missing key
      // gives false, while a key holding null throws.
      val __isSelfCasting : Boolean?
      if (savedStateHandle.contains("isSelfCasting")) {
        __isSelfCasting = savedStateHandle["isSelfCasting"]
        if (__isSelfCasting == null) {
          throw IllegalArgumentException("Argument \"isSelfCasting\" of type boolean does not support null values")
        }
      } else {
        __isSelfCasting = false
      }
      return CastingDetailsFragmentArgs(__castingId, __isSelfCasting)
    }
  }
}
