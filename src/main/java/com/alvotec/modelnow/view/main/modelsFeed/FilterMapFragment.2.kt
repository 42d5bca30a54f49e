package com.alvotec.modelnow.view.main.modelsFeed

/**
 * Closed range, so both 10 and 50 are included.
 */
private val radiusRange = 10f..50f
/**
 * Lies inside radiusRange, since 15 falls between 10 and 50.
 */
val defaultRadius = 15f
