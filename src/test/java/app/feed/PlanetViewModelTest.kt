package app.feed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The discovery planet's load, through its view model, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanetViewModelTest {
    companion object {
        private val server = LuckyServer()

        @BeforeClass @JvmStatic
        fun startServer() { server.start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())

    @After
    fun signOut() = runBlocking { app.deviceStore.clearSession() }

    private fun guest(device: String, gender: String): Long = runBlocking {
        val auth = app.api.guestLogin(GuestLoginBody(device))
        val account = server.accounts.getValue(auth.user.id)
        account.me = account.me.copy(gender = gender)
        app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        auth.user.id
    }

    @Test
    fun loadsTheOtherUsersOfTheChosenGender() {
        val her = guest("planet-1", "female")
        guest("planet-2", "male")
        guest("planet-3", "male")
        val vm = PlanetViewModel(app)
        idleUntil { !vm.state.value.loading }
        assertEquals(2, vm.state.value.items.size)

        vm.mutableState.value = vm.state.value.copy(gender = "female")
        vm.fetchPlanets()
        idleUntil { !vm.state.value.loading }
        assertEquals(listOf(her), vm.state.value.items.map { it.userId })
        assertEquals(1, vm.state.value.onlineCount)
    }

    @Test
    fun aFailedLoadEndsLoadingWithTheError() {
        val vm = PlanetViewModel(app)
        idleUntil { !vm.state.value.loading }
        assertFalse(vm.state.value.error.isNullOrEmpty())
        assertEquals(0, vm.state.value.items.size)
    }
}
