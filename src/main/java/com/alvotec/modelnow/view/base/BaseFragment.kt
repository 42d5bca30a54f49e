package com.alvotec.modelnow.view.base

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.alvotec.modelnow.MainNavGraphDirections
import com.alvotec.modelnow.R
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.hideKbd
import com.tapadoo.alerter.Alerter

/**
 * Base of the app's screens: error handling, alerts at the top of the activity, and the way to
 * the login and subscription screens.
 */
open class BaseFragment : Fragment() {

    enum class AlerterType(val colorRes: Int, val iconRes: Int?) {
        WARNING(R.color.warning, R.drawable.ic_round_warning_24),
        ERROR(R.color.error, R.drawable.ic_error_outline),
        SUCCESS(R.color.success, R.drawable.ic_round_check_circle),
        INFO(R.color.info, null)
    }

    /**
     * Failure shows the server message and InvalidToken shows nothing; anything else is taken for
     * a network error.
     */
    fun handleError(netResult: NetResult<*>) {
        when (netResult) {
            is NetResult.Error.Failure -> alertWarning(null, netResult.errorResponse?.message)
            is NetResult.Error.InvalidToken -> {}
            else -> alertInfo("Network error", "Please check your internet connection")
        }
    }

    /**
     * Nothing is shown while the fragment is not attached to an activity.
     */
    fun createAlerter(type: AlerterType, title: String, text: String): Alerter? {
        val activity = activity ?: return null
        return Alerter.create(activity)
            .setBackgroundColorRes(type.colorRes)
            .setIconColorFilter(ContextCompat.getColor(activity, R.color.white))
            .apply { type.iconRes?.let { setIcon(it) } }
            .setTitle(title)
            .setText(text)
            .enableSwipeToDismiss()
    }

    fun alertWarning(title: String?, text: String?) {
        createAlerter(AlerterType.WARNING, title ?: "Ooops", text ?: "Something went wrong")?.show()
    }

    fun alertSuccess(title: String, text: String) {
        createAlerter(AlerterType.SUCCESS, title, text)?.show()
    }

    fun alertInfo(title: String, text: String) {
        createAlerter(AlerterType.INFO, title, text)?.show()
    }

    /**
     * Stays until swiped away or Login is tapped.
     */
    fun alertSignUp(title: String = "You are not Signed in", text: String = "Please login to continue") {
        createAlerter(AlerterType.INFO, title, text)
            ?.enableInfiniteDuration(true)
            ?.addButton("Login", R.style.AlertButton) {
                openLoginView(true)
                hideAlerter()
            }
            ?.show()
    }

    fun hideAlerter() {
        Alerter.hide()
    }

    /** Opens the sign-in screens; singleTop keeps a second tap from stacking them twice. */
    fun openLoginView(singleTop: Boolean) {
        navigateTo(MainNavGraphDirections.actionGlobalAuthNavGraph(), singleTop)
    }

    fun openSubscriptionView(singleTop: Boolean) {
        navigateTo(MainNavGraphDirections.actionGlobalSubscriptionFragment(), singleTop)
    }

    private fun navigateTo(directions: NavDirections, singleTop: Boolean) {
        findNavController().navigate(directions, navOptions { launchSingleTop = singleTop })
    }

    override fun onPause() {
        view?.hideKbd()
        super.onPause()
    }
}
