/*
 * Drives NotificationsViewModel against the server in three steps: one guest follows another, the
 * followed guest loads its notifications, and the follow shows first as unread, then as read, and
 * not at all under the invites filter. The load helper builds a fresh view model on each call, so
 * every call shows what the server holds at that moment.
 */
package app.notification.ui

import android.app.Application
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notifications screen's view model against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelTest : ServerTest() {
    /**
     * Each call builds a new view model over the shared state with the given filter. It idles
     * until isLoading turns false, so the state it returns is the finished load and not the
     * starting one.
     */
    private fun load(filter: String?): NotificationsUiState {
        val vm = NotificationsViewModel(state, filter)
        idleUntil { !vm.state.value.isLoading }
        return vm.state.value
    }

    @Test
    fun aNewFollowerIsListedUnreadOnceThenRead() {
        // The followed guest is created through the API alone, which gives its id. The follower is
        // then signed in, so the follow call below is made as the follower.
        val followed = runBlocking { state.api.guestLogin(GuestLoginBody("notif-followed")).user }
        val follower = state.signInAsGuest("notif-follower").user
        runBlocking { state.api.follow(followed.id) }
        // Signing in again as the followed device switches the session, so the loads below read
        // the followed user's notifications.
        state.signInAsGuest("notif-followed")

        val first = load(null)
        assertEquals(listOf("follow"), first.items.map { it.kind })
        assertEquals(follower.id, first.items.single().actor?.userId)
        assertFalse(first.items.single().read)
        // the load marked it read on the server; the invites tab has no follows
        idleUntil { runBlocking { state.api.notifications(50, null).unreadCount } == 0 }
        assertTrue(load(null).items.single().read)
        assertTrue(load("invites").items.isEmpty())
    }
}
