package com.alvotec.modelnow

import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.Identity
import com.onesignal.OneSignal
import com.tapadoo.alerter.Alerter
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/**
 * A test of the running app: the backend stand-in on loopback and the app pointed at it; after
 * each test the stand-ins' state, which outlives one test in Robolectric's sandbox, is reset.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var backend: BackendServer

    @Before
    fun startTheBackend() {
        backend = startBackend()
    }

    @After
    fun stopAppAndResetStandIns() {
        stopKoin()
        backend.stop()
        Alerter.hide()
        OneSignal.reset()
        BillingClient.reset()
        LoginManager.testAccount = null
        Identity.testIdToken = null
        TimeZone.setDefault(null)
    }
}
