// Stand-in for OneSignal (com.onesignal:OneSignal): push service. Keeps what the app sets (context,
// app id, external user id, e-mail, SMS number, tags, handlers), answers a device state with a
// player id fixed for the process, and lets a test deliver a notification-opened result or an
// in-app-message click to the registered handlers.
package com.onesignal

import android.app.NotificationManager
import android.content.Context
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object OneSignal {

    fun interface OSNotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenedResult)
    }

    fun interface OSInAppMessageClickHandler {
        fun inAppMessageClicked(result: OSInAppMessageAction?)
    }

    /** Player id of this install: generated once per process. */
    val playerId: String = UUID.randomUUID().toString()

    @Volatile var appContext: Context? = null
        private set
    @Volatile var appId: String? = null
        private set
    @Volatile var externalUserId: String? = null
        private set
    @Volatile var email: String? = null
        private set
    @Volatile var smsNumber: String? = null
        private set
    @Volatile var notificationOpenedHandler: OSNotificationOpenedHandler? = null
        private set
    @Volatile var inAppMessageClickHandler: OSInAppMessageClickHandler? = null
        private set

    /** Current tags, merged from every sendTags call (an empty value deletes the tag). */
    val tags: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** Every JSON string passed to sendTags, in order. */
    val sentTags: MutableList<String> = CopyOnWriteArrayList()

    fun initWithContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun setAppId(newAppId: String) {
        appId = newAppId
    }

    fun setNotificationOpenedHandler(handler: OSNotificationOpenedHandler?) {
        notificationOpenedHandler = handler
    }

    fun setInAppMessageClickHandler(handler: OSInAppMessageClickHandler?) {
        inAppMessageClickHandler = handler
    }

    /** Null until initWithContext has been called, as the SDK has no device state before that. */
    fun getDeviceState(): OSDeviceState? =
        if (appContext == null) null else OSDeviceState(playerId)

    fun setExternalUserId(externalId: String) {
        externalUserId = externalId
    }

    fun removeExternalUserId() {
        externalUserId = null
    }

    fun setEmail(newEmail: String) {
        email = newEmail
    }

    fun logoutEmail() {
        email = null
    }

    fun setSMSNumber(number: String) {
        smsNumber = number
    }

    fun logoutSMSNumber() {
        smsNumber = null
    }

    fun sendTags(jsonString: String) {
        sentTags.add(jsonString)
        val json = JSONObject(jsonString)
        for (key in json.keys()) {
            val value = json.optString(key)
            if (value.isEmpty()) tags.remove(key) else tags[key] = value
        }
    }

    /** Removes the notifications the app has posted. */
    fun clearOneSignalNotifications() {
        val context = appContext ?: return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    }

    /** Test call: the user opened a push notification carrying this additional data. */
    fun deliverNotificationOpened(additionalData: JSONObject?) {
        notificationOpenedHandler?.notificationOpened(
            OSNotificationOpenedResult(OSNotification(additionalData))
        )
    }

    /** Test call: the user clicked an in-app message action (null: no action). */
    fun deliverInAppMessageClicked(action: OSInAppMessageAction?) {
        inAppMessageClickHandler?.inAppMessageClicked(action)
    }

    /** Test call: forgets everything set so far (the player id stays). */
    fun reset() {
        appContext = null
        appId = null
        externalUserId = null
        email = null
        smsNumber = null
        notificationOpenedHandler = null
        inAppMessageClickHandler = null
        tags.clear()
        sentTags.clear()
    }
}

class OSDeviceState(val userId: String?)

class OSNotification(val additionalData: JSONObject?)

class OSNotificationOpenedResult(val notification: OSNotification)

class OSInAppMessageAction(val clickName: String?, val clickUrl: String? = null) {
    fun toJSONObject(): JSONObject = JSONObject().apply {
        put("click_name", clickName ?: JSONObject.NULL)
        put("click_url", clickUrl ?: JSONObject.NULL)
    }
}
