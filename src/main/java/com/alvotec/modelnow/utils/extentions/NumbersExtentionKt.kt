/*
 * Number and Boolean conversions: two-decimal rounding and formatting, strict and nullable
 * mappings between Int 0/1 and Boolean, and dp-to-pixel scaling.
 */
package com.alvotec.modelnow.utils.extentions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

fun Float.to2DigitDecimal() = DecimalFormat("0.00").format(this)
fun Double.to2Digit(): Double {
	// BigDecimal(double) keeps the exact binary value, so 2.675, stored just below that, becomes
	// 2.67 even with HALF_UP.
	return BigDecimal(this).setScale(2, RoundingMode.HALF_UP).toDouble()
}

/**
 * Any value other than 0 or 1, including null, throws NullPointerException.
 */
@Throws(NullPointerException::class)
fun Int?.toBoolean(): Boolean = when (this) {
	1 -> true
	0 -> false
	else -> throw NullPointerException("value must be 0 or 1")
}

@Throws(NullPointerException::class)
fun Boolean?.toInt(): Int = when (this) {
	true -> 1
	false -> 0
	else -> throw NullPointerException("value must be 0 or 1")
}

fun Int?.toBooleanNullable(): Boolean? = when (this) {
	1 -> true
	0 -> false
	else -> null
}

fun Boolean?.toIntNullable(): Int? = when (this) {
	true -> 1
	false -> 0
	else -> null
}

/**
 * This many density-independent pixels in pixels of the app's display.
 */
fun Int.getDp(): Int = (this * getAppContext().resources.displayMetrics.density).toInt()
