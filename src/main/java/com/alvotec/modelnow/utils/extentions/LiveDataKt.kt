/*
 * Helpers for LiveData carrying Event wrappers. observeEvent, getOnce and getOnceIf forward
 * content only when getContentIfNotHandled returns non-null, while observeAnyway forwards any
 * non-null peekContent result. isNull and isNotNull treat a missing LiveData and a null value
 * alike.
 */
package com.alvotec.modelnow.utils.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.alvotec.modelnow.models.Event

fun <T: Any> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, body: (T) -> Unit) {
	observe(
		owner,
		Observer { event ->
			val value = event.getContentIfNotHandled()
			value?.let { body(it) }
		}
	)
}

fun <T> LiveData<Event<T>>.observeAnyway(owner: LifecycleOwner, body: (T) -> Unit) {
	observe(
		owner,
		Observer { event ->
			event?.peekContent()?.let { body(it) }
		}
	)
}

fun <T> Event<out T>.getOnce(block: (T) -> Unit) {
	val content = getContentIfNotHandled()
	content?.let {
		block(it)
	}
}

fun <T> Event<out T>.getOnceIf(bool: Boolean, block: (T) -> Unit) {
	// When bool is false it returns before getContentIfNotHandled is called, so the event is not
	// read.
	bool.takeIf { it } ?: return
	getContentIfNotHandled()?.let {
		block(it)
	}
}


fun <T: Any> T.asEvent() = Event(this)


fun <T> LiveData<T>?.isNull(): Boolean {
	return this == null || this.value == null
}

fun <T> LiveData<T>?.isNotNull(): Boolean {
	return this != null && this.value != null
}
