/*
 * Creates the navigation request from the conversation feed to the conversation details screen,
 * carrying an optional thread id; callers can only get it through the companion factory, because
 * the request class is private.
 */
package com.alvotec.modelnow.view.main.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class ConversationFeedFragmentDirections private constructor() {
  private data class ActionConversationFeedFragmentToConversationDetailsFragment(
    public val threadId: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_conversationFeedFragment_to_conversationDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Even a null threadId is stored under its key, so the bundle always contains a threadId
        // entry.
        result.putString("threadId", this.threadId)
        return result
      }
  }

  public companion object {
    public fun actionConversationFeedFragmentToConversationDetailsFragment(threadId: String? = null):
        NavDirections = ActionConversationFeedFragmentToConversationDetailsFragment(threadId)
  }
}
