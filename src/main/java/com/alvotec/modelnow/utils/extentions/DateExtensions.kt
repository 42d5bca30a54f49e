package com.alvotec.modelnow.utils.extentions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Negative when endDate is earlier. convert truncates toward zero, e.g. 90 minutes in HOURS gives
 * 1.
 */
fun Date.unitBetween(endDate: Date, unit: TimeUnit): Long {
    val diffInMillis = endDate.time - this.time
    return unit.convert(diffInMillis, TimeUnit.MILLISECONDS)
}

fun Calendar.unitBetween(endDate: Calendar, unit: TimeUnit): Long {
    val diffInMillis = endDate.timeInMillis - this.timeInMillis
    return unit.convert(diffInMillis, TimeUnit.MILLISECONDS)
}

/**
 * Month and weekday names follow the default locale.
 */
fun Date.formatDate(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

/**
 * Returns null on any parse failure. Parsing is lenient by default, so month 13 rolls into the
 * next year.
 */
fun String.parseDate(pattern: String = SERVER_DATE_FORMAT): Date? {
    return try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    } catch (ignore: Throwable) {
        null
    }
}

/**
 * The date picker counts in UTC days: a picked day's UTC midnight becomes that day's local
 * midnight here, and utcDayMillis hands such a date back as its UTC midnight.
 */
fun Long.pickedDayToLocalDate(): Date = Date(this - TimeZone.getDefault().getOffset(this))

fun Date.utcDayMillis(): Long = time + TimeZone.getDefault().getOffset(time)

const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

const val DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"

const val DATE_FORMAT_HH_MM = "HH:mm"

const val DATE_FORMAT_d_MMM_YYYY_DOT = "d. MMM, yyyy"

const val DATE_FORMAT_d_MMM_DOT = "d. MMM"

const val DATE_FORMAT_EEEE_DD_MM_YYYY_DOT = "EEEE, dd.MM.yyyy"
