/*
 * Offers argument-free navigation requests from the model profile screen to the settings and edit
 * model profile screens; each returned object carries only its action id.
 */
package com.alvotec.modelnow.view.main.profile.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class ModelProfileFragmentDirections private constructor() {
    companion object {
        fun actionModelProfileFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_modelProfileFragment_to_settingsFragment)

        fun actionModelProfileFragmentToEditModelProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_modelProfileFragment_to_editModelProfileFragment)
    }
}
