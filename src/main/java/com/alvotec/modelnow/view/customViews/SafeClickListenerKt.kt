/*
 * Installs the debounced listener and runs the block with the clicked view as its receiver.
 */
@file:JvmName("SafeClickListenerKt")

package com.alvotec.modelnow.view.customViews

import android.view.View

fun View.setOnClickDebounced(onSafeClick: View.() -> Unit) {
    this.setOnClickListener(SafeClickListener { onSafeClick(it) })
}
