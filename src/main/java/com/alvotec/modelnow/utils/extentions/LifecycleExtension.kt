/*
 * Collects a flow only while its lifecycle owner is at least STARTED, passing each value to block
 * on the owner's lifecycle scope.
 */
package com.alvotec.modelnow.utils.extentions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Flow<T>.observeWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    block: (T) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the owner drops below STARTED and starts again from the
        // beginning of the flow each time the owner returns to STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectLatest { block(it) }
        }
    }
}
