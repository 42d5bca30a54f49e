/*
 * Runs a flow observer for the filter fragment only while the given owner is at least STARTED.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend inline fun <T> ModelsFeedFilterFragment.observeFilterStarted(owner: LifecycleOwner, flow: Flow<T>) {
    // Suspends until owner is destroyed, restarting the block on each STARTED and cancelling it
    // when the lifecycle drops below.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeFilterStartedBlock(flow, this@observeFilterStarted)
    }
}
