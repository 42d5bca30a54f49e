/*
 * Pairs a continent code with a display name, and toString returns only the name.
 */
package com.alvotec.modelnow.utils

data class Continent(val iso: String, val name: String) {
    override fun toString(): String {
        return name
    }
}
