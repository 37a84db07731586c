/*
 * Tests PlanetViewModel's load against the test server. The `guest` helper signs a guest in, sets
 * that account's gender on the server and saves its tokens, so whichever guest was signed in last
 * is the one `state.api` calls as. Each test then builds the view model, polls until loading ends,
 * and checks the items, the online count or the error.
 */
package app.feed

import android.app.Application
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The discovery planet's load, through its view model, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanetViewModelTest : ServerTest() {
    /**
     * Returns the new user's id; the gender is written straight into the server's account record
     * rather than sent through the API.
     */
    private fun guest(device: String, gender: String): Long = runBlocking {
        val auth = state.api.guestLogin(GuestLoginBody(device))
        val account = server.accounts.getValue(auth.user.id)
        account.me = account.me.copy(gender = gender)
        state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        auth.user.id
    }

    @Test
    fun loadsTheOtherUsersOfTheChosenGender() {
        // Three guests, two of them male; the last one, planet-3, holds the saved tokens and acts
        // as the current user.
        val her = guest("planet-1", "female")
        guest("planet-2", "male")
        guest("planet-3", "male")
        val vm = PlanetViewModel(state)
        idleUntil { !vm.state.value.loading }
        // With no gender set, the load returns two of the three guests.
        assertEquals(2, vm.state.value.items.size)

        // The gender filter is written into the mutable state before `fetchPlanets` runs, so the
        // reload asks for females only and returns just the first guest.
        vm.mutableState.value = vm.state.value.copy(gender = "female")
        vm.fetchPlanets()
        idleUntil { !vm.state.value.loading }
        assertEquals(listOf(her), vm.state.value.items.map { it.userId })
        assertEquals(1, vm.state.value.onlineCount)
    }

    @Test
    fun aFailedLoadEndsLoadingWithTheError() {
        // No guest is signed in here, so the load fails; loading must still end, with the error
        // text set and no items.
        val vm = PlanetViewModel(state)
        idleUntil { !vm.state.value.loading }
        assertFalse(vm.state.value.error.isNullOrEmpty())
        assertEquals(0, vm.state.value.items.size)
    }
}
