/*
 * Declares one top-level string constant used as a key.
 */
package com.alvotec.modelnow.view.constants

const val KEY_IS_MODEL = "key_is_model"
