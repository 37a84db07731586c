package app.admin

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateFamilyBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.runtime.mutableStateOf
import app.image.painter.LambdaDispatcher
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.agencyState
import stubs.server.setWallet
import stubs.server.makeAdmin
import stubs.server.makeAgency

/** The admin's agencies and families screens and their view models against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminOrgListsTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Signs in a guest on its own device and gives that user the admin role on the server.
     */
    private fun signInAdmin() = server.makeAdmin(state.signInAsGuest("admin-device").user.id)

    /**
     * Gets the view model of class T from the shared store; the factory's initializer runs make
     * only when the store holds no instance of T yet.
     */
    private inline fun <reified T : EncodeBlock<*>> model(noinline make: () -> T): T =
        ViewModelProvider(store, viewModelFactory { initializer { make() } })[T::class.java]

    @Test
    fun agenciesScreenListsAnAgencyAndClosesItWithAReason() {
        val owner = state.signInAsGuest("owner-device").user
        val agency = server.makeAgency(owner.id, "Yıldız Ajans", "1300")
        signInAdmin()
        compose.setContent { AdminAgenciesScreen(state) {} }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Yıldız Ajans")).fetchSemanticsNodes().isNotEmpty() }
        // The code passed to makeAgency is shown on the row as "ID 1300".
        compose.onNodeWithText("ID 1300").assertExists()
        compose.onNodeWithText("Kapat").performClick()
        compose.onNodeWithText("Ajans kapatılsın mı?").assertExists()
        // Two nodes now read "Kapat", the row's button and the dialog's; the last one is taken as
        // the dialog's confirm.
        compose.onAllNodesWithText("Kapat").onLast().performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Ajans kapatıldı: Yıldız Ajans")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("closed", server.agencyState.agencies.getValue(agency.id).status)
    }

    @Test
    fun createdAgencyTakesTheNextCodeAndAnOwnerGetsOnlyOne() {
        val owner = state.signInAsGuest("owner-device").user
        signInAdmin()
        val vm = model { AdminRepository(state) }
        vm.searchOwners(owner.displayName)
        idleUntil { vm.searchState.value.results.isNotEmpty() }
        assertEquals(owner.id, vm.searchState.value.results.first().id)
        var created = 0
        // An empty code leaves the choice to the server, and with no agency yet the first one gets
        // 1250.
        vm.create(owner.id, "İlk Ajans", "") { created++ }
        idleUntil { created == 1 && !vm.state.value.loading }
        assertEquals(listOf("1250"), vm.state.value.items.map { it.code })
        vm.create(owner.id, "İkinci Ajans", "") { created++ }
        // The refused create never calls its callback, so the wait is on the creating flag going
        // false instead.
        idleUntil { !vm.searchState.value.creating }
        // Still 1: the second agency for the same owner was refused.
        assertEquals(1, created)
        assertEquals("Bu kişinin zaten bir ajansı var.", vm.state.value.message)
    }

    @Test
    fun familyClosesWithItsReasonAndReopens() {
        runBlocking { server.setWallet(state.signInAsGuest("reis-device").user.id, gold = 0, diamond = 500_000); state.api.createFamily(CreateFamilyBody("Kartallar", "KRT", idempotencyKey = "k1")) }
        signInAdmin()
        val vm = model { AdminFamilyPagingSource(state) }
        vm.load()
        idleUntil { vm.state.value.items.isNotEmpty() }
        val family = vm.state.value.items.single()
        // The screen's close dialog: the first commit's LambdaDispatcher kind 12 over its state, cleared once closed.
        val dialog = mutableStateOf<Any?>(family)
        // The reason is passed padded with spaces, and it is stored trimmed as "kural ihlali".
        LambdaDispatcher(vm, family, dialog, 12)(" kural ihlali ")
        // Waits for both the busy marker to clear and the dialog state to be reset to null.
        idleUntil { vm.state.value.busyId == null && dialog.value == null }
        // The list is filtered by status, so the closed family drops out until setStatus switches
        // to closed ones.
        assertEquals(emptyList<Any>(), vm.state.value.items)
        vm.setStatus("closed")
        idleUntil { vm.state.value.items.isNotEmpty() }
        assertEquals("kural ihlali", vm.state.value.items.single().closeReason)
        vm.reopen(family) {}
        // With the closed filter still set, the reopened family leaves the list.
        idleUntil { vm.state.value.items.isEmpty() }
        // Reopening what is open again is refused with the server's reason.
        vm.reopen(family) {}
        idleUntil { vm.state.value.message == "Bu aile kapalı değil." }
        assertEquals("Bu aile kapalı değil.", vm.state.value.message)
    }
}
