/*
 * Opens MainActivity when a push notification is opened, choosing the route from the
 * notification's additional data. A non-empty "branchLink" is sent as the "branch" extra.
 * Otherwise "path" and an optional "id" are joined into a view URL on a fixed host. With neither,
 * the activity still starts with only the new-session flag.
 */
package com.alvotec.modelnow.oneSignal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alvotec.modelnow.view.main.MainActivity
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

class NotificationOpenedHandler(var context: Context) :
    OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        val additionalData = result.notification.additionalData
        // A missing data object or key gives an empty string, so the emptiness checks below never
        // see null.
        val branch = additionalData?.optString("branchLink", "") ?: ""

        var path = ""

        if (branch.isNullOrEmpty()) {
            //Path to follow the url
            path = additionalData?.optString("path") ?: ""
            if (path.isNotEmpty()) {
                val sb = StringBuilder()
                // For example, path "models" and id "42" give ".../models/42", and an empty id
                // leaves ".../models".
                sb.append("https://www.modelmanagement.example")
                sb.append("/$path")
                //Object Id to follow the url
                val id = additionalData?.optString("id")
                if (!id.isNullOrEmpty()) {
                    sb.append("/$id")
                }
                path = sb.toString()
            }
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("branch_force_new_session", true)
        // The branch link wins, and the URL is used only as an ACTION_VIEW intent when no branch
        // link was sent.
        if (branch.isNotEmpty()) {
            intent.putExtra("branch", branch)
        } else if (path.isNotEmpty()) {
            intent.putExtra("branch_force_new_session", true)
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(path)
        }
        context.startActivity(intent)
    }
}
