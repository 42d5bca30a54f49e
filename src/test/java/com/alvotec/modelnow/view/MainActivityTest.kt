package com.alvotec.modelnow.view

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alvotec.modelnow.R
import com.alvotec.modelnow.launchMainActivity
import com.alvotec.modelnow.startBackend
import com.alvotec.modelnow.viewModel.viewModels.MainViewModel
import com.alvotec.modelnow.visibleTexts
import com.alvotec.modelnow.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theSplashStaysUntilTheInitialFetchesEndThenTheModelsFeedShows() {
        val controller = launchMainActivity().create()
        val viewModel = ViewModelProvider(controller.get())[MainViewModel::class.java]
        assertTrue(viewModel.setKeepOnScreenCondition.value!!.peekContent())
        assertNull(viewModel.initialFetchFinished.value)

        controller.start().resume().visible()
        waitUntil { viewModel.initialFetchFinished.value != null }
        assertEquals(false, viewModel.setKeepOnScreenCondition.value!!.peekContent())

        val feed = controller.get().findViewById<RecyclerView>(R.id.rvModelFeed)
        waitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        println(controller.get().window.decorView.visibleTexts())
    }
}
