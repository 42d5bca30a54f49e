/*
 * Carries the optional threadId argument for the conversation feed destination and converts it to
 * and from a Bundle or a SavedStateHandle under the key "threadId". Both read paths give null when
 * the key is absent, which matches the constructor default.
 */
package com.alvotec.modelnow.view.main.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConversationFeedFragmentArgs(
    val threadId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("threadId", this.threadId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("threadId", this.threadId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFeedFragmentArgs {
            // Sets this class's loader on the bundle before it is read.
            bundle.setClassLoader(ConversationFeedFragmentArgs::class.java.classLoader)
            val __threadId : String?
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getString("threadId")
            } else {
                __threadId = null
            }
            return ConversationFeedFragmentArgs(__threadId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConversationFeedFragmentArgs {
            val __threadId : String?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
            } else {
                __threadId = null
            }
            return ConversationFeedFragmentArgs(__threadId)
        }
    }
}
