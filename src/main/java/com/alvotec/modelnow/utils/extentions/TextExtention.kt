/*
 * Appends text through builderAction and makes only that appended range clickable, returning the
 * same builder for chaining.
 */
package com.alvotec.modelnow.utils.extentions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

fun SpannableStringBuilder.click(
    builderAction: SpannableStringBuilder.() -> Unit,
    clickAction: () -> Unit,
): SpannableStringBuilder {
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(p0: View) {
            clickAction()
        }
    }
    // Start is read before appending; e.g. length 10 growing to 15 spans 10 until 15.
    val start = this.length
    builderAction(this)
    val end = this.length
    this.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
