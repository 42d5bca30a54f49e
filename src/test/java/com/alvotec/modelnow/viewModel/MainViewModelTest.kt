package com.alvotec.modelnow.viewModel

import backend.BackendServer
import com.alvotec.modelnow.await
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.login
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.TokensPO
import com.alvotec.modelnow.startBackend
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {

    private lateinit var backend: BackendServer
    private val koin get() = GlobalContext.get()
    private val preference get() = koin.get<Preference>()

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
    fun initialFetchesRefreshTheStoredTokenAndSaveFiltersAndUser() {
        val refreshToken = backend.login("member@example.com")["refresh_token"].asString
        preference.tokens = TokensPO(refreshToken = refreshToken)

        val viewModel = koin.get<MainViewModel>()
        viewModel.initialFetches()

        assertTrue(viewModel.initialFetchFinished.await().peekContent())
        val tokens = preference.tokens!!
        assertTrue(tokens.accessToken.isNotEmpty())
        assertNotEquals(refreshToken, tokens.refreshToken)
        assertNotNull(preference.filtersAndConfigurations?.userTypes)
        assertEquals("member@example.com", preference.userData?.getEmail())
        assertTrue(koin.get<UserRepository>().isUserSignedIn())
    }

    @Test
    fun aRefusedRefreshTokenLeavesTheUserSignedOutWithFiltersCleared() {
        preference.tokens = TokensPO(refreshToken = "refused")
        preference.modelFiltersPO = preference.modelFiltersPO!!.apply {
            selectedGender = FiltersAndConfigsPO.ModelFilters.Gender("female", "Female")
        }

        val viewModel = koin.get<MainViewModel>()
        viewModel.initialFetches()

        viewModel.initialFetchFinished.await()
        assertFalse(koin.get<UserRepository>().isUserSignedIn())
        assertNull(preference.userData)
        assertNull(preference.modelFiltersPO?.selectedGender)
    }
}
