/*
 * Lets the user log in or sign up through Facebook, Google One Tap or email, with a toggle between
 * the two modes. Google and Facebook each produce a token that reaches the ViewModel's result
 * stream as GoogleIdReady or FacebookIdReady. The observer in setupObservers then calls login or
 * registerUser depending on registrationType. A Login result leads to fetchUserData, then
 * OneSignal registration, and OneSignalCompleted finally removes this screen. A Signup result or a
 * missing user type goes to user type selection, and a Failure error signs the user out of both
 * providers.
 */
package com.alvotec.modelnow.view.auth

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.toSpanned
import androidx.navigation.fragment.findNavController
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentLoginSignUpBinding
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.OneSignalTags
import com.alvotec.modelnow.models.report
import com.alvotec.modelnow.models.toConditionalValue
import com.alvotec.modelnow.models.network.requests.AuthType
import com.alvotec.modelnow.models.network.requests.LoginRequest
import com.alvotec.modelnow.models.network.requests.RegisterUserRequest
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.constants.DeepLinkConstants
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.viewModel.viewModels.auth.LoginSignUpViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LoginSignUpFragment : BaseFragment() {

    private val loginSignUpViewModel: LoginSignUpViewModel by viewModel()

    /**
     * Created in onCreateView and handed to the Facebook LoginButton's registerCallback in
     * setupFbButton, so it must exist before onViewCreated runs.
     */
    private lateinit var callbackManager: CallbackManager
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    private var _binding: FragmentLoginSignUpBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if used before onCreateView or after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * Current mode, starting at LOGIN; the email, Google and Facebook handlers and onStart all
     * branch on it, so it must be set before any of them fire.
     */
    private var registrationType = RegistrationType.LOGIN

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginSignUpBinding.inflate(inflater, container, false)
        // This runs in onCreateView because setupFbButton, called later from onViewCreated,
        // already needs the callback manager.
        callbackManager = CallbackManager.Factory.create()
        configureGoogleOneTap()
        return binding.root
    }

    /**
     * Asks One Tap for a Google ID token meant for the web client ID.
     * setFilterByAuthorizedAccounts(false) lists every Google account on the device, not only ones
     * already used with this app.
     */
    private fun configureGoogleOneTap() {
        oneTapClient = Identity.getSignInClient(requireActivity())
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.default_web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            ).build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, before the observers below are attached.
        loginSignUpViewModel.clearSignUpPO()
        setupObservers()
        setUpViews()
    }

    private fun setUpViews() {
        setupFbButton(binding)
        // Syncs labels with the retained mode, so a recreated view shows whichever mode was last
        // chosen rather than always LOGIN.
        setLoginSignUpSwitchViewText(registrationType)
        initTermsAndConditions()
        binding.btnSignUpLoginSwitcher.setOnClickDebounced {
            // The sign_up tag is reported on every toggle, in either direction.
            OneSignalTags(signUp = true.toConditionalValue()).report()
            // Flips the mode: LOGIN becomes SING_UP and back. The relabelling shows the opposite
            // mode on the button.
            registrationType =
                if (registrationType == RegistrationType.LOGIN) RegistrationType.SING_UP else RegistrationType.LOGIN
            setLoginSignUpSwitchViewText(registrationType)
        }

        binding.btnFaceBook.setOnClickDebounced {
            // The custom button only forwards the tap to the SDK's LoginButton, which carries the
            // permissions and callback set in setupFbButton.
            binding.loginButton.performClick()
        }

        binding.btnGmail.setOnClickDebounced {
            openGoogleSignInAccount()
        }

        binding.btnEmail.setOnClickDebounced {
            // Email login and email sign-up are separate destinations; the choice is made by the
            // mode at tap time.
            if (registrationType == RegistrationType.LOGIN) {
                findNavController().navigate(
                    LoginSignUpFragmentDirections.actionLoginSignUpFragmentToLoginEmailFragment()
                )
            } else {
                findNavController().navigate(
                    LoginSignUpFragmentDirections.actionLoginSignUpFragmentToSignUpEmailFragment()
                )
            }
        }
    }

    private fun setupObservers() {
        with(loginSignUpViewModel) {
            result.observe(
                viewLifecycleOwner
            ) {
                // Each value is unwrapped with getContentIfNotHandled, and a null result skips the
                // event entirely.
                it.getContentIfNotHandled()?.let { res ->
                    when (res) {
                        is LoginSignUpViewModel.Result.GoogleIdReady -> {
                            // The same Google ID token is sent as gtoken to login in LOGIN mode or
                            // to registerUser in sign-up mode.
                            if (registrationType == RegistrationType.LOGIN) {
                                loginSignUpViewModel.login(
                                    LoginRequest(
                                        signUpType = AuthType.GOOGLE,
                                        gtoken = res.google
                                    )
                                )
                            } else {
                                loginSignUpViewModel.registerUser(
                                    RegisterUserRequest(
                                        signUpType = AuthType.GOOGLE,
                                        gtoken = res.google,
                                    )
                                )
                            }
                        }
                        is LoginSignUpViewModel.Result.FacebookIdReady -> {
                            // The pair in res.fb is mapped with first as fbid and second as email
                            // for both login and registration.
                            if (registrationType == RegistrationType.LOGIN) {
                                loginSignUpViewModel.login(
                                    LoginRequest(
                                        signUpType = AuthType.FACEBOOK,
                                        email = res.fb.second,
                                        fbid = res.fb.first
                                    )
                                )
                            } else {
                                loginSignUpViewModel.registerUser(
                                    RegisterUserRequest(
                                        signUpType = AuthType.FACEBOOK,
                                        email = res.fb.second,
                                        fbid = res.fb.first
                                    )
                                )
                            }
                        }

                        is LoginSignUpViewModel.Result.Login -> {
                            // A successful login does not navigate yet; it starts the user data
                            // fetch for the returned type.
                            loginSignUpViewModel.fetchUserData(res.type)
                        }
                        is LoginSignUpViewModel.Result.Signup -> {
                            findNavController().navigate(
                                LoginSignUpFragmentDirections.actionLoginSignUpFragmentToUserTypeSelectionFragment()
                            )
                        }
                        is LoginSignUpViewModel.Result.UserDataFetched -> {
                            // With a null user nothing follows, so the screen stays open with no
                            // OneSignal step.
                            res.user?.let {
                                loginSignUpViewModel.registerOneSignalPlayerId(it)
                            }
                        }
                        is LoginSignUpViewModel.Result.UserTypeNotSelectedError -> {
                            // Same destination as a completed sign-up, so the user can finish
                            // choosing a type.
                            findNavController().navigate(
                                LoginSignUpFragmentDirections.actionLoginSignUpFragmentToUserTypeSelectionFragment()
                            )
                        }
                        is LoginSignUpViewModel.Result.OneSignalCompleted -> {
                            // Popping inclusively removes this fragment itself, returning to
                            // whatever screen lay below it.
                            findNavController().popBackStack(R.id.loginSignUpFragment, true)
                        }
                    }
                }
            }

            errorMessageLiveData.observe(
                viewLifecycleOwner
            ) {
                it.getContentIfNotHandled()?.let { error ->
                    handleError(error)
                    // Every error is shown through handleError, but only a Failure also signs out
                    // of Google and Facebook, so the next attempt starts from a fresh account
                    // choice.
                    if (error is NetResult.Error.Failure) {
                        logoutAll()
                    }
                }
            }

            progressBarState.observe(
                viewLifecycleOwner
            ) { it ->
                it.getContentIfNotHandled()?.let {
                    // The bar is shown only when the value equals View.VISIBLE; any other value,
                    // such as GONE or INVISIBLE, hides it.
                    binding.progressBar.progressBar.showIf(it == View.VISIBLE)
                }
            }
        }
    }

    private fun logoutAll() {
        logoutGoogle()
        logoutFacebook()
    }

    private fun logoutGoogle() {
        oneTapClient.signOut()
    }

    private fun logoutFacebook() {
        LoginManager.getInstance().logOut()
    }

    override fun onStart() {
        super.onStart()
        // In sign-up mode any existing Google or still-valid Facebook session is cleared, so a new
        // registration doesn't silently reuse an earlier account. oneTapClient is already set by
        // onCreateView, which runs before onStart.
        if (registrationType == RegistrationType.SING_UP) {
            GoogleSignIn.getLastSignedInAccount(requireContext())?.let { logoutGoogle() }
            AccessToken.getCurrentAccessToken()?.let {
                if (!it.isExpired) logoutFacebook()
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires. The result goes straight into the ViewModel's result LiveData,
     * joining the same observer path as Facebook. An ApiException, or a credential without an ID
     * token, produces nothing.
     */
    private val googleSignInResultContract =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            try {
                val credential = oneTapClient.getSignInCredentialFromIntent(it.data)
                credential.googleIdToken?.let { google ->
                    loginSignUpViewModel.result.value = LoginSignUpViewModel.Result.GoogleIdReady(google).asEvent()
                }
            } catch (error: ApiException) {
            }
        }

    private fun openGoogleSignInAccount() {
        // The complete listener hides the progress bar whether the task succeeds or fails. Success
        // launches the returned pending intent through googleSignInResultContract, and failure
        // shows the Google account alert.
        loginSignUpViewModel.progressBarState(true)
        oneTapClient.beginSignIn(signInRequest)
            .addOnCompleteListener {
                loginSignUpViewModel.progressBarState(false)
            }
            .addOnSuccessListener(requireActivity()) { result ->
                googleSignInResultContract
                    .launch(
                        IntentSenderRequest
                            .Builder(result.pendingIntent.intentSender)
                            .build()
                    )
            }
            .addOnFailureListener(requireActivity()) { e ->
                Timber.d(e.localizedMessage)
                alertWarning(
                    getString(R.string.google_account_title),
                    getString(R.string.google_account_error_body)
                )
            }
    }

    /**
     * Builds "privacy_and_terms_text", a line break, then "terms and privacy", with both link
     * phrases bold and each opening its own deep link. The text view is shown only in sign-up
     * mode.
     */
    private fun initTermsAndConditions() {
        val terms =
            getString(R.string.terms_and_conditions)
        val privacyPoicy =
            getString(R.string.privacy_policy)

        val termsSpanBuilder = SpannableStringBuilder()
        val termsBold = StyleSpan(Typeface.BOLD)
        // The builder is still empty, so termsStart is 0. For a terms string of 20 chars, both the
        // clickable span (20 - 20 = 0) and the bold span cover [0, 20).
        val termsStart = termsSpanBuilder.length
        val clickTermsSpannableString = object : ClickableSpan() {
            override fun onClick(p0: View) {
                // The terms link and the privacy link both target TERMS_CONDITIONS_INTERNAL and
                // differ only in the boolean: false here, true below. A null URI skips navigation.
                DeepLinkConstants.createDeeplinkUri(
                    DeepLinkConstants.DeepLink.TERMS_CONDITIONS_INTERNAL.targetId, false
                )?.also {
                    findNavController().navigate(it)
                }
            }
        }
        termsSpanBuilder.append(terms).also {
            termsSpanBuilder.setSpan(
                clickTermsSpannableString, termsSpanBuilder.length - terms.length, termsSpanBuilder.length,
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
            )
            termsSpanBuilder.setSpan(
                termsBold, termsStart, termsSpanBuilder.length,
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        val privacySpanBuilder = SpannableStringBuilder()
        val privacyBold = StyleSpan(Typeface.BOLD)
        // Mirrors the terms block: privacyStart is 0, so both spans cover the whole privacy
        // string.
        val privacyStart = privacySpanBuilder.length
        val clickPrivacyPoicySpannableString = object : ClickableSpan() {
            override fun onClick(p0: View) {
                DeepLinkConstants.createDeeplinkUri(
                    DeepLinkConstants.DeepLink.TERMS_CONDITIONS_INTERNAL.targetId, true
                )?.also {
                    findNavController().navigate(it)
                }
            }
        }
        privacySpanBuilder.append(privacyPoicy).also {
            privacySpanBuilder.setSpan(
                clickPrivacyPoicySpannableString, privacySpanBuilder.length - privacyPoicy.length, privacySpanBuilder.length,
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
            )
            privacySpanBuilder.setSpan(
                privacyBold, privacyStart, privacySpanBuilder.length,
                SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        with(binding.tvPrivacyAndTerms) {
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
            // Appending the two span builders carries their spans into the combined text at their
            // new offsets after the intro line and the "and" separator.
            setText(
                SpannableStringBuilder().append(getString(R.string.privacy_and_terms_text)).append("\n")
                    .append(termsSpanBuilder)
                    .append(" ").append(getString(R.string.and)).append(" ")
                    .append(privacySpanBuilder).toSpanned(), TextView.BufferType.SPANNABLE
            )
        }
    }

    private fun setupFbButton(binding: FragmentLoginSignUpBinding) {
        // Requests the email and public_profile permissions. setFragment makes the login result
        // come back to this fragment rather than to the activity.
        binding.loginButton.setPermissions("email", "public_profile")
        binding.loginButton.setFragment(this)
        binding.loginButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    Timber.d("FB facebook:onSuccess:$result")
                    val token = result.accessToken
                    // Only the access token is passed on; the ViewModel does the user data lookup
                    // from it.
                    loginSignUpViewModel.getFacebookUserData(token)
                }

                // Cancel and error are only logged, so the user gets no message on screen.
                override fun onCancel() {
                    Timber.d("FB facebook:onCancel")
                }

                override fun onError(error: FacebookException) {
                    Timber.d("FB facebook:onError:$error")
                }
            })
    }

    /**
     * The parameter shadows the field, so the labels follow the value passed in. In LOGIN mode the
     * switcher offers sign-up and the terms text is hidden; in sign-up mode the reverse applies.
     */
    private fun setLoginSignUpSwitchViewText(registrationType: RegistrationType) {
        with(binding) {
            if (registrationType == RegistrationType.LOGIN) {
                btnSignUpLoginSwitcher.setText(R.string.signUp)
                tvLoginOrSignUpWith.setText(R.string.login_with)
                tvPrivacyAndTerms.hide()
            } else {
                btnSignUpLoginSwitcher.setText(R.string.login)
                tvLoginOrSignUpWith.setText(R.string.sign_up_with)
                tvPrivacyAndTerms.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops it from holding the destroyed view; any later access through
        // binding throws.
        _binding = null
    }

    /**
     * The two modes that registrationType toggles between, read by the email, Google, Facebook and
     * onStart logic.
     */
    enum class RegistrationType {
        LOGIN,
        SING_UP
    }
}
