package app.ui.screen

import com.pelvalin.app.idleUntil
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.AuthRepository
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The settings screen's models as the app builds them: AppState against the server stand-in, signed in as a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenModelsTest {
    private val server = LuckyServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // A session an earlier test stored is not valid on this server: signed out, the start-up load leaves the tokens alone.
    init { runBlocking { AuthRepository(context).clearSession() } }

    private val app = AppState(context)
    init { signIn("cihaz-ayar") }

    // The stored session outlives the test in this process: none is left for the next test's AppState.
    @After
    fun tearDown() {
        runBlocking { app.deviceStore.clearSession() }
        server.close()
    }

    private fun signIn(deviceId: String): Long = runBlocking {
        val auth = app.api.guestLogin(GuestLoginBody(deviceId))
        app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        auth.user.id
    }

    @Test
    fun savedPoliciesAreLoadedAndAPickIsSavedOnTheServer() {
        runBlocking { app.api.updateDmSettings(com.pelvalin.app.data.net.DmSettingsBody("followers", "nobody")) }
        val model = AudienceFilterViewModel(app)
        idleUntil { model.filterState.value.callPolicy == "followers" }
        assertEquals("followers" to "nobody", model.filterState.value.let { it.callPolicy to it.dmPolicy })
        // The messages' pick is saved as the DM policy, the call policy left as it is.
        SettingsStateUpdater(model, 1).invoke("following")
        idleUntil { runBlocking { app.api.dmSettings() }.dmPolicy == "following" }
        assertEquals("followers", runBlocking { app.api.dmSettings() }.callPolicy)

        SettingsStateUpdater(model, 0).invoke("nobody")
        // The pick shows at once; the save answers with what the server stored.
        assertEquals("nobody", model.filterState.value.callPolicy)
        idleUntil { runBlocking { app.api.dmSettings() }.callPolicy == "nobody" }
        assertEquals("nobody", runBlocking { app.api.dmSettings() }.callPolicy)
        assertNull(model.filterState.value.message)

        // A save the server refuses keeps the picked value and shows why.
        runBlocking { model.saveCallPolicy(" ") }
        assertEquals("nobody", model.filterState.value.callPolicy)
        assertEquals("nobody", runBlocking { app.api.dmSettings() }.callPolicy)
        assertEquals(true, model.filterState.value.message != null)
    }

    @Test
    fun blockedListLoadsAndOnlyAnUnblockTheServerAcceptsRemovesTheEntry() {
        val first = runBlocking { app.api.guestLogin(GuestLoginBody("cihaz-a")) }.user
        val second = runBlocking { app.api.guestLogin(GuestLoginBody("cihaz-b")) }.user
        runBlocking {
            app.api.block(first.id)
            app.api.block(second.id)
        }
        val model = AppViewModel(app)
        idleUntil { model.state.value != null }
        assertEquals(listOf(first.id, second.id), model.state.value!!.map { it.userId })

        runBlocking { removeBlockedUser(model, first.id) }
        assertEquals(listOf(second.id), model.state.value!!.map { it.userId })
        // The server no longer holds this block, so the list is left as it is.
        runBlocking { removeBlockedUser(model, first.id) }
        assertEquals(listOf(second.id), model.state.value!!.map { it.userId })
        assertEquals(listOf(second.id), runBlocking { app.api.blocks() }.items.map { it.userId })
    }
}
