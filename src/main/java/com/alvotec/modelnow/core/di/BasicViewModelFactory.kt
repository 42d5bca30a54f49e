/*
 * Builds a BasicViewModel for Koin by looking up its BasicRepository in the given scope.
 */
package com.alvotec.modelnow.core.di

import com.alvotec.modelnow.viewModel.repositories.BasicRepository
import com.alvotec.modelnow.viewModel.viewModels.main.BasicViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BasicViewModelFactory : Function2<Scope, ParametersHolder, BasicViewModel> {
  /**
   * Ignores parameters, and the null qualifier picks the unnamed BasicRepository binding.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): BasicViewModel =
      BasicViewModel(scope.get<BasicRepository>(null, null))

}
