package com.alvotec.modelnow.viewModel.viewModels.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

internal class EditModelProfileViewModelFindNearestLocation(
    private val viewModel: EditModelProfileViewModel,
    private val searchText: String?
) {
    suspend fun run() {
        val previousSearchText: String? = searchText
        // The first flowOn runs the flow builder on IO. The second runs onStart and onCompletion
        // on Main. Collection stays in the caller's context.
        findNearestLocationFlow(
            viewModel,
            // Mutable holder handed to the flow builder, starting at the current search text
            mutableRef = Ref.ObjectRef<String?>().also { it.element = previousSearchText },
            searchText = searchText
        )
            .flowOn(Dispatchers.IO)
            .onStart { findNearestLocationOnStart(viewModel) }
            .onCompletion { findNearestLocationOnCompletion(viewModel) }
            .flowOn(Dispatchers.Main)
            .collect(FindNearestLocationCollector(viewModel))
    }
}
