/*
 * Wraps either a value or an exception; the chosen constructor sets isSuccess, and toString prints
 * whichever side it holds.
 */
package com.alvotec.modelnow.models

class ResultData<T> {
    var data: T? = null
    var error: Exception? = null
    var isSuccess = false

    constructor(data: T) {
        this.data = data
        this.isSuccess = true
    }

    constructor(error: Exception) {
        this.error = error
        this.isSuccess = false
    }

    override fun toString(): String {
        return if (isSuccess) data.toString() else error.toString()
    }
}
