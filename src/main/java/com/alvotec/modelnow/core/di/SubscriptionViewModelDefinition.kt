/*
 * Koin factory for SubscriptionViewModel, combining the user repository with a
 * BillingClientLifecycle resolved from the same scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.utils.billing.BillingClientLifecycle
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.subscription.SubscriptionViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionViewModelDefinition : Function2<Scope, ParametersHolder, SubscriptionViewModel> {
    /**
     * The billing lifecycle object comes from the scope rather than being created here, so its own
     * definition governs its lifetime.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionViewModel =
        SubscriptionViewModel(
            scope.get<UserRepository>(),
            scope.get<BillingClientLifecycle>()
        )

}
