/*
 * Shows the subscription offer screen as a horizontal, snapping carousel of plans and turns a tap
 * on a plan into a purchase through SubscriptionViewModel. onCreate logs the screen and ties
 * billing to the fragment lifecycle. onViewCreated shows a progress bar, wires the observers and
 * builds the carousel. Data flows back through LiveData event wrappers: SKU details fill the
 * adapter, a buy event launches the billing flow, purchase updates are registered, and a
 * registration result closes the screen. The view binding may only be used between onCreateView
 * and onDestroyView.
 */
package com.alvotec.modelnow.view.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentSubscriptionBinding
import com.alvotec.modelnow.databinding.LayoutActionBarCloseRightBinding
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.utils.billing.SubscriptionUtils
import com.alvotec.modelnow.utils.extentions.getPackageName
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.PageMarginHelper
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.subscription.SubscriptionViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionFragment : BaseFragment() {
    private var _binding: FragmentSubscriptionBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    private val subscriptionViewModel by viewModel<SubscriptionViewModel>()

    private var mAdapter: SubscriptionAdapter? = null

    /**
     * Lazy, so the view model is read on first use, which is in initUi when the adapter is
     * created.
     */
    val mExactUserType by lazy { subscriptionViewModel.exactUserType }

    val hadPreviewsSubscription by lazy { subscriptionViewModel.hadPreviousSubscription() }

    var shouldLogFreeTrialEvent = false



    override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.SUBSCRIPTION)
        AnalyticsTags.logFirebaseEvent(AnalyticEvents.SUBSCRIPTION_VIEW_SHOWN)
        // This is the fragment's lifecycle, not the view lifecycle, so billing follows the
        // fragment even while its view is torn down and rebuilt.
        subscriptionViewModel.setupBillingClientLifecycle(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Loading the alert dialog.
        if (!subscriptionViewModel.isSignedIn) {
            // A signed-out user gets the sign-up prompt, but the rest of the screen is still built
            // behind it.
            alertSignUp()
        }

        val actionBar = binding.actionBar
        initActionBar(actionBar)
        subscriptionViewModel.progressBarState(true)
        // Hide the progress bar after a timeout in case no billing data arrives
        lifecycleScope.launch {
            // This is a 10-second fallback. If SKU details arrive sooner, the skuDetails observer
            // has already hidden the bar.
            delay(10000)
            subscriptionViewModel.progressBarState(false)
        }
        initObservers()
        initUi()

    }

    private fun initObservers() {
        subscriptionViewModel.purchaseUpdateEventLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { purchases ->
                subscriptionViewModel.registerPurchases(purchases)
            }
        }
        subscriptionViewModel.buyEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if (it != null) {
                    // The billing flow needs an activity to show its UI, so it starts here rather
                    // than in the view model.
                    subscriptionViewModel.launchBillingFlow(activity, it)
                }
            }
        }
        subscriptionViewModel.purchaseRegistrationResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { purchase ->
                findNavController().navigateUp()
            }
        }
        subscriptionViewModel.isNotLoggedInToGooglePlayLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                alertInfo(
                    getString(R.string.gp_services_title),
                    getString(R.string.gp_services_message)
                )
            }
        }
        subscriptionViewModel.skuDetailsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { skuDetailsMap ->
                subscriptionViewModel.progressBarState(false)

                // Cards are filled only when there is a signed-in user and isModel is non-null.
                // Otherwise the progress bar is hidden but the carousel stays empty.
                subscriptionViewModel.getSignedInUser()?.let { signedInUser ->
                    subscriptionViewModel.isModel?.let {
                        // If the adapter is not a SubscriptionAdapter, the safe cast yields null
                        // and setData is skipped.
                        binding.subscriptionRecycler.adapter.let { adapter->
                            (adapter as? SubscriptionAdapter)?.setData(
                                SubscriptionUtils.toDetailedSkuList(skuDetailsMap,signedInUser)
                            )
                        }

                    }
                }

            }
        }
        subscriptionViewModel.openPlayStoreSubscriptionsEvent.observe(viewLifecycleOwner) { sku ->
            sku.peekContent().let { skuId ->
                val openPlayStoreSubscriptionsUrl =
                    if (skuId.isEmpty()) {
                        "https://play.google.com/store/account/subscriptions"
                    } else {
                        String.format(
                            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                            skuId, getPackageName()
                        )
                    }

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(openPlayStoreSubscriptionsUrl)
                startActivity(intent)
            }
        }
        subscriptionViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorMessage ->
                handleError(errorMessage)
            }
        }
        subscriptionViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The event carries a visibility constant, and the bar is shown only when it
                // equals View.VISIBLE.
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }
    }

    private fun initUi() {
        // The adapter calls onPurchaseClicked with the user type and a premium flag for the card
        // the user tapped.
        mAdapter = SubscriptionAdapter(mExactUserType, ::onPurchaseClicked)

        binding.subscriptionRecycler.apply {
            adapter = mAdapter
            addItemDecoration(PageMarginHelper(context))
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The snap helper settles the list on one card after a fling, and the dots indicator
            // below follows that position.
            LinearSnapHelper().attachToRecyclerView(this@apply)
        }
        binding.diPagerDots.attachToRecyclerView(binding.subscriptionRecycler)
    }

    private fun onPurchaseClicked(exactUserType: CurrentUserPO.ExactUserType, isPremium: Boolean) {
        AnalyticsTags.logFirebaseEvent(AnalyticEvents.PURCHASE_PRESSED)

        // The premium flag chooses between the two purchase paths in the view model. Both receive
        // the same user type.
        if (isPremium) {
            subscriptionViewModel.buyPremium(exactUserType)
        } else {
            subscriptionViewModel.buyBasic(exactUserType)
        }
    }

    fun initActionBar(binding: LayoutActionBarCloseRightBinding) {
        binding.ivClose.apply {
            show()
            // Closing the screen counts as skipping the subscription offer for analytics before
            // navigating back.
            setOnClickDebounced {
                AnalyticsTags.logFirebaseEvent(AnalyticEvents.SUBSCRIPTION_VIEW_SKIPPED)
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is destroyed.
        _binding = null
    }


}
