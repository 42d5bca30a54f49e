/*
 * Resolves ModelFilterAndSortViewModel through Koin for a fragment, as a factory that is called
 * lazily. Each invoke asks the owner producer for its ViewModelStore. It then passes that store,
 * the creation extras, the qualifier, the fragment's Koin scope and the parameters to
 * resolveViewModel.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.alvotec.modelnow.viewModel.viewModels.main.ModelFilterAndSortViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FilterViewModelProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : Function0<ModelFilterAndSortViewModel> {
    /**
     * The store comes from whatever owner ownerProducer returns at call time, so the caller
     * decides who shares the instance. The caller's extras take priority; otherwise the fragment's
     * default creation extras are used.
     */
    override fun invoke(): ModelFilterAndSortViewModel =
        resolveViewModel(
            ModelFilterAndSortViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
}
