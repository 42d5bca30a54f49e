package com.alvotec.modelnow.utils.extentions

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * True for FloatingWindow destinations, such as dialog destinations.
 */
fun NavController.isLastDestinationDialog() = currentDestination is FloatingWindow

/**
 * Get ViewModel getter for shared ViewModel between current and previous back stack destination
 *
 *  ```
 *  val viewModel: MyViewModel by previousDestinationViewModel()
 *  ```
 *
 * @return previous back stack destination scoped ViewModel
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.previousDestinationViewModel(
    qualifier: Qualifier? = null,
    noinline ownerProducer: () -> ViewModelStoreOwner = { findNavController().previousBackStackEntry!! },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    // Inside a LazyThreadSafetyMode.NONE lazy, so the back stack is read on first access, not at
    // declaration. The default owner's !! throws if there is no previous entry.
    val storeProducer = { ownerProducer().viewModelStore }
    // Falls back to the fragment's defaultViewModelCreationExtras when no extrasProducer is given.
    resolveViewModel<VM>(
        vmClass = VM::class,
        viewModelStore = storeProducer(),
        extras = extrasProducer?.invoke()
            ?: defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(),
        parameters = parameters
    )
}

/**
 * Get ViewModel getter for shared ViewModel between current and previous back stack destination
 *
 *  ```
 *  val viewModel: MyViewModel by currentDestinationViewModel()
 *  ```
 * @return current back stack destination scoped ViewModel
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.currentDestinationViewModel(
    qualifier: Qualifier? = null,
    noinline ownerProducer: () -> ViewModelStoreOwner = { findNavController().currentBackStackEntry!! },
    noinline extrasProducer: (() -> CreationExtras)? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    // The ViewModel lives in the current back stack entry's store and is cleared when that entry
    // is popped.
    val storeProducer = { ownerProducer().viewModelStore }
    resolveViewModel<VM>(
        vmClass = VM::class,
        viewModelStore = storeProducer(),
        extras = extrasProducer?.invoke()
            ?: defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = getKoinScope(),
        parameters = parameters
    )
}
