package app.notification.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The notifications screen's view model against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelTest {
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

    private fun load(filter: String?): NotificationsUiState {
        val vm = NotificationsViewModel(app, filter)
        idleUntil { !vm.state.value.isLoading }
        return vm.state.value
    }

    @Test
    fun aNewFollowerIsListedUnreadOnceThenRead() {
        val followed = runBlocking { app.api.guestLogin(GuestLoginBody("notif-followed")).user }
        val follower = app.signInAsGuest("notif-follower").user
        runBlocking { app.api.follow(followed.id) }
        app.signInAsGuest("notif-followed")

        val first = load(null)
        assertEquals(listOf("follow"), first.items.map { it.kind })
        assertEquals(follower.id, first.items.single().actor?.userId)
        assertFalse(first.items.single().read)
        // the load marked it read on the server; the invites tab has no follows
        idleUntil { runBlocking { app.api.notifications(50, null).unreadCount } == 0 }
        assertTrue(load(null).items.single().read)
        assertTrue(load("invites").items.isEmpty())
    }
}
