/*
 * Collects a flow only while the owner is at least STARTED.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> observeWithLifecycleFlow(
    owner: LifecycleOwner,
    flow: Flow<T>,
    action: suspend (value: T) -> Unit,
) {
    // Collection restarts on each return to STARTED. collectLatest cancels a running action when a
    // newer value arrives.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectLatest(action)
    }
}
