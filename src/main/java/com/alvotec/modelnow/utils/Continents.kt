/*
 * Defines fixed continent values: a six-entry continents list, plus WorldWide (code "WO"), which
 * is kept outside that list as a separate choice.
 */
package com.alvotec.modelnow.utils

val WorldWide = Continent(iso = "WO", name = "Worldwide")
val continents = listOf(
    Continent(iso = "AS", name = "Asia"),
    Continent(iso = "AF", name = "Africa"),
    Continent(iso = "EU", name = "Europe"),
    Continent(iso = "NA", name = "North America"),
    Continent(iso = "SA", name = "South America"),
    Continent(iso = "OC", name = "Australia/Oceania"),
)
