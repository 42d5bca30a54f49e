/*
 * Checks how the Koin-provided API services turn each HTTP outcome from a MockWebServer into a
 * NetResult: a success envelope is unwrapped to its data, an error body becomes a Failure with a
 * composed message, a dropped socket becomes NetworkError, and a 401 leads to one token refresh
 * and a retry. setUp starts the server and publishes its URL in a system property before any
 * service is fetched. tearDown stops Koin and the server, so each test gets a fresh container and
 * response queue. Responses are served in the order they are enqueued.
 */
package com.alvotec.modelnow.core

import com.alvotec.modelnow.core.network.Network
import com.alvotec.modelnow.core.network.apiServices.ConfigurationApiService
import com.alvotec.modelnow.core.network.apiServices.UserApiService
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.models.NetResult
import com.alvotec.modelnow.models.preference.TokensPO
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The rules every service call goes through, against a scripted server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    private val server = MockWebServer()
    /**
     * A getter, so each access reads the container that is running at that moment rather than one
     * captured when the test object was built; after stopKoin the next test sees its own.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server.start()
        // Set only after start(), because the server's port is not known until then.
        System.setProperty(Network.BASE_URL_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theEnvelopeIsUnwrapped() {
        server.enqueue(MockResponse().setBody("""{"status":"success","data":{"users":{"types":{}}}}"""))

        val result = runBlocking { koin.get<ConfigurationApiService>().fetchConfigurations() }

        assertTrue((result as NetResult.Success).data!!.has("users"))
    }

    @Test
    fun anErrorBodyBecomesAFailureCarryingTheProblemsMessage() {
        server.enqueue(MockResponse().setResponseCode(422).setBody(
            """{"error":"invalid","error_description":"Check the form","error_fields":[{"email":{"description":"is taken"}}]}"""
        ))

        val result = runBlocking { koin.get<ConfigurationApiService>().fetchConfigurations() }

        result as NetResult.Error.Failure
        assertEquals(422, result.statusCode)
        // The message joins error_description and each error field as "name : description", each
        // ending in a newline: "Check the form\n" followed by "email : is taken\n".
        assertEquals("Check the form\nemail : is taken\n", result.errorResponse?.message)
    }

    @Test
    fun aDroppedConnectionIsANetworkError() {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        val result = runBlocking { koin.get<ConfigurationApiService>().fetchConfigurations() }

        assertSame(NetResult.Error.NetworkError, result)
    }

    @Test
    fun anUnauthorizedCallRefreshesTheTokenOnceAndIsRetried() {
        koin.get<Preference>().tokens = TokensPO(accessToken = "old", refreshToken = "r1")
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access_token":"new","expires_in":3600,"refresh_token":"r2","token_type":"Bearer"}"""))
        server.enqueue(MockResponse().setBody("""{"status":"success","data":{"id":"u1","type":"model"}}"""))

        val result = runBlocking { koin.get<UserApiService>().fetchUserData() }

        assertEquals("u1", (result as NetResult.Success).data!!.id)
        // takeRequest hands back requests in arrival order: first the call with the stale token,
        // then the refresh, then the retry carrying the new token.
        assertEquals("Bearer old", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/refresh-token", refresh.path)
        assertTrue(refresh.body.readUtf8().contains("refresh_token=r1"))
        assertEquals("Bearer new", server.takeRequest().getHeader("Authorization"))
        // The refresh token from the refresh response is stored, not the one that was sent.
        assertEquals("r2", koin.get<Preference>().tokens?.refreshToken)
    }
}
