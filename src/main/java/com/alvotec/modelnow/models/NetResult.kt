/*
 * Represents the outcome of a network call: loading, success with nullable data, or one of three
 * error kinds. Loading and Error extend NetResult<Nothing>, so they fit any NetResult<T>.
 */
package com.alvotec.modelnow.models

sealed class NetResult<out T> {
    object Loading : NetResult<Nothing>()

    data class Success<T>(val data: T?) : NetResult<T>()

    sealed class Error() : NetResult<Nothing>() {
        /**
         * statusCode and errorResponse can be null.
         */
        data class Failure(
            val statusCode: Int?,
            val errorResponse: Problem?,
            val exception: Throwable? = null
        ) : Error()

        object NetworkError : Error()

        object InvalidToken : Error()
    }
}
