/*
 * Builds the argument-free navigation action from the models feed filter screen to the filter map
 * screen.
 */
package com.alvotec.modelnow.view.main.modelsFeed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alvotec.modelnow.R

class ModelsFeedFilterFragmentDirections private constructor() {
    companion object {
        fun actionModelsFeedFilterFragmentToFilterMapFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_modelsFeedFilterFragment_to_filterMapFragment)
    }
}
