/*
 * Runs the lambda only when every argument is non-null, passing them smart-cast to non-null types.
 * The lambda's result is discarded, and nothing happens when any argument is null.
 */
package com.alvotec.modelnow.utils.extentions

fun <A : Any, B : Any, R: Any?> nullCheck(first: A?, second: B?, code: (A, B) -> R) {
    when {
        first == null -> 0
        second == null -> 1
        else -> {
            code(first, second)
        }
    }
}

fun <A : Any, B : Any, C: Any?, R: Any?> nullCheck(first: A?, second: B?, third: C?, code: (A, B, C) -> R) {
    when {
        first == null -> 0
        second == null -> 1
        third == null -> 2
        else -> {
            code(first, second, third)
        }
    }
}
