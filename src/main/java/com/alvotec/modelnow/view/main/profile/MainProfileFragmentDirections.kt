/*
 * Builds navigation requests from the main profile screen to the model and pro profile screens,
 * each pairing a fixed action id with an openEditPage flag. Callers use the companion factory
 * functions, which hand back the private data classes typed only as NavDirections.
 */
package com.alvotec.modelnow.view.main.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alvotec.modelnow.R

class MainProfileFragmentDirections private constructor() {
    private data class ActionMainProfileFragmentToModelProfileFragment(
        val openEditPage: Boolean = false,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_mainProfileFragment_to_modelProfileFragment

        /**
         * Rebuilt on each read; the key must stay "openEditPage" because the Args classes here
         * look up exactly that key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("openEditPage", this.openEditPage)
                return result
            }
    }

    private data class ActionMainProfileFragmentToProProfileFragment(
        val openEditPage: Boolean = false,
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_mainProfileFragment_to_proProfileFragment

        /**
         * Same key and default as the model profile action; only the action id differs.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("openEditPage", this.openEditPage)
                return result
            }
    }

    companion object {
        fun actionMainProfileFragmentToModelProfileFragment(openEditPage: Boolean = false):
                NavDirections =
            ActionMainProfileFragmentToModelProfileFragment(openEditPage)

        fun actionMainProfileFragmentToProProfileFragment(openEditPage: Boolean = false):
                NavDirections =
            ActionMainProfileFragmentToProProfileFragment(openEditPage)
    }
}
