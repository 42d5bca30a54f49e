/*
 * Extension helpers for checking, unwrapping and chaining NetResult values. The doOn helpers
 * return their receiver unchanged so calls can be chained.
 */
package com.alvotec.modelnow.models

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> NetResult<T>.isSuccessful(): Boolean =
    this is NetResult.Success

fun <T> NetResult<T>.get(): T? =
    (this as? NetResult.Success)?.data

fun <T> NetResult<T>.doOnSuccess(block: (T) -> Unit): NetResult<T> {
    // A Success whose data is null does not run block.
    if (this is NetResult.Success && this.data != null) block(data)
    return this
}

fun <T> NetResult<T>.doOnError(block: (NetResult.Error) -> Unit): NetResult<T> {
    if (this is NetResult.Error) block(this)
    return this
}

/**
 * A cold flow that emits this one result on each collection and then completes.
 */
fun <T> NetResult<T>.asFlow(): Flow<NetResult<T>> = flow {
    emit(this@asFlow)
}
