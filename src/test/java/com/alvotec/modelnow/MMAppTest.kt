/*
 * Checks the Koin graph that the app has started under Robolectric by resolving each bean
 * definition once, so any unresolvable dependency fails the test.
 */
package com.alvotec.modelnow

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMAppTest {

    @After
    fun tearDown() {
        // Koin's global context would otherwise still be running when the next test starts it
        // again.
        stopKoin()
    }

    @Test
    fun everyDefinitionOfTheStartedAppResolves() {
        val koin = GlobalContext.get()
        // distinct() is needed because one definition can be registered under several keys.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // This keeps a nearly empty graph from letting the loop pass without checking anything.
        assertTrue(definitions.size > 20)
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }
}
