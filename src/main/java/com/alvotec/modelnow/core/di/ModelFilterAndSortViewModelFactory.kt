/*
 * Creates a ModelFilterAndSortViewModel from a ConfigsRepository, a Geocoder and a
 * ModelsFilterManager, all resolved from the Koin scope.
 */
package com.alvotec.modelnow.core.di

import android.location.Geocoder

import com.alvotec.modelnow.view.main.modelsFeed.ModelsFilterManager
import com.alvotec.modelnow.viewModel.repositories.ConfigsRepository
import com.alvotec.modelnow.viewModel.viewModels.main.ModelFilterAndSortViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ModelFilterAndSortViewModelFactory : Function2<Scope, ParametersHolder, ModelFilterAndSortViewModel> {
  /**
   * ModelsFilterManager comes from the view layer's package but is resolved like any other
   * binding, and the parameters holder is unused.
   */
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): ModelFilterAndSortViewModel =
      ModelFilterAndSortViewModel(scope.get<ConfigsRepository>(null, null), scope.get<Geocoder>(null, null),
      scope.get<ModelsFilterManager>(null, null))

}
