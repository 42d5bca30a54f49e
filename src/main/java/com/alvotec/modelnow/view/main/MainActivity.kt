/*
 * Hosts the bottom-navigation shell and sends the user to Branch deep links once startup data is
 * loaded. onCreate keeps the splash screen up while the view model's keep-on-screen event holds
 * true, links the bottom bar to the nav host and starts the initial fetches. Branch callbacks from
 * onStart or onNewIntent turn a view id and target id into a deep link pair stored on the view
 * model. handleDeeplinkNavigation acts on that pair only after initialFetchFinished has a value,
 * so an early link waits for the fetch observer.
 */
package com.alvotec.modelnow.view.main

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.ActivityMainBinding
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.findNavController
import com.alvotec.modelnow.utils.extentions.slideDown
import com.alvotec.modelnow.utils.extentions.slideUp
import com.alvotec.modelnow.view.base.BaseActivity
import com.alvotec.modelnow.view.constants.DeepLinkConstants
import com.alvotec.modelnow.viewModel.viewModels.MainViewModel
import io.branch.referral.Branch
import java.net.URI
import java.net.URISyntaxException
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Destinations that slide the bottom bar up; every other destination slides it down.
         */
        private val BOTTOM_MENU_VISIBLE_DESTINATION_IDS = setOf(
            R.id.castingMainFragment,
            R.id.conversationFeedFragment,
            R.id.mainProfileFragment,
            R.id.modelProfileFragment,
            R.id.modelsMainFragment,
            R.id.proProfileFragment,
            R.id.rateModelsFragment
        )
    }

    // region View Model Initialization
    private val viewModel by viewModel<MainViewModel>()
    // endregion

    // region Private Data Properties
    private lateinit var binding: ActivityMainBinding
    // endregion

    // region IsShowSplashAnimation
    private val isShowSplashAnimation: Boolean
        get() {
            // peekContent reads the event without marking it handled, so the splash predicate can
            // poll it again and again; a null value counts as false and releases the splash.
            return viewModel.setKeepOnScreenCondition.value?.peekContent() == true
        }
    // endregion

    // region Activity Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash library keeps asking this predicate while it draws, so the splash stays until
        // the fetch observer sets the value to false.
        installSplashScreen().setKeepOnScreenCondition {
            // Peek the current value so the splash screen stays until the initial fetches finish
            isShowSplashAnimation
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setupObservers()
        // Starts the work whose completion sets initialFetchFinished, which the observer in
        // setupObservers handles.
        viewModel.initialFetches()
    }
    // endregion

    // region Setup Methods
    private fun initViews() {
        initBottomView()
        initBottomViewShowHideState(findNavController(R.id.nav_host_fragment))
    }

    private fun setupObservers() {
        // getContentIfNotHandled hands out the content once, so the startup steps below run once
        // per event; they run whether isSuccess is true or false.
        viewModel.initialFetchFinished.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { isSuccess ->
                viewModel.setKeepOnScreenCondition.value = false.asEvent()
                // Register onesignal player id
                registerOneSignalPlayerId()
                // Lets the Branch session started in onStart with a 10000 ms delay initialize now
                // instead of waiting out the delay.
                Branch.getInstance().removeSessionInitializationDelay()
                // Navigate to a link that arrived before the fetches finished.
                handleDeeplinkNavigation()
            }
        }
    }
    // endregion

    // region Deeplinking
    private fun handleDeeplinkNavigation() {
        // Navigation happens only once initialFetchFinished holds a value. Before that, the pair
        // stays stored until the fetch observer calls this method.
        viewModel.initialFetchFinished.value?.let {
            // A null pair means no link is waiting, so nothing happens.
            viewModel.deeplinkPair?.let { deeplinkPair ->
                val navOptions = if (deeplinkPair.second.toString().contains("modelsGraph")) {
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(
                            findNavController().graph.findStartDestination().id,
                            inclusive = true,
                            saveState = false
                        )
                        .setRestoreState(false)
                        .build()
                } else {
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(
                            findNavController().graph.findStartDestination().id,
                            inclusive = false,
                            saveState = true
                        )
                        .setRestoreState(true)
                        .build()
                }
                // Only the listed link types navigate; an unknown type falls to the empty else
                // branch.
                when (deeplinkPair.first) {
                    DeepLinkConstants.DeepLink.MODEL,
                    DeepLinkConstants.DeepLink.APPLIED,
                    DeepLinkConstants.DeepLink.MODELS,
                    DeepLinkConstants.DeepLink.CASTING,
                    DeepLinkConstants.DeepLink.MY_CASTINGS,
                    DeepLinkConstants.DeepLink.CASTINGS,
                    DeepLinkConstants.DeepLink.CONVERSATION,
                    DeepLinkConstants.DeepLink.AVATAR,
                    DeepLinkConstants.DeepLink.UPLOAD_IMAGE -> {
                        findNavController().navigate(deeplinkPair.second, navOptions)
                    }

                    // A sign-up link is ignored for a user who is already signed in.
                    DeepLinkConstants.DeepLink.SIGNUP -> {
                        if (!viewModel.isUserSignedIn()) {
                            findNavController().navigate(deeplinkPair.second, navOptions)
                        }
                    }

                    DeepLinkConstants.DeepLink.PURCHASE,
                    DeepLinkConstants.DeepLink.SUBSCRIPTION -> {
                        // Purchase and subscription links are skipped when the user already has an
                        // annual subscription.
                        if (!viewModel.hasAnnualSubscription()) {
                            findNavController().navigate(deeplinkPair.second, navOptions)
                        }
                    }

                    else -> {

                    }
                }
                // Cleared for every link type, including ignored ones, so each stored link is
                // handled at most once.
                viewModel.deeplinkPair = null
            }
        }
    }
    // endregion

    // region Branch
    private val branchListener = Branch.BranchReferralInitListener { referringParams, error ->
        if (error == null) {
            Timber.tag("BRANCH SDK").i(referringParams.toString())

            referringParams?.let { json ->
                var viewId = ""
                var targetId = ""

                // optString returns an empty string when the key is missing, which sends the code
                // to the targetViewId branch.
                val nonBranchLink = json.optString("+non_branch_link")
                if (nonBranchLink.isNotEmpty() && nonBranchLink.contains("modelmanagement")) {
                    val uri = try { URI(nonBranchLink) } catch (e: URISyntaxException) { null } // Parse the URL
                    // For a path "/model/42", splitting and dropping empty parts gives ["model",
                    // "42"], so viewId is "model" and targetId is "42". A malformed URI becomes
                    // null, which leaves both ids empty.
                    val parts = uri?.path.orEmpty().split("/").filter { it.isNotEmpty() } // Split & clean

                    viewId = parts.getOrNull(0) ?: "" // First part
                    targetId = parts.getOrNull(1) ?: "" // Second part
                } else {
                    // Link data that is not a parsed non-Branch link carries its ids in these two
                    // keys.
                    viewId = json.optString("targetViewId")
                    targetId = json.optString("targetId")
                }

                val deepLink = DeepLinkConstants.DeepLink.get(viewId)
                val deepLinkUri = DeepLinkConstants.createDeeplinkUri(viewId, targetId)

                // The link is dropped unless both the type lookup and the URI build succeed.
                if (deepLink != null && deepLinkUri != null) {
                    viewModel.deeplinkPair = Pair(deepLink, deepLinkUri)
                    // Navigates at once if the fetches are done; otherwise the stored pair waits
                    // for the fetch observer.
                    handleDeeplinkNavigation()
                }
            }
        } else {
            Timber.tag("BRANCH SDK").e(error.message)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the activity intent lets onStart pass the new link data to Branch.
        setIntent(intent)

        if (intent?.hasExtra("branch_force_new_session") == true && intent.getBooleanExtra(
                "branch_force_new_session",
                false
            )
        ) {
            // A new Branch session starts only when the intent asks for it with this boolean
            // extra.
            Branch.sessionBuilder(this).withCallback(branchListener).reInit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Each start begins a Branch session with the current intent data, held for up to 10000 ms
        // unless the fetch observer removes the delay first.
        Branch.sessionBuilder(this).withCallback(branchListener).withData(intent?.data).withDelay(10000).init()
    }
    // endregion

    // region Helper Methods
    private fun registerOneSignalPlayerId() {
        // A missing user id is sent as an empty string.
        viewModel.registerOneSignalPlayerId(viewModel.getUserId().orEmpty())
    }
    // endregion

    // region Bottom Nav
    private fun initBottomView() {
        // Bottom bar taps switch destinations through the same nav host controller that the deep
        // links use.
        binding.bottomNavigationView.setupWithNavController(findNavController(R.id.nav_host_fragment))
    }

    private fun initBottomViewShowHideState(navHostController: NavController) {
        // Runs on every destination change, deep-link navigations included, so the bar's
        // visibility always matches the current destination.
        navHostController.addOnDestinationChangedListener { controller, destination, arguments ->
            when (destination.id) {
                in BOTTOM_MENU_VISIBLE_DESTINATION_IDS -> binding.bottomNavigationView.slideUp()
                else -> binding.bottomNavigationView.slideDown()
            }
        }
    }
    // endregion
}
