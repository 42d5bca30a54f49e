/*
 * Tests MainViewModel.initialFetches, which runs at startup with only a stored refresh token. The
 * view model and repositories come from Koin, and state is read from Preference after the
 * initialFetchFinished event arrives. One test uses a token that the backend accepts, the other
 * one that it refuses.
 */
package com.alvotec.modelnow.viewModel

import com.alvotec.modelnow.await
import com.alvotec.modelnow.core.preference.Preference
import com.alvotec.modelnow.login
import com.alvotec.modelnow.models.preference.FiltersAndConfigsPO
import com.alvotec.modelnow.models.preference.TokensPO
import com.alvotec.modelnow.AppTest
import com.alvotec.modelnow.viewModel.repositories.UserRepository
import com.alvotec.modelnow.viewModel.viewModels.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class MainViewModelTest : AppTest() {
    private val koin get() = GlobalContext.get()
    private val preference get() = koin.get<Preference>()

    @Test
    fun initialFetchesRefreshTheStoredTokenAndSaveFiltersAndUser() {
        // A real login supplies a refresh token the server accepts; it is stored without an access
        // token.
        val refreshToken = backend.login("member@example.com")["refresh_token"].asString
        preference.tokens = TokensPO(refreshToken = refreshToken)

        val viewModel = koin.get<MainViewModel>()
        viewModel.initialFetches()

        assertTrue(viewModel.initialFetchFinished.await().peekContent())
        val tokens = preference.tokens!!
        assertTrue(tokens.accessToken.isNotEmpty())
        // The server issues a new refresh token on refresh, so the stored one must have been
        // replaced.
        assertNotEquals(refreshToken, tokens.refreshToken)
        assertNotNull(preference.filtersAndConfigurations?.userTypes)
        assertEquals("member@example.com", preference.userData?.getEmail())
        assertTrue(koin.get<UserRepository>().isUserSignedIn())
    }

    @Test
    fun aRefusedRefreshTokenLeavesTheUserSignedOutWithFiltersCleared() {
        preference.tokens = TokensPO(refreshToken = "refused")
        // A gender filter is saved first so the test can show that a refused refresh clears it.
        preference.modelFiltersPO = preference.modelFiltersPO!!.apply {
            selectedGender = FiltersAndConfigsPO.ModelFilters.Gender("female", "Female")
        }

        val viewModel = koin.get<MainViewModel>()
        viewModel.initialFetches()

        // The event's content is not checked here; the test only waits for the fetches to end
        // before checking the signed-out state.
        viewModel.initialFetchFinished.await()
        assertFalse(koin.get<UserRepository>().isUserSignedIn())
        assertNull(preference.userData)
        assertNull(preference.modelFiltersPO?.selectedGender)
    }
}
