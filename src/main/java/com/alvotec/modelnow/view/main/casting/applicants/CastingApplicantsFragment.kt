/*
 * Shows the applicants of one casting in three sections (new, approved and declined) and lets the
 * user move applicants between the approved and declined lists before the changes are sent. Data
 * flows from CastingApplicantsViewModel through LiveData observers into the init…Applicants
 * methods, which fill the previews, titles and RecyclerView adapters. User actions in the adapters
 * call back into the view model, which updates its lists, and the lists are then re-emitted so
 * both sections redraw. Leaving the screen goes through a back-press callback: pending changes are
 * posted first, and the update-result observer clears them and navigates up.
 */
package com.alvotec.modelnow.view.main.casting.applicants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvotec.modelnow.R
import com.alvotec.modelnow.databinding.FragmentCastingApplicantsBinding
import com.alvotec.modelnow.databinding.LayoutActionBarCastingBinding
import com.alvotec.modelnow.models.AnalyticScreen
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.network.responses.ApplicantResponse
import com.alvotec.modelnow.models.useCase.navigation.DirectMessageModel
import com.alvotec.modelnow.utils.binding.setImageUrl
import com.alvotec.modelnow.utils.extentions.currentDestinationViewModel
import com.alvotec.modelnow.utils.extentions.hide
import com.alvotec.modelnow.utils.extentions.show
import com.alvotec.modelnow.utils.extentions.showIf
import com.alvotec.modelnow.view.base.BaseFragment
import com.alvotec.modelnow.view.constants.DeepLinkConstants
import com.alvotec.modelnow.view.customViews.setOnClickDebounced
import com.alvotec.modelnow.view.main.adapters.castingApplicants.ApplicantsAdapter
import com.alvotec.modelnow.view.main.adapters.castingApplicants.NewApplicantsAdapter
import com.alvotec.modelnow.viewModel.viewModels.main.CastingApplicantsViewModel
import com.yuyakaido.android.cardstackview.Direction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CastingApplicantsFragment : BaseFragment() {

    private val castingApplicantsViewModel by currentDestinationViewModel<CastingApplicantsViewModel>()

    private val castingApplicantsFragmentArgs: CastingApplicantsFragmentArgs by navArgs()

    val castingId by lazy {
        castingApplicantsFragmentArgs.castingId
    }

    private var _binding: FragmentCastingApplicantsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        AnalyticsTags.logFirebaseScreenEvent(AnalyticScreen.CASTING_APPLICATION)
        _binding = FragmentCastingApplicantsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so the callback is removed automatically when the
        // view is destroyed and a new one is added for each new view.
        initOnBackPressDispatcher()

        initActionBar(binding.actionBar)
        // Placeholder titles and hidden containers are set before the observers are attached, so
        // the observers' first delivery of the current LiveData values overwrites these defaults.
        initUi(binding)
        initObservers()
        // Runs after initObservers, so a fetch started here reaches observers that are already
        // attached.
        setupUpUi()
    }

    private fun initOnBackPressDispatcher() {
        activity?.onBackPressedDispatcher?.also { onBackPressedDispatcher ->
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // While changes are pending, the callback stays enabled and only posts them.
                // Leaving the screen then happens in the applicantsUpdateDataResult observer. If
                // castingId is null while changes are pending, the press does nothing.
                if (castingApplicantsViewModel.shouldPostApplicantsChanges()) {
                    castingId?.let { castingId ->
                        postApplicantsChanges(castingId)
                    }
                } else {
                    //if the applicants changes applied, then disable the onBackPressed callback and back to the previous fragment
                    isEnabled = false
                    // Removing the callback before navigateUp keeps this press from being handled
                    // by this callback again.
                    remove()
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun postApplicantsChanges(castingId: String) {
        castingApplicantsViewModel.postApplicantsChanges(castingId)
    }

    private fun initUi(binding: FragmentCastingApplicantsBinding) {
        // Each title starts with a count of 0 until the observers supply the real list sizes.
        binding.tvNewApplicantsTitle.text =
            getString(R.string.new_applicants_long_text, 0)
        binding.tvApprovedApplicantsTitle.text =
            getString(R.string.approved_applicants_long_text, 0)
        binding.tvDeclinedApplicantsTitle.text =
            getString(R.string.declined_applicants_long_text, 0)

        //hide all the recycler container
        binding.newRecyclerExpContainer.hide()
        binding.approvedRecyclerExpContainer.hide()
        binding.declinedRecyclerExpContainer.hide()
    }

    private fun setupUpUi() {
        val castingId = castingId
        //fetch casting new/approved/declined applicants if applicants live date is null
        if (castingId != null && castingApplicantsViewModel.newApplicantsLiveData.value == null) {
            castingApplicantsViewModel.fetchMyCastingApplicants(castingId)
        }

        // Both arguments must be non-null for the top bar to show. See setupCastingTopView.
        setupCastingTopView(castingApplicantsFragmentArgs.castingTitle,
            castingApplicantsFragmentArgs.castingImageUrl)
    }

    private fun initObservers() {
        castingApplicantsViewModel.newApplicantsLiveData.observe(viewLifecycleOwner) {
            initNewApplicants(it)
        }

        castingApplicantsViewModel.approvedApplicantsLiveData.observe(viewLifecycleOwner) {
            initApprovedApplicants(it)
        }

        castingApplicantsViewModel.declinedApplicantsLiveData.observe(viewLifecycleOwner) {
            initDeclinedApplicants(it)
        }

        // The progress bar is shown only when the event content equals 0. Any other value hides
        // it.
        castingApplicantsViewModel.progressBarState.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.also { isLoading ->
                binding.progressBar.progressBar.showIf(isLoading == 0)
            }
        }


        // Reached after postApplicantsChanges from the back-press callback. This is where the
        // screen is left once the server result arrives.
        castingApplicantsViewModel.applicantsUpdateDataResult.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.also { updateApplicantResponse ->
                //once result is saved, clear the applicants final changes
                castingApplicantsViewModel.clearApplicantsFinalChanges()
                // A non-null message shows a success alert and waits before leaving. A null
                // message navigates up at once.
                updateApplicantResponse.message?.let { message ->
                    alertSuccess("",message)
                    //delay 2 seconds before going back to the previous screen
                    lifecycleScope.launch {
                        // Runs in the fragment's lifecycleScope, so the delayed navigateUp is
                        // cancelled if the fragment is destroyed within the 2000 ms.
                        delay(2000L)
                        findNavController().navigateUp()
                    }
                } ?: run {
                    findNavController().navigateUp()
                }
            }
        }

        castingApplicantsViewModel.errorMessageLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.also { error ->
                handleError(error)
            }
        }
    }

    /**
     * Called on every emission. Each time it re-hides the preview slots, rebinds the click
     * listeners and creates a new adapter, so repeated emissions replace rather than add to the
     * previous state.
     */
    private fun initNewApplicants(newApplicants: List<ApplicantResponse.ApplicantItemResponse>) {
        if (newApplicants.isNotEmpty()) {
            binding.apply {
                //initially hide all the applicants circle images preview
                f0.hide()
                f1.hide()
                f2.hide()
                f3.hide()
                f4.hide()
                sivOverlay4.hide()

                //put new applicants preview images
                newApplicants.forEachIndexed { index, applicantItemResponse ->
                    when (index) {
                        0 -> {
                            f0.show()
                            siv0.setImageUrl(applicantItemResponse.avatar?.src)
                            sivRecommended0.showIf(applicantItemResponse.recommended == true)
                        }
                        1 -> {
                            f1.show()
                            siv1.setImageUrl(applicantItemResponse.avatar?.src)
                            sivRecommended1.showIf(applicantItemResponse.recommended == true)
                        }
                        2 -> {
                            f2.show()
                            siv2.setImageUrl(applicantItemResponse.avatar?.src)
                            sivRecommended2.showIf(applicantItemResponse.recommended == true)
                        }
                        3 -> {
                            f3.show()
                            siv3.setImageUrl(applicantItemResponse.avatar?.src)
                            sivRecommended3.showIf(applicantItemResponse.recommended == true)
                        }
                        4 -> {
                            f4.show()
                            siv4.setImageUrl(applicantItemResponse.avatar?.src)
                            sivRecommended4.showIf(applicantItemResponse.recommended == true)
                        }
                        5 -> {
                            sivOverlay4.show()
                        }
                    }
                }

                //set new applications total count title
                tvNewApplicantsTitle.text = getString(R.string.new_applicants_long_text, newApplicants.size)

                //set up the rate models btn
                mbRateModels.setOnClickDebounced {
                    // Copied to a local so the null check smart-casts for the navigation call.
                    val castingId = castingId
                    if (castingId != null) {
                        findNavController().navigate(CastingApplicantsFragmentDirections
                            .actionCastingApplicantsFragmentToSwipeApplicantsFragment(castingId))
                    }
                }

                //set up the show list btn
                mbShowList.setOnClickDebounced {
                    //toggle the new applicants list after a 300 msec delay
                    lifecycleScope.launch {
                        // The list container toggles 300 ms after the outer llNewApplicants
                        // layout, so the two toggles do not run at the same moment.
                        delay(300)
                        newRecyclerExpContainer.toggle(true)
                    }

                    llNewApplicants.toggle(true)
                    // The icon is chosen after the toggle, so isExpanded reflects the new state.
                    mbShowList.setIconResource(if (llNewApplicants.isExpanded()) {
                        //view is expended, set up the list close icon
                        R.drawable.ic_arrow_dropdown_down
                    } else {
                        //view is collapsed, set up the list down icon
                        R.drawable.ic_arrow_dropdown_up
                    })

                }

                //set up the new applicants list
                rvNewApplicants.layoutManager = LinearLayoutManager(requireContext())
                // The item-click listener is set to an empty lambda, so tapping a new applicant
                // row triggers no action from this fragment.
                rvNewApplicants.adapter = NewApplicantsAdapter().also { adapter ->
                    adapter.setData(newApplicants)
                    adapter.setOnItemClickedListener {
                    }
                }

                //expand the new applicants container view
                mcvNewApplicantsExpandableContainer.expand(true)
            }
        } else {
            //hide the new applicants container view
            binding.mcvNewApplicantsExpandableContainer.collapse(false)
        }

    }

    /**
     * Mirrors initApprovedApplicants. The differences are ApplicantsAdapter(false) and a swipe
     * direction of Right, which moves an applicant from declined to approved.
     */
    private fun initDeclinedApplicants(declinedApplicants: List<ApplicantResponse.ApplicantItemResponse>) {
        if (declinedApplicants.isNotEmpty()) {
            binding.apply {
                declinedRecyclerExpContainer.expand(true)

                //set up the arrow button
                declinedRecyclerExpContainer.view = binding.mbDeclinedArrow
                // The root container is passed as the view on which the expand and collapse
                // transition is applied.
                declinedRecyclerExpContainer.setRootViewToApplyTransition(binding.rootContainer)
                mbDeclinedArrow.setOnClickDebounced {
                    binding.declinedRecyclerExpContainer.toggle(true)
                }

                //set applicants title
                tvDeclinedApplicantsTitle.text = getString(R.string.declined_applicants_long_text,
                    declinedApplicants.size)

                //set up declined applicants list
                rvDeclinedApplicants.layoutManager = LinearLayoutManager(requireContext())
                rvDeclinedApplicants.adapter = ApplicantsAdapter(false).also { adapter ->
                    adapter.setData(declinedApplicants)
                    // Builds a DirectMessageModel from the applicant with null as the fifth
                    // argument and this casting's id. The view model serializes it to JSON, and
                    // the JSON becomes a deep-link argument. Navigation is skipped when no URI can
                    // be built.
                    adapter.setOnMessageClickedListener { applicantInfo ->
                        DirectMessageModel(applicantInfo.userId, applicantInfo.id,
                            applicantInfo.avatar?.src, applicantInfo.displayName, null, castingId)
                            .let { directMessageModel ->
                                val directMessageModelJson = castingApplicantsViewModel
                                    .directMessageModelToJson(directMessageModel)
                                val uri = DeepLinkConstants.createDeeplinkUri(
                                    DeepLinkConstants.DeepLink.DIRECT_MESSAGE_INTERNAL.targetId,
                                    directMessageModelJson)
                                if (uri != null)
                                    findNavController().navigate(uri)
                            }
                    }
                    // The order matters: the view model moves the applicant and saves the result
                    // before both lists are re-emitted. If the lists were re-emitted first, the
                    // observers would redraw the old contents.
                    adapter.setOnLikeDislikeClickedListener { applicantInfo ->
                        //swipe the item from declined to approved list
                        castingApplicantsViewModel.handleSwipe(Direction.Right, applicantInfo)
                        //save the manual result
                        castingApplicantsViewModel.saveManualResult()
                        //set the declined list
                        castingApplicantsViewModel.declinedApplicantsLiveData.value =
                            castingApplicantsViewModel.declinedApplicantsLiveData.value
                        //set the approved list
                        castingApplicantsViewModel.approvedApplicantsLiveData.value =
                            castingApplicantsViewModel.approvedApplicantsLiveData.value
                    }
                    // Opens the applicant's model-details screen through an internal deep link
                    // keyed by the applicant id.
                    adapter.setonItemClicked { applicantInfo ->
                        val uri = DeepLinkConstants.createDeeplinkUri(
                            DeepLinkConstants.DeepLink.MODEL_DETAILS_INTERNAL.targetId,
                            applicantInfo.id)
                        if (uri != null) {
                            findNavController().navigate(uri)
                        }
                    }
                }
            }
        } else {
            binding.apply {
                //set applicants title
                tvDeclinedApplicantsTitle.text = getString(R.string.declined_applicants_long_text, 0)
                //reset the declined applicants adapter to show no data
                (rvDeclinedApplicants.adapter as? ApplicantsAdapter)?.setData(emptyList())
                //collapse the declined container view
                declinedRecyclerExpContainer.collapse(false)
            }
        }
    }

    /**
     * If either argument is null, the whole top bar group is hidden rather than shown half-filled.
     */
    private fun setupCastingTopView(castingTitle: String?, castingImageUrl: String?) {
        if (castingImageUrl != null && castingTitle != null) {
            binding.groupTopBar.show()

            //set casting image url
            binding.sivCasting.setImageUrl(castingImageUrl)

            //set casting title
            binding.tvCastingTitle.text = castingTitle
        } else {
            //hide the casting top view bar
            binding.groupTopBar.hide()
        }
    }

    /**
     * Same structure as initDeclinedApplicants, but built with ApplicantsAdapter(true). Its
     * like/dislike button swipes Left, which moves an applicant from approved to declined.
     */
    private fun initApprovedApplicants(approvedApplicants: List<ApplicantResponse.ApplicantItemResponse>) {
        if (approvedApplicants.isNotEmpty()) {
            binding.apply {
                approvedRecyclerExpContainer.expand(true)

                //set up the arrow button
                approvedRecyclerExpContainer.view = binding.mbApprovedArrow
                approvedRecyclerExpContainer.setRootViewToApplyTransition(binding.rootContainer)
                mbApprovedArrow.setOnClickDebounced {
                    binding.approvedRecyclerExpContainer.toggle(true)
                }

                //set applicants title
                tvApprovedApplicantsTitle.text = getString(R.string.approved_applicants_long_text,
                    approvedApplicants.size)

                //set up the applicants list
                rvApprovedApplicants.layoutManager = LinearLayoutManager(requireContext())
                rvApprovedApplicants.adapter = ApplicantsAdapter(true).also { adapter ->
                    adapter.setData(approvedApplicants)
                    adapter.setOnMessageClickedListener { applicantInfo ->
                        DirectMessageModel(applicantInfo.userId, applicantInfo.id,
                            applicantInfo.avatar?.src, applicantInfo.displayName, null, castingId)
                            .let { directMessageModel ->
                                val directMessageModelJson = castingApplicantsViewModel
                                    .directMessageModelToJson(directMessageModel)
                                val uri = DeepLinkConstants.createDeeplinkUri(
                                    DeepLinkConstants.DeepLink.DIRECT_MESSAGE_INTERNAL.targetId,
                                    directMessageModelJson)
                                if (uri != null)
                                    findNavController().navigate(uri)
                            }
                    }
                    // Same sequence as in the declined list, with the opposite direction: swipe,
                    // save, then re-emit both lists so each section recounts and redraws.
                    adapter.setOnLikeDislikeClickedListener { applicantInfo ->

                        //swipe the item from approved to declined list
                        castingApplicantsViewModel.handleSwipe(Direction.Left, applicantInfo)
                        //save the manual result
                        castingApplicantsViewModel.saveManualResult()
                        //set the declined list
                        castingApplicantsViewModel.declinedApplicantsLiveData.value =
                            castingApplicantsViewModel.declinedApplicantsLiveData.value
                        //set the approved list
                        castingApplicantsViewModel.approvedApplicantsLiveData.value =
                            castingApplicantsViewModel.approvedApplicantsLiveData.value
                    }
                    adapter.setonItemClicked { applicantInfo ->
                        val uri = DeepLinkConstants.createDeeplinkUri(
                            DeepLinkConstants.DeepLink.MODEL_DETAILS_INTERNAL.targetId,
                            applicantInfo.id)
                        if (uri != null) {
                            findNavController().navigate(uri)
                        }
                    }
                }
            }
        } else {
            // An empty list still updates the title to 0 and clears the old rows. Otherwise, the
            // last applicant moved out would remain visible.
            binding.apply {
                //set applicants title
                tvApprovedApplicantsTitle.text = getString(R.string.approved_applicants_long_text, 0)
                //reset the approved applicants adapter to show no data
                (rvApprovedApplicants.adapter as? ApplicantsAdapter)?.setData(emptyList())
                //collapse the approved container view
                approvedRecyclerExpContainer.collapse(false)
            }
        }
    }

    /**
     * Sets up the shared casting action bar for this screen: only the back button is visible, and
     * the title is fixed to the applicants string.
     */
    fun initActionBar(binding: LayoutActionBarCastingBinding) {
        binding.apply {
            ivBackButton.show()
            ivBackButton.setOnClickDebounced {
                // Goes through the activity's back dispatcher, so the callback from
                // initOnBackPressDispatcher handles it. A tap posts pending changes the same way
                // as a system back press.
                requireActivity().onBackPressed()
            }
            ivAdd.hide()
            ivFilter.hide()
            ivRing.hide()
            tvTitle.setText(R.string.applicants)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy held by the binding. Observers and the back callback tied to
        // viewLifecycleOwner are detached at the same point.
        _binding = null
    }
}
