/*
 * Sets up process-wide services when the app starts. It stores the instance in a static field,
 * registers three notification channels, starts Koin with the app's modules, and then initialises
 * Branch and OneSignal. Finally it attaches handlers for opened notifications and in-app message
 * clicks. Channel IDs come from string resources, so notifications posted on Android 8.0+ appear
 * only if they use one of these IDs.
 */
package com.alvotec.modelnow

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.alvotec.modelnow.core.di.apiHelpersModule
import com.alvotec.modelnow.core.di.apiService
import com.alvotec.modelnow.core.di.appModule
import com.alvotec.modelnow.core.di.classes
import com.alvotec.modelnow.core.di.networkModule
import com.alvotec.modelnow.core.di.repoModule
import com.alvotec.modelnow.core.di.useCaseModule
import com.alvotec.modelnow.core.di.viewModels
import com.alvotec.modelnow.oneSignal.InAppMessageClickHandler
import com.alvotec.modelnow.oneSignal.NotificationOpenedHandler
import com.onesignal.OneSignal
import io.branch.referral.Branch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MMApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set before anything else so that code reached from the rest of onCreate can read
        // instance.
        instance = this

        createNotificationChannels()

        // Start Koin
        startKoin {
            // Level.NONE keeps Koin from writing its own log output.
            androidLogger(Level.NONE)
            androidContext(this@MMApp)
            modules(
                listOf(
                    appModule,
                    networkModule,
                    apiService,
                    apiHelpersModule,
                    repoModule,
                    useCaseModule,
                    viewModels,
                    classes
                )
            )
        }

        val context: Context = this
        // The returned Branch instance is not kept; the call only sets the SDK up with the
        // application context.
        Branch.getAutoInstance(context)

        OneSignal.initWithContext(context)
        // The context is passed first, then the app ID read from a string resource, then the
        // handlers below.
        OneSignal.setAppId(getString(R.string.one_signal_id))

        // Both handlers get the application context, which lives as long as the process.
        OneSignal.setNotificationOpenedHandler(NotificationOpenedHandler(context))
        OneSignal.setInAppMessageClickHandler(InAppMessageClickHandler(context))
    }

    /**
     * Sets up all notification channels for the app.
     */
    private fun createNotificationChannels() {
        // Only create notification channels on Android 8.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getSystemService with a class argument needs API 23, which the Android 8.0 check
            // above already ensures.
            val notificationManager = getSystemService(NotificationManager::class.java)
            // Creating a channel whose ID already exists only updates its name and description.
            // Running this on every launch just re-applies them, and later importance changes here
            // do not reach existing installs.
            notificationManager.createNotificationChannel(createDefaultChannel())
            notificationManager.createNotificationChannel(createCastingsChannel())
            notificationManager.createNotificationChannel(createMessagesChannel())
        }
    }

    private fun createDefaultChannel(): NotificationChannel {
        return NotificationChannel(
            getString(R.string.default_notification_channel_id),
            "Default",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Default channel"
        }
    }

    /**
     * Unlike the other two channels, this one sets no description.
     */
    private fun createMessagesChannel(): NotificationChannel {
        return NotificationChannel(
            getString(R.string.messages_notification_channel_id),
            "Message",
            NotificationManager.IMPORTANCE_HIGH
        )
    }

    private fun createCastingsChannel(): NotificationChannel {
        return NotificationChannel(
            getString(R.string.casting_notification_channel_id),
            "Casting",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Channel for receiving casting notifications"
        }
    }

    /**
     * instance is assigned at the start of onCreate. Reading it before then throws because it is
     * lateinit.
     */
    companion object {
        // Late-initialized instance
        lateinit var instance: MMApp
    }
}
