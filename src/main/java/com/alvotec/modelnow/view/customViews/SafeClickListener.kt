/*
 * Wraps a click callback so that clicks arriving within defaultInterval milliseconds (400 by
 * default) of the last accepted click are dropped.
 */
package com.alvotec.modelnow.view.customViews

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 400,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // lastTimeClicked starts at 0 and elapsedRealtime counts from boot, so the first click
        // passes.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
