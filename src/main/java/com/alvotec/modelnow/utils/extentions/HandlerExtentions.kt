package com.alvotec.modelnow.utils.extentions

import android.os.Handler
import android.os.Looper

/**
 * Runs block on the main thread after delay milliseconds, from any calling thread.
 */
fun postDelayed(delay: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ block() }, delay)
}
