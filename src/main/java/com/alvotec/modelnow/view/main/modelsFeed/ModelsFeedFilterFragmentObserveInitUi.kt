package com.alvotec.modelnow.view.main.modelsFeed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ModelsFeedFilterFragment.observeInitUi(owner: LifecycleOwner, flow: Flow<Boolean>) {
    // Collection restarts whenever the owner returns to STARTED, so initUi can run more than once.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectLatest {
            // False values are ignored.
            if(it){
                initUi()
            }
        }
    }
}
