/*
 * Exercises three admin list models against the test server: organization applications, the
 * pending moments queue and the support inbox. Each test first creates an item as an ordinary user
 * through signedIn. It then builds the model on an admin session, loads it, and runs a row action
 * through ActionDispatcher or SupportReplyAction. The checks cover the model's state (the busy
 * row, the message, the emptied list) and, where the server exposes them, its own records.
 */
package app.ui.screen

import android.app.Application
import app.admin.AdminViewModel
import app.admin.ApplicationsViewModel
import app.admin.MomentFeedLoader
import app.admin.PanelViewModel
import app.admin.SupportReplyAction
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.OrgApplicationBody
import com.pelvalin.app.data.net.SupportMessageBody
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.accountState

/** The admin's review lists (applications, moments, support inbox) and their row actions against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminListActionsTest : ServerTest() {
    @Test
    fun approvingAnApplicationMarksTheRowBusyThenDropsItFromThePendingList() {
        // Filed by a non-admin user, so it shows up as pending for the admin.
        val filed = runBlocking { signedIn("founder-device").api.submitOrgApplication(OrgApplicationBody("agency", "Yıldız Ajans")) }
        val vm = ApplicationsViewModel(signedIn("admin-device", admin = true))
        vm.reload()
        idleUntil { !vm.uiState.value.loading }
        // Built once, so both invocations below target the same row.
        val approve = ActionDispatcher(vm, 9, vm.uiState.value.items.single())
        // The stand-in answers under its lock: held, the approval stays in flight while the row is looked at.
        synchronized(server) {
            approve.invoke()
            assertEquals(filed.id, vm.uiState.value.busyId)
            // A second tap while the row is busy sends nothing.
            approve.invoke()
        }
        // Once the lock is released the request completes and busyId clears.
        idleUntil { vm.uiState.value.busyId == null }
        assertEquals(emptyList<Any>() to "Başvuru onaylandı", vm.uiState.value.let { it.items to it.message })
        // The server's record of the filed application is now approved.
        assertEquals(listOf("approved"), server.accountState.applications.map { it.status })
    }

    @Test
    fun approvingAPendingMomentTakesItOffTheReviewQueue() {
        val posted = runBlocking { signedIn("poster-device").api.createMoment(CreateMomentBody("merhaba")) }
        val vm = AdminViewModel(signedIn("admin-device", admin = true))
        idleUntil { !vm.uiState.value.loading }
        // MomentFeedLoader fills pendingMoments from the server, and the list holds just the
        // posted moment.
        runBlocking { MomentFeedLoader(vm).load() }
        assertEquals(listOf(posted.id), vm.uiState.value.pendingMoments.map { it.id })
        ActionDispatcher(vm, 8, vm.uiState.value.pendingMoments.single()).invoke()
        // The approval's message marks completion.
        idleUntil { vm.uiState.value.message != null }
        assertEquals(emptyList<Any>() to "Durum onaylandı", vm.uiState.value.let { it.pendingMoments to it.message })
        // The server's queue no longer holds it either.
        runBlocking { MomentFeedLoader(vm).load() }
        assertEquals(emptyList<Any>(), vm.uiState.value.pendingMoments)
    }

    @Test
    fun supportInboxListsOpenMessagesAndAnAnsweredOneLeavesIt() {
        val sent = runBlocking { signedIn("user-device").api.sendSupportMessage(SupportMessageBody("şifremi unuttum")) }
        val vm = PanelViewModel(signedIn("admin-device", admin = true))
        // openPanel starts the inbox load; it is called again after the reply to fetch the list
        // anew.
        vm.openPanel()
        idleUntil { !vm.uiState.value.loading }
        assertEquals(listOf(sent.id), vm.uiState.value.items.map { it.id })
        // The reply runs to completion before the list is reloaded, so the second load sees it
        // answered.
        runBlocking { SupportReplyAction(sent.id, "yeni şifre gönderildi", vm)() }
        vm.openPanel()
        idleUntil { !vm.uiState.value.loading }
        assertEquals(emptyList<Any>(), vm.uiState.value.items)
    }
}
