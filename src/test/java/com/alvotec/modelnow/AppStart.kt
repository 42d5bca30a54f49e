package com.alvotec.modelnow

import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * The app's start (README): the backend stand-in on loopback, then MMApp and MainActivity under
 * Robolectric as the launcher starts them; once the splash is released, prints what the first
 * screen shows. Not a test: surefire does not pick this class up.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        val backend = startBackend()
        println("Backend stand-in at ${backend.baseUrl}")
        val activity = launchMainActivity().started()
        activity.findViewById<RecyclerView>(R.id.rvModelFeed).awaitItems(1)
        println("First screen:")
        activity.window.decorView.visibleTexts().forEach { println("  $it") }
        backend.stop()
    }
}

fun main() {
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    val result = JUnitCore.runClasses(AppStart::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
