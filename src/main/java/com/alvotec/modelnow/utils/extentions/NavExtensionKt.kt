/*
 * Looks up the NavController of the view with id nav_host_fragment in this activity.
 */
package com.alvotec.modelnow.utils.extentions

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.alvotec.modelnow.R

fun Activity.findNavController(): NavController = findNavController(R.id.nav_host_fragment)
