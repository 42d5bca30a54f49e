/*
 * Base view model holding error, success and progress-bar LiveData, each value wrapped in Event.
 * Progress is stored as View.VISIBLE or View.GONE, set from a boolean or from a NetResult.
 */
package com.alvotec.modelnow.viewModel.viewModels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alvotec.modelnow.models.Event
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.utils.extentions.asEvent

open class BaseViewModel : ViewModel() {
    var errorMessageLiveData = MutableLiveData<Event<NetResult.Error>>()
    var successMessageLiveData = MutableLiveData<Event<String>>()
    private val _progressBarState = MutableLiveData<Event<Int>>()
    val progressBarState: LiveData<Event<Int>> = _progressBarState


    fun progressBarState(show: Boolean) {
        // Assigns value directly, so callers must be on the main thread.
        _progressBarState.value = (if (show) View.VISIBLE else View.GONE).asEvent()
    }

    /**
     * Any result other than Loading, Success or Error alike, hides the bar.
     */
    fun <T> progressBarState(netResult: NetResult<T>) {
        if (netResult is NetResult.Loading) {
            _progressBarState.value = View.VISIBLE.asEvent()
        } else {
            _progressBarState.value = View.GONE.asEvent()
        }
    }

}
