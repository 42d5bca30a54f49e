/*
 * Turns NetResult values into progress updates, callbacks and Alerter banners shown on the sheet's
 * dialog. A subclass attaches a BaseViewModel through setBaseViewModel, then calls
 * processWithResult or processWithoutResult on each result. Both forward the result to
 * progressBarState, run the block on Success, and pass the rest to handleError. handleError shows
 * a warning for Failure, stays silent for InvalidToken and shows a network info banner otherwise.
 * Every alert method does nothing while the dialog is null, and onPause clears the keyboard and
 * any banner.
 */
package com.alvotec.modelnow.view.base

import android.app.Dialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alvotec.modelnow.MainNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.hideKbd
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import com.tapadoo.alerter.Alerter

/**
 * Base bottom sheet fragment for reusing just structure.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Stays null until setBaseViewModel runs; while null, the process helpers skip progress
     * reporting but still branch on the result.
     */
    var baseViewModel: BaseViewModel? = null
        private set

    fun setBaseViewModel(viewModel: BaseViewModel) {
        baseViewModel = viewModel
    }

    /**
     * Lets an error result call handleError() on itself inside a receiver scope by delegating to
     * the member that takes any NetResult.
     */
    fun NetResult.Error.handleError() {
        handleError(this)
    }

    /**
     * Handle title and body of error if needed.
     */
    fun handleError(netResult: NetResult<*>) {
        // Any value that is neither Failure nor InvalidToken falls to the network branch,
        // including Loading or Success if passed in directly.
        when (netResult) {
            is NetResult.Error.Failure -> {
                val alertTitle = null // If title is null "Ooops" will be used as default
                // A null errorResponse or message leaves text null, which alertWarning replaces
                // with its default body.
                val alertText = netResult.errorResponse?.message
                alertWarning(alertTitle, alertText)
            }
            is NetResult.Error.InvalidToken -> {
                // Invalid token errors are not shown here
            }
            else -> {
                // Network error
                alertInfo("Network error", "Please check your internet connection")
            }
        }
    }

    /**
     * The banner is created on the fragment's dialog, so nothing appears before the dialog exists
     * or after it is gone.
     */
    fun alertWarning(title: String?, text: String?) {
        dialog?.let {
            Alerter.create(it)
                .setBackgroundColorRes(R.color.warning)
                .setIcon(R.drawable.ic_round_warning_24)
                .setTitle(title ?: "Ooops")
                .setText(text ?: "Something went wrong").enableSwipeToDismiss().show()
        }
    }

    /**
     * Same shape as alertWarning with error colour and icon; null title and text fall back to the
     * same defaults.
     */
    fun alertError(title: String?, text: String?) {
        dialog?.let {
            Alerter.create(it)
                .setBackgroundColorRes(R.color.error)
                .setIcon(R.drawable.ic_error_outline)
                .setTitle(title ?: "Ooops")
                .setText(text ?: "Something went wrong").enableSwipeToDismiss().show()
        }
    }

    /**
     * Takes non-null strings and tints the check icon white using the dialog's own context.
     */
    fun alertSuccess(title: String, text: String) {
        dialog?.let {
            Alerter.create(it)
                .setBackgroundColorRes(R.color.success)
                .setIconColorFilter(ContextCompat.getColor(it.context, R.color.white))
                .setIcon(R.drawable.ic_round_check_circle)
                .setTitle(title)
                .setText(text).enableSwipeToDismiss().show()
        }
    }

    /**
     * Sets no icon; only the tint is applied.
     */
    fun alertInfo(title: String, text: String) {
        dialog?.let {
            Alerter.create(it)
                .setBackgroundColorRes(R.color.info)
                .setIconColorFilter(ContextCompat.getColor(it.context, R.color.white))
                .setTitle(title)
                .setText(text)
                .enableSwipeToDismiss().show()
        }
    }

    /**
     * Infinite duration keeps this banner up until it is swiped away or the Login button is
     * pressed.
     */
    fun alertSignUp(title: String = "You are not Signed in", text: String = "Please login to continue") {
        dialog?.let {
            Alerter.create(it)
                .setBackgroundColorRes(R.color.info)
                .setIconColorFilter(ContextCompat.getColor(it.context, R.color.white))
                .setTitle(title)
                .setText(text)
                .enableInfiniteDuration(true)
                .enableSwipeToDismiss()
                .addButton(
                    "Login", R.style.AlertButton
                ) {
                    // The global action reaches the auth graph from any destination; the banner is
                    // then hidden because infinite duration would otherwise leave it showing.
                    findNavController().navigate(MainNavGraphDirections.actionGlobalAuthNavGraph())
                    hideAlerter()
                }
                .show()
        }
    }

    fun hideAlerter() {
        Alerter.hide()
    }

    /**
     * The progress state is sent before branching, so the view model sees Success and error states
     * too, not only Loading.
     */
    fun <T> NetResult<T>.processWithoutResult(
        block: () -> Unit
    ) {
        baseViewModel?.progressBarState(this)
        when (this) {
            NetResult.Loading -> {
                // Progress state is already forwarded to the view model
            }
            is NetResult.Success -> {
                block.invoke()
            }
            else -> handleError(this)
        }
    }

    fun <T> NetResult<T>.processWithResult(
        block: (T) -> Unit
    ) {
        baseViewModel?.progressBarState(this)
        when (this) {
            NetResult.Loading -> {
                // Progress state is already forwarded to the view model
            }
            is NetResult.Success -> {
                // A Success with null data skips the block without notice, unlike
                // processWithoutResult, which runs its block regardless of data.
                data?.let { block(it) }
            }
            else -> {
                handleError(this)
            }
        }
    }

    /**
     * Keyboard and banner are cleared before super.onPause so an infinite sign-up banner does not
     * stay up after the sheet is paused.
     */
    override fun onPause() {
        view?.hideKbd()
        hideAlerter()
        super.onPause()
    }
}
