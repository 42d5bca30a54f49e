/*
 * Runs the email sign-up screen. It binds the layout to SignUpEmailViewModel and reacts to three
 * event streams from it: a true sign-up result navigates to user type selection, errors go to
 * handleError, and progress events show or hide the spinner. When the view is created, it calls
 * clearSignUpPO, sets up the back button and title, and builds the clickable terms and privacy
 * text before it attaches the observers. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.alvotec.modelnow.view.auth

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentSignUpEmailBinding
import com.alvotec.modelnow.databinding.LayoutActionBarTitleBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.constants.DeepLinkConstants
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.SignUpEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpEmailFragment : BaseFragment() {

    private var _binding: FragmentSignUpEmailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use must fall inside
     * that window.
     */
    private val binding get() = _binding!!

    private val signUpEmailViewModel: SignUpEmailViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignUpEmailBinding.inflate(inflater, container, false).apply {
            // Lets the layout's data binding observe LiveData against the view's lifecycle, so
            // updates stop when the view is destroyed even if the fragment survives.
            this.lifecycleOwner = viewLifecycleOwner
            this.viewmodel = signUpEmailViewModel
        }
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.SIGNUP)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupObservers, so the reset is done before any of this view's observers
        // attach.
        signUpEmailViewModel.clearSignUpPO()
        initActionBar(binding.actionBar)
        initTermsAndConditions()
        setupObservers()
    }

    private fun setupObservers() {
        signUpEmailViewModel.signUpResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Only true content navigates; null or false content leaves the user on this
                // screen.
                if (it == true) {
                    findNavController().navigate(
                        SignUpEmailFragmentDirections.actionSignUpEmailFragmentToUserTypeSelectionFragment()
                    )
                }
            }
        }

        signUpEmailViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                handleError(it)
            }
        }

        signUpEmailViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Any value other than View.VISIBLE, such as View.GONE or View.INVISIBLE, hides
                // the spinner.
                binding.progressBar.progressBar.showIf(it == View.VISIBLE)
            }
        }
    }

    /**
     * The parameter shadows the fragment's binding property, so inside apply, ivBackButton and
     * tvTitle belong to the action bar layout.
     */
    fun initActionBar(binding: LayoutActionBarTitleBinding) {
        binding.apply {
            ivBackButton.setOnClickDebounced {
                findNavController().navigateUp()
            }
            tvTitle.text = getString(R.string.signUp)
        }
    }

    private fun initTermsAndConditions() {
        val terms = getString(R.string.terms_and_conditions)
        val privacy = getString(R.string.privacy_policy)

        // setup terms
        val termsSSB = SpannableStringBuilder()
        // The builder is still empty, so this is 0 and both spans cover the whole terms string.
        val termsStart = termsSSB.length
        termsSSB.append(terms)
        // The TextView only routes taps to this span because LinkMovementMethod is set on it
        // below.
        termsSSB.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val uri = DeepLinkConstants.createDeeplinkUri(
                        DeepLinkConstants.DeepLink.TERMS_CONDITIONS_INTERNAL.targetId,
                        false
                    )
                    // A null URI makes the tap do nothing.
                    uri?.let { findNavController().navigate(it) }
                }
            },
            termsStart, termsSSB.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        termsSSB.setSpan(StyleSpan(Typeface.BOLD), termsStart, termsSSB.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The immutable copy keeps both spans, and those spans travel with it when it is appended
        // into the final text.
        val termsSS = SpannedString(termsSSB)


        // setup privacy
        val privacySSB = SpannableStringBuilder()
        val privacyStart = privacySSB.length
        privacySSB.append(privacy)
        privacySSB.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Uses the same deep link target as the terms link; only the boolean differs,
                    // true here and false for terms.
                    val uri = DeepLinkConstants.createDeeplinkUri(
                        DeepLinkConstants.DeepLink.TERMS_CONDITIONS_INTERNAL.targetId,
                        true
                    )
                    uri?.let { findNavController().navigate(it) }
                }
            },
            privacyStart, privacySSB.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        privacySSB.setSpan(StyleSpan(Typeface.BOLD), privacyStart, privacySSB.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val privacySS = SpannedString(privacySSB)

        binding.tvPrivacyAndTerms.apply {
            movementMethod = LinkMovementMethod.getInstance()
            val finalText = SpannableStringBuilder()
            // Produces the intro text, a line break, then "<terms> <and> <privacy>", where only
            // the two link phrases are bold and clickable.
            finalText.append(getString(R.string.privacy_and_terms_text)).append("\n")
                .append(termsSS).append(" ")
                .append(getString(R.string.and)).append(" ").append(privacySS)
            setText(SpannedString(finalText), TextView.BufferType.SPANNABLE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold onto a destroyed view hierarchy.
        _binding = null
    }
}
