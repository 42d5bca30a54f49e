/*
 * Carries optional thread and direct-message arguments into the conversation screen through a
 * Bundle or a SavedStateHandle. Every read falls back to null, so an empty source gives
 * ConversationDetailsFragmentArgs(null, null) and never throws.
 */
package com.alvotec.modelnow.view.main.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Nothing here checks which of threadId and directMessageModel is set, so both, one or neither may
 * arrive.
 */
public data class ConversationDetailsFragmentArgs(
  public val threadId: String? = null,
  public val directMessageModel: String? = null
) : NavArgs {
  /**
   * putString stores the key even for a null value. fromBundle then finds the key and reads null,
   * which is the same result as a missing key.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("threadId", this.threadId)
    result.putString("directMessageModel", this.directMessageModel)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("threadId", this.threadId)
    result.set("directMessageModel", this.directMessageModel)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConversationDetailsFragmentArgs {
      bundle.setClassLoader(ConversationDetailsFragmentArgs::class.java.classLoader)
      val __threadId : String?
      if (bundle.containsKey("threadId")) {
        // A key that is present but holds null also yields null, so an absent key and a null key
        // cannot be told apart.
        __threadId = bundle.getString("threadId")
      } else {
        __threadId = null
      }
      val __directMessageModel : String?
      if (bundle.containsKey("directMessageModel")) {
        __directMessageModel = bundle.getString("directMessageModel")
      } else {
        __directMessageModel = null
      }
      return ConversationDetailsFragmentArgs(__threadId, __directMessageModel)
    }

    /**
     * This reads the same keys with the same fallbacks as fromBundle. The two must stay in step so
     * that both sources produce equal arguments.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConversationDetailsFragmentArgs {
      val __threadId : String?
      if (savedStateHandle.contains("threadId")) {
        __threadId = savedStateHandle["threadId"]
      } else {
        __threadId = null
      }
      val __directMessageModel : String?
      if (savedStateHandle.contains("directMessageModel")) {
        __directMessageModel = savedStateHandle["directMessageModel"]
      } else {
        __directMessageModel = null
      }
      return ConversationDetailsFragmentArgs(__threadId, __directMessageModel)
    }
  }
}
