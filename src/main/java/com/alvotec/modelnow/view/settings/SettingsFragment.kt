/*
 * Settings screen with links to contact, the legal pages, profile editing and upgrading, plus
 * logout. onCreateView inflates the binding and creates the sign-in client. onViewCreated then
 * sets up, in order, the close button, the upgrade button's visibility, the LiveData observers and
 * the click handlers. A logout click asks LogoutEmailViewModel to log out. Its success event then
 * clears the sign-in session, local user data, filters and push identity before moving to the
 * profile graph.
 */
package com.alvotec.modelnow.view.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentSettingsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleCloseBinding
import com.alvotec.modelnow.models.preference.CurrentUserPO
import com.alvotec.modelnow.utils.extentions.appContext
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.LogoutEmailViewModel
import com.onesignal.OneSignal
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment() {
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentSettingsBinding? = null
    private val settingsViewModel: LogoutEmailViewModel by viewModel()
    private var callbackManager: CallbackManager? = null
    /**
     * Created in onCreateView from the host activity and handed to logoutAll, so the one-tap
     * sign-in session is ended along with the app session.
     */
    private lateinit var oneTapClient: SignInClient // One tap google login


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        callbackManager = CallbackManager.Factory.create()
        oneTapClient = Identity.getSignInClient(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        initUi()
        setupObservers()
        setupClicks(binding)
    }


    private fun setupObservers() {
        // Fires once logout succeeds; getContentIfNotHandled returns the content a single time, so
        // an observer attached again does not repeat the cleanup and navigation.
        settingsViewModel.logoutSuccessfulLiveData.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                settingsViewModel.logoutAll(oneTapClient)
                settingsViewModel.clearUserData()
                settingsViewModel.clearFilters()

                OneSignal.clearOneSignalNotifications()
                OneSignal.logoutEmail()
                OneSignal.logoutSMSNumber()
                OneSignal.removeExternalUserId()

                // --- Navigation to the profile graph ---
                findNavController().run {
                    // clear the back stack up to the graph's start destination
                    popBackStack(findNavController().graph.startDestinationId, false)
                    // Because inclusive is false, the start destination stays on the stack and the
                    // profile graph is pushed on top of it rather than on top of settings.
                    navigate(R.id.profile_nav_graph)
                }
            }
        })

        settingsViewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let(::handleError)
        })

        // The view model reports View visibility constants; any value other than VISIBLE hides the
        // spinner.
        settingsViewModel.progressBarState.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { state ->
                binding.progressBar.progressBar.showIf(state == View.VISIBLE)
            }
        })
    }

    private fun initUi() {
        // The two premium tiers and an unknown type (null) hide the upgrade button; every other
        // subscription type shows it.
        when (settingsViewModel.getSubscriptionType()) {
            CurrentUserPO.SubscriptionType.MODEL_PREMIUM_UNLIMITED,
            CurrentUserPO.SubscriptionType.MEMBER_PREMIUM_PRO,
            null -> binding.mbUpgrade.hide()
            else -> binding.mbUpgrade.show()
        }
    }

    private fun setupClicks(binding: FragmentSettingsBinding) {
        binding.tvContactUs.setOnClickDebounced {
            composeEmail()
        }

        binding.tvTermsOfUse.setOnClickDebounced {
            // The Boolean is typePrivacy: false opens the content screen as terms of use, and true
            // in the next handler opens the privacy policy.
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToContentFragment(false))
        }

        binding.tvPrivacyAndPolicy.setOnClickDebounced {
            findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToContentFragment(true))
        }

        binding.tvEditProfile.setOnClickDebounced {
            // A null role does nothing; true opens the model profile editor and false the pro
            // profile editor.
            settingsViewModel.isModel()?.let {
                if (it) {
                    findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToEditModelProfileFragment())
                } else {
                    findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToEditProProfileFragment())
                }
            }
        }

        binding.mbUpgrade.setOnClickDebounced {
            openSubscriptionView(true)
        }

        binding.tvLogout.setOnClickDebounced {
            // With no stored refresh token, no logout request is sent and the tap has no effect.
            settingsViewModel.getRefreshToken()?.let { settingsViewModel.logout(it) }
        }
    }

    /**
     * Opens a mail composer with the recipient list prefilled; ACTION_SENDTO with a bare mailto:
     * URI limits the choices to email apps.
     */
    private fun composeEmail(address: Array<String> = arrayOf("help@contact.example")) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, address)
        }
        // resolveActivity returns null when no app can handle the intent, so startActivity is
        // skipped and no ActivityNotFoundException is thrown; the tap then does nothing.
        if (intent.resolveActivity(appContext.packageManager) != null)
            startActivity(intent)
    }

    /**
     * Shows the close icon of the shared title bar and makes it navigate up one destination.
     */
    fun initActionBar(binding: LayoutActionBarTitleCloseBinding) {
        binding.ivClose.apply {
            show()
            setOnClickDebounced {
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // hierarchy.
        _binding = null
    }

}
