/*
 * Runs the email login screen: it binds its layout to LoginEmailViewModel and turns the view
 * model's one-shot events into navigation, further view model calls, error handling and progress
 * bar visibility. A successful login leads to fetching user data, then to registering a OneSignal
 * player id, and finally to leaving the auth flow. Observers use viewLifecycleOwner, so they stop
 * when the view is destroyed. binding must only be read between onCreateView and onDestroyView.
 */
package com.alvotec.modelnow.view.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentLoginEmailBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.LoginEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginEmailFragment : BaseFragment() {
    private var _binding: FragmentLoginEmailBinding? = null
    /**
     * Throws a NullPointerException if read after onDestroyView has cleared _binding, for example
     * from a late callback.
     */
    private val binding get() = _binding!!
    private val loginEmailViewModel by viewModel<LoginEmailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginEmailBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update the views, and stop when
        // the view lifecycle ends.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = loginEmailViewModel
        // Runs each time the view is created, so coming back to this screen from the back stack
        // logs the screen again.
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.LOGIN)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(binding.actionBar)
        setupObservers()
    }

    private fun setupObservers() {
        // Events for which getContentIfNotHandled returns null are skipped.
        loginEmailViewModel.result.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Login, UserDataFetched and OneSignalCompleted form a chain, and each step starts
                // the next one. OneSignalCompleted pops up to loginSignUpFragment with inclusive
                // set to true, so that screen is removed along with this one.
                when (it) {
                    is LoginEmailViewModel.Result.Login -> {
                        loginEmailViewModel.fetchUserData()
                    }

                    is LoginEmailViewModel.Result.OnForgot -> findNavController().navigate(
                        LoginEmailFragmentDirections.actionLoginEmailFragmentToForgotPasswordFragment()
                    )

                    is LoginEmailViewModel.Result.UserDataFetched -> it.user?.let {
                        // If the fetched user is null, the chain stops here and no navigation
                        // happens.
                        loginEmailViewModel.registerOneSignalPlayerId(it)
                    }

                    is LoginEmailViewModel.Result.UserTypeNotSelectedError -> {
                        findNavController().navigate(
                            LoginEmailFragmentDirections.actionLoginEmailFragmentToUserTypeSelectionFragment()
                        )
                    }

                    is LoginEmailViewModel.Result.OneSignalCompleted -> findNavController().popBackStack(
                        R.id.loginSignUpFragment, true
                    )

                    else -> {}
                }
            }
        })

        loginEmailViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // Error events are passed to handleError, which is inherited from
                    // BaseFragment.
                    handleError(it)
                }
            })

        loginEmailViewModel.progressBarState.observe(viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // The value is converted with toInt and compared with View.VISIBLE. Any other
                    // value, such as View.GONE, hides the bar.
                    binding.progressBar.progressBar.showIf(it.toInt() == View.VISIBLE)
                }
            })
    }

    /**
     * The parameter shadows the fragment's binding property, so inside this method binding means
     * the action bar layout.
     */
    fun initActionBar(binding: LayoutActionBarTitleBinding) {
        binding.ivBackButton.setOnClickDebounced {
            findNavController().navigateUp()
        }
        binding.tvTitle.text = getString(R.string.login)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not held while the fragment
        // itself stays on the back stack.
        _binding = null
    }
}
