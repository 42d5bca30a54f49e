/*
 * Supplies Koin with a factory for ConversationViewModel: each invocation resolves its three
 * collaborators from the given scope and passes them positionally to the constructor.
 */
package com.alvotec.modelnow.core.di

import com.google.gson.Gson
import com.alvotec.modelnow.viewModel.repositories.ConversationRepository
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.main.ConversationViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConversationViewModelDefinition : Function2<Scope, ParametersHolder, ConversationViewModel> {
    /**
     * Each call builds a new instance, and scope.get throws if any of the three types has no
     * definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConversationViewModel =
        ConversationViewModel(
            scope.get<ConversationRepository>(),
            scope.get<UserRepository>(),
            scope.get<Gson>()
        )

}
