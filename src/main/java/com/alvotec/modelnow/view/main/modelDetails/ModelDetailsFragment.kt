/*
 * Shows one model's profile. On view creation it wires the action bar, the collapsing header and a
 * two-tab pager, subscribes to the shared view model's events, and then asks the view model to
 * fetch details for the model id from the navigation arguments. When details arrive, setupModel
 * fills the header and binds the invite, message, favorite and share buttons. Favorite results
 * from the view model only flip the selected state of the two favorite buttons. The action-bar
 * copies of message and favorite forward their clicks to the header buttons, so each pair shares
 * one handler.
 */
package com.alvotec.modelnow.view.main.modelDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentModelDetailsBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.useCase.navigation.DirectMessageModel
import com.alvotec.modelnow.models.useCase.network.ModelDetailsDTO
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.createAlertDialog
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showHideWithAlphaAndScale
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.utils.extentions.shareData
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.constants.DeepLinkConstants
import com.alvotec.modelnow.view.customViews.CollapsibleToolbar
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.modelDetails.ModelDetailsViewPagerAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.ModelDetailsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class ModelDetailsFragment : BaseFragment() {

    //region Variables
    private val modelDetailsNavArgs: ModelDetailsFragmentArgs by navArgs()
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so its state outlives
     * this fragment's view.
     */
    internal val modelDetailsViewModel: ModelDetailsViewModel by sharedViewModel()
    private var _binding: FragmentModelDetailsBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView. The observers use
     * viewLifecycleOwner, so they stop before _binding is cleared.
     */
    private val binding get() = _binding!!
    //endregion

    //region Override Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentModelDetailsBinding.inflate(inflater, container, false)
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.MODEL_DETAILS)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        initCollapsingBar(binding)
        initViewPagerAndTabLayout(binding)
        // Observers are registered before the fetch starts.
        initObservers()

        // With a null modelId nothing is fetched, so setupModel never runs and no button handlers
        // are bound.
        modelDetailsNavArgs.modelId?.let { modelId ->
            modelDetailsViewModel.fetchModelDetails(modelId)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    //endregion

    //region Logic Flow Methods
    private fun initObservers() {
        modelDetailsViewModel.modelDetailsLiveData.observe(viewLifecycleOwner) {
            // Only non-null content is applied, and a null result is ignored.
            it.getContentIfNotHandled()?.let { modelDetails ->
                setupModel(binding, modelDetails)
            }
        }

        modelDetailsViewModel.favoriteSuccessLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                setupFavoriteButtons(true)
            }
        }

        modelDetailsViewModel.unFavoriteSuccessLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                setupFavoriteButtons(false)
            }
        }

        modelDetailsViewModel.progressBarState.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { isVisible ->
                binding.progressBar.progressBar.showIf(isVisible == 0)
            }
        }

        modelDetailsViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                // A server message is shown in a dialog only for a Failure whose message is
                // non-empty. Every other error, including a Failure with a null or empty message,
                // goes to handleError.
                if (((it as? NetResult.Error.Failure)?.errorResponse?.message?.isNotEmpty() == true)) {
                    createAlertDialog(
                        null,
                        message = (it as? NetResult.Error.Failure)?.errorResponse?.message ?: "",
                        negativeBtnName = R.string.dialog_default_btn_ok
                    ).show()
                } else {
                    handleError(it)
                }
            }
        }
    }

    /**
     * Both favorite buttons always carry the same selected state. The header button's state later
     * decides whether a click favorites or unfavorites.
     */
    private fun setupFavoriteButtons(isFav: Boolean) {
        binding.mbFavorite.isSelected = isFav
        binding.actionBar.mbFavorite.isSelected = isFav
    }

    private fun setupModel(
        binding: FragmentModelDetailsBinding, modelDetails: ModelDetailsDTO?
    ) {
        binding.clRoot.show()
        binding.extendedFloatingActionButton.apply {
            // A null isModel hides the invite button here, while the message button below treats
            // null as visible. The click listener is attached only if the button is visible at
            // bind time.
            showIf(modelDetailsViewModel.isModel == false)
            if (visibility == View.VISIBLE)
                setOnClickDebounced {
                    modelDetails?.id?.let {
                        findNavController().navigate(
                            ModelDetailsFragmentDirections.actionModelDetailsFragmentToInviteToCastingDialogFragment(
                                it
                            )
                        )
                    }
                }
        }

        binding.tvModelName.text = modelDetails?.displayName

        binding.tvIsPremium.showIf(modelDetails?.isPremium == true)
        if (binding.tvIsPremium.visibility == View.VISIBLE)
            // The label is set only when the premium flag made the view visible.
            binding.tvIsPremium.text = getString(R.string.premium_model)

        binding.sivPremiumUserBadge.showIf(modelDetails?.isPremium == true)

        binding.sivAvatar.setImageUrl(
            modelDetails?.avatar?.src,
        )

        binding.tvLocation.text = modelDetails?.location

        // A null reviewRating or reviewCount is formatted as 0 using the format strings from
        // resources.
        binding.tvRating.text =
            String.format(
                Locale.getDefault(),
                getString(R.string.rating),
                modelDetails?.reviewRating ?: 0
            )
        binding.tvRatingCount.text =
            String.format(
                Locale.getDefault(),
                getString(R.string.rating_count),
                modelDetails?.reviewCount ?: 0
            )

        // The verified icon shows approval through its selected state rather than through
        // visibility.
        binding.ivVerified.isSelected = modelDetails?.isApproved == true

        //Cover Image
        binding.sivCoverImage.setImageUrl(
            modelDetails?.coverImage?.src,
        )


        binding.mbMessage.apply {
            showIf(modelDetailsViewModel.isModel != true)
            setOnClickDebounced {
                // If the user is not signed in, this opens login. If signed in but not premium, it
                // opens the subscription view. If both, the model's identity is serialized to JSON
                // and opened through an internal deep link. A null URI from createDeeplinkUri
                // makes the click do nothing.
                if (modelDetailsViewModel.isSignedIn) {
                    if (modelDetailsViewModel.isPremium) {
                        //move it to inbox
                        val json = modelDetailsViewModel.directMessageModelToJson(
                            DirectMessageModel(
                                modelDetails?.userId,
                                null,
                                modelDetails?.avatar?.src,
                                modelDetails?.displayName,
                                modelDetails?.type,
                            )
                        )
                        DeepLinkConstants.createDeeplinkUri(
                            DeepLinkConstants.DeepLink.DIRECT_MESSAGE_INTERNAL.targetId, json
                        )?.let {
                            findNavController().navigate(it)
                        }
                    } else {
                        openSubscriptionView(true)
                    }

                } else {
                    openLoginView(true)
                }
            }
        }


        binding.mbFavorite.setOnClickDebounced {
            if (modelDetailsViewModel.isSignedIn) {
                modelDetails?.userId?.let {
                    // The current selected state chooses the call. Unfavoriting takes a list, so
                    // the single id is wrapped in one. The selection only changes when the
                    // matching success event arrives. A null userId makes the click a no-op for a
                    // signed-in user.
                    if (binding.mbFavorite.isSelected) modelDetailsViewModel.unFavoriteModel(
                        userIds = mutableListOf(it)
                    )
                    else modelDetailsViewModel.favoriteModel(it)
                }
            } else {
                openLoginView(true)
            }
        }

        //Update the initial state of favorite buttons
        setupFavoriteButtons(modelDetails?.isFavourited == true)

        binding.mbShare.setOnClickDebounced {
            // The share URL may be null here and is passed through unchanged.
            requireContext().shareData(null, modelDetails?.shareUrl)
        }
    }

    private fun initViewPagerAndTabLayout(binding: FragmentModelDetailsBinding) {
        binding.vpModelDetailsPager.adapter =
            ModelDetailsViewPagerAdapter(this@ModelDetailsFragment)
        // Only positions 0 and 1 get titles, and any other position would stay untitled.
        TabLayoutMediator(
            binding.tlModelDetailsTabs,
            binding.vpModelDetailsPager
        ) { tab, position ->
            if (position == 0) tab.setText(R.string.photos)
            if (position == 1) tab.setText(R.string.about)
        }.attach()
    }

    private fun initCollapsingBar(binding: FragmentModelDetailsBinding) {
        // When the toolbar reaches COLLAPSED, the action-bar favorite fades in. The message button
        // fades in too unless isModel is true. Any other state fades both out. The visibility
        // checks keep a button that is already in its target state from animating again.
        binding.collapsingToolbar.onStateChange = {
            if (it == CollapsibleToolbar.State.COLLAPSED) {
                if (binding.actionBar.mbFavorite.visibility != View.VISIBLE)
                    binding.actionBar.mbFavorite.showHideWithAlphaAndScale(true, true)

                if (binding.actionBar.mbMessage.visibility != View.VISIBLE && modelDetailsViewModel.isModel != true)
                    binding.actionBar.mbMessage.showHideWithAlphaAndScale(true, true)
            } else {
                if (binding.actionBar.mbFavorite.visibility == View.VISIBLE)
                    binding.actionBar.mbFavorite.showHideWithAlphaAndScale(false, true)

                if (binding.actionBar.mbMessage.visibility == View.VISIBLE)
                    binding.actionBar.mbMessage.showHideWithAlphaAndScale(false, true)
            }

        }
    }

    /**
     * The action-bar buttons reuse the header buttons' handlers through performClick. Until
     * setupModel has bound those handlers, these clicks trigger no custom action.
     */
    fun initActionBar() {
        binding.actionBar.mbBackButton.setOnClickDebounced {
            findNavController().navigateUp()
        }

        binding.actionBar.mbMessage.setOnClickDebounced {
            binding.mbMessage.performClick()
        }

        binding.actionBar.mbFavorite.setOnClickDebounced {
            binding.mbFavorite.performClick()
        }
    }
    //endregion
}
