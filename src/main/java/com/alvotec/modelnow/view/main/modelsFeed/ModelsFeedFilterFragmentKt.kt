@file:JvmName("ModelsFeedFilterFragmentKt")

package com.alvotec.modelnow.view.main.modelsFeed

import android.widget.AutoCompleteTextView

fun AutoCompleteTextView.selectItem(text: String, position: Int = 0) {
    // Empty text is set without filtering, so no dropdown opens.
    if (text.isEmpty()) {
        setText(text, false)
        return
    }
    setText(text)
    postDelayed({
        showDropDown()
        // If the text length is no longer a valid cursor position, the cursor falls back to the
        // start.
        runCatching {
            setSelection(text.length)
        }.onFailure {
            setSelection(0)
        }
        listSelection = position
        performCompletion()
        dismissDropDown()
    }, 30)
}
