/*
 * Loads a casting's applicants into new, approved and declined lists and records the user's
 * approve or decline choices so they can be sent back to the repository. Choices go first into the
 * local sets through handleSwipe, then saveSwipeResult or saveManualResult moves them into the
 * final sets and updates the displayed lists. postApplicantsChanges sends the final sets, and
 * clearApplicantsFinalChanges empties them. Progress, results and errors reach the UI through
 * LiveData, and results and errors are wrapped in Event.
 */
package com.alvotec.modelnow.viewModel.viewModels.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.alvotec.modelnow.models.AnalyticEvents
import com.alvotec.modelnow.models.AnalyticsTags
import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.network.responses.ApplicantResponse.ApplicantItemResponse
import com.alvotec.modelnow.models.network.responses.UpdateApplicantResponse
import com.alvotec.modelnow.models.useCase.navigation.DirectMessageModel
import com.alvotec.modelnow.utils.extentions.asEvent
import com.alvotec.modelnow.viewModel.repositories.CastingRepository
import com.alvotec.modelnow.viewModel.viewModels.BaseViewModel
import com.yuyakaido.android.cardstackview.Direction
import java.util.LinkedHashSet
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CastingApplicantsViewModel(
    private val castingRepository: CastingRepository,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * Each fetch replaces these three lists as a whole, while the save methods change the same
     * LinkedList instances in place.
     */
    val newApplicantsLiveData = MutableLiveData<LinkedList<ApplicantItemResponse>>()
    val approvedApplicantsLiveData = MutableLiveData<LinkedList<ApplicantItemResponse>>()
    val declinedApplicantsLiveData = MutableLiveData<LinkedList<ApplicantItemResponse>>()
    var applicantsLeftCount = MutableLiveData<Event<Int>>()

    // Decisions made in the current screen, not yet saved
    private val approvedApplicantsSetLocal = LinkedHashSet<ApplicantItemResponse>()
    private val declinedApplicantsSetLocal = LinkedHashSet<ApplicantItemResponse>()

    // Saved decisions waiting to be posted to the server
    private val approvedApplicantsSetFinal = LinkedHashSet<ApplicantItemResponse>()
    private val declinedApplicantsSetFinal = LinkedHashSet<ApplicantItemResponse>()

    val applicantsUpdateDataResult = MutableLiveData<Event<UpdateApplicantResponse>>()


    /**
     * Null groups in a successful response become empty lists, and an error goes to
     * errorMessageLiveData. The local and final sets are left as they are.
     */
    fun fetchMyCastingApplicants(castingId: String) = viewModelScope.launch {
        castingRepository.fetchMyCastingApplicants(castingId)
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { netResult ->
                if (netResult is NetResult.Success)
                    netResult.data?.let { data ->
                        newApplicantsLiveData.value = LinkedList(data.new ?: emptyList())
                        declinedApplicantsLiveData.value =
                            LinkedList(data.discarded ?: emptyList())
                        approvedApplicantsLiveData.value =
                            LinkedList(data.confirmed ?: emptyList())
                    }
                if (netResult is NetResult.Error)
                    errorMessageLiveData.value = netResult.asEvent()
            }
    }

    /**
     * A null applicant or null direction is ignored, and so is any direction other than Right or
     * Left. Because the targets are LinkedHashSets, recording the same applicant twice, as judged
     * by its equals, adds it only once.
     */
    fun handleSwipe(direction: Direction?, applicant: ApplicantItemResponse?) {
        if (direction == Direction.Right) addToApprovedSet(applicant)
        if (direction == Direction.Left) addToDeclinedSet(applicant)
    }

    private fun addToApprovedSet(applicant: ApplicantItemResponse?) {
        applicant?.let {
            approvedApplicantsSetLocal.add(applicant)
        }
    }

    private fun addToDeclinedSet(applicant: ApplicantItemResponse?) {
        applicant?.let {
            declinedApplicantsSetLocal.add(applicant)
        }
    }

    /**
     * True while choices exist that have not yet been moved to the final sets by one of the save
     * methods.
     */
    fun  hasApplicantsDataChanged(): Boolean = !approvedApplicantsSetLocal.isEmpty() or !declinedApplicantsSetLocal.isEmpty()

    /**
     * True while saved choices are waiting in the final sets.
     */
    fun shouldPostApplicantsChanges() =
        !approvedApplicantsSetFinal.isEmpty() or !declinedApplicantsSetFinal.isEmpty()

    /**
     * Empties only the final sets and leaves the displayed lists unchanged.
     */
    fun clearApplicantsFinalChanges() {
        declinedApplicantsSetFinal.clear()
        approvedApplicantsSetFinal.clear()
    }

    /**
     * The final sets are not cleared here. The analytics event is logged only when the response is
     * a success with non-null data.
     */
    fun postApplicantsChanges(castingId: String) = viewModelScope.launch {
        castingRepository.updateCastingApplicants(
            castingId,
            approvedApplicantsSetFinal,
            declinedApplicantsSetFinal
        )
            .flowOn(Dispatchers.IO)
            .onStart { progressBarState(true) }
            .onCompletion { progressBarState(false) }
            .collect { netResult ->
                if (netResult is NetResult.Success) {
                    netResult.data?.let {
                        AnalyticsTags.logFirebaseEvent(AnalyticEvents.CASTING_MODEL_RATE)
                        applicantsUpdateDataResult.value = it.asEvent()
                    }
                }
                if (netResult is NetResult.Error)
                    // Errors from posting reach errorMessageLiveData, as do fetch errors.
                    errorMessageLiveData.value = netResult.asEvent()
            }
    }

    fun setApplicantsLiveData(applicantsLeft: Int) {
        applicantsLeftCount.value = applicantsLeft.asEvent()
    }

    /**
     * Returns null if no count has been set yet.
     */
    fun getApplicantsLeftCount() = applicantsLeftCount.value?.peekContent()

    /**
     * Adds the pending choices to the final sets and moves each applicant out of the new list into
     * its target list, creating that list if it is null. Example: A swiped right and B swiped left
     * gives approvedFinal {A} and declinedFinal {B}, with A moved from new to approved and B moved
     * from new to declined. An applicant is not removed from the opposite final set.
     */
    fun saveSwipeResult() {
        approvedApplicantsSetFinal.addAll(approvedApplicantsSetLocal)
        declinedApplicantsSetFinal.addAll(declinedApplicantsSetLocal)

        approvedApplicantsSetLocal.forEach { applicant ->
            if (approvedApplicantsLiveData.value == null)
                approvedApplicantsLiveData.value = LinkedList()
            approvedApplicantsLiveData.value?.add(applicant)
            newApplicantsLiveData.value?.remove(applicant)
        }
        approvedApplicantsSetLocal.clear()

        declinedApplicantsSetLocal.forEach { applicant ->
            if (declinedApplicantsLiveData.value == null)
                declinedApplicantsLiveData.value = LinkedList()
            declinedApplicantsLiveData.value?.add(applicant)
            newApplicantsLiveData.value?.remove(applicant)
        }
        declinedApplicantsSetLocal.clear()
    }

    /**
     * Removing from the opposite final set before adding keeps each applicant in only the set of
     * its latest choice. Example: A sits in declinedFinal and is approved manually, so A leaves
     * declinedFinal, joins approvedFinal and moves from the declined list to the approved list.
     * The new list is not touched.
     */
    fun saveManualResult() {
        declinedApplicantsSetFinal.removeAll(approvedApplicantsSetLocal)
        approvedApplicantsSetFinal.removeAll(declinedApplicantsSetLocal)
        approvedApplicantsSetFinal.addAll(approvedApplicantsSetLocal)
        declinedApplicantsSetFinal.addAll(declinedApplicantsSetLocal)

        approvedApplicantsSetLocal.forEach { applicant ->
            if (approvedApplicantsLiveData.value == null)
                approvedApplicantsLiveData.value = LinkedList()
            approvedApplicantsLiveData.value?.add(applicant)
            declinedApplicantsLiveData.value?.remove(applicant)
        }
        approvedApplicantsSetLocal.clear()

        declinedApplicantsSetLocal.forEach { applicant ->
            if (declinedApplicantsLiveData.value == null)
                declinedApplicantsLiveData.value = LinkedList()
            declinedApplicantsLiveData.value?.add(applicant)
            approvedApplicantsLiveData.value?.remove(applicant)
        }
        declinedApplicantsSetLocal.clear()
    }

    /**
     * Changes only the displayed lists, putting the applicant at the head of the target list, and
     * leaves the sets alone, so this move is not posted by itself. Setting a list to itself makes
     * LiveData notify observers, because changing the list in place does not. If the target list
     * is null, nothing is added.
     */
    fun shiftApplicant(applicant: ApplicantItemResponse, toApproved: Boolean) {
        if (toApproved) {
            if (declinedApplicantsLiveData.value?.remove(applicant) == true)
                declinedApplicantsLiveData.value = declinedApplicantsLiveData.value

            approvedApplicantsLiveData.value?.add(0, applicant)
            approvedApplicantsLiveData.value = approvedApplicantsLiveData.value
        } else {
            if (approvedApplicantsLiveData.value?.remove(applicant) == true)
                approvedApplicantsLiveData.value = approvedApplicantsLiveData.value

            declinedApplicantsLiveData.value?.add(0, applicant)
            declinedApplicantsLiveData.value = declinedApplicantsLiveData.value
        }
    }

    /**
     * Serializes the model with the injected Gson instance.
     */
    fun directMessageModelToJson(directMessageModel: DirectMessageModel): String {
        return gson.toJson(directMessageModel)
    }

}
