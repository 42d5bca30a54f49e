/*
 * Shows the reset-password screen, with its layout bound through data binding to
 * ForgotPasswordViewModel. onCreateView must run first because it creates the binding that
 * onViewCreated uses. onViewCreated sets up the title bar and observes three Event streams on the
 * view lifecycle: a true reset result navigates back, errors go to handleError, and progress
 * values toggle the progress bar. getContentIfNotHandled lets each event act once, even when the
 * view is recreated and LiveData delivers its last value again.
 */
package com.alvotec.modelnow.view.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentForgotPasswordBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.ForgotPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment() {

    private var _binding: FragmentForgotPasswordBinding? = null

    private val binding get() = _binding!!

    private val forgotPasswordViewModel by viewModel<ForgotPasswordViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        // With the view lifecycle owner set, LiveData expressions in the layout refresh and stop
        // refreshing once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = forgotPasswordViewModel
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // actionBar is the binding of an included title bar layout.
        initActionBar(binding.actionBar)

        // Each event is consumed only once
        forgotPasswordViewModel.resetPasswordResult.observe(viewLifecycleOwner, Observer<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let {
                // A false result leaves the user on this screen; only true pops back.
                if (it) {
                    findNavController().navigateUp()
                }
            }
        })

        forgotPasswordViewModel.errorMessageLiveData.observe(
            viewLifecycleOwner,
            Observer<Event<NetResult.Error>> { event ->
                event.getContentIfNotHandled()?.let {
                    // handleError comes from BaseFragment.
                    handleError(it)
                }
            })
        forgotPasswordViewModel.progressBarState.observe(viewLifecycleOwner, Observer<Event<Int>> { event ->
            event.getContentIfNotHandled()?.let {
                // The argument is true only for state 0, so 0 gives true and 1 gives false.
                binding.progressBar.progressBar.showIf(it == 0)
            }
        })

    }

    fun initActionBar(binding: LayoutActionBarTitleBinding) {

        // The back button in the title bar pops this fragment off the navigation stack.
        binding.ivBackButton.setOnClickDebounced {

            findNavController().navigateUp()
        }

        binding.tvTitle.text = getString(R.string.reset_password)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view binding so no destroyed views are kept after the view is gone.
        _binding = null
    }
}
