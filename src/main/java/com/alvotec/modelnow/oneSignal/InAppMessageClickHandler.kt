/*
 * Opens MainActivity when an in-app message action is clicked, passing the action's click name as
 * the "branch" extra along with a forced-new-session flag.
 */
package com.alvotec.modelnow.oneSignal

import android.content.Context
import android.content.Intent
import com.alvotec.modelnow.view.main.MainActivity
import com.onesignal.OSInAppMessageAction
import com.onesignal.OneSignal
import timber.log.Timber

class InAppMessageClickHandler(val context: Context) : OneSignal.OSInAppMessageClickHandler {
    override fun inAppMessageClicked(inAppMessage: OSInAppMessageAction?) {
        val branch: String? = inAppMessage?.clickName
        Timber.tag("TAG").e("inAppMessageClicked: %s", inAppMessage?.toJSONObject().toString())
        // A null action or an empty click name is only logged, and no activity is started.
        if (branch.isNullOrEmpty().not()) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK lets startActivity work from a non-Activity context, and REORDER_TO_FRONT
            // brings a running MainActivity forward instead of stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("branch", branch)
            intent.putExtra("branch_force_new_session", true)
            context.startActivity(intent)
        }
    }
}
