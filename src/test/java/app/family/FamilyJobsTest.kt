/*
 * Drives family creation, search, joining, moderation and hand-over through LiveViewModel and
 * FamilyMessageViewModel, with the `state` and `server` that the ServerTest base supplies shared
 * by every step. Each action is started on a view model and then awaited with idleUntil on that
 * view model's flow, because the work finishes on coroutines after the call returns. Calling
 * signInAsGuest again switches the user that `state.api` acts for. The tests use this to play the
 * owner and the joiner in turn, and each side must be signed in before it acts.
 */
package app.family

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FamilyChatSendBody
import com.pelvalin.app.data.net.FamilyJoinBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.setWallet

/** The families screen's jobs through its view models (LiveViewModel, FamilyMessageViewModel) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyJobsTest : ServerTest() {
    /**
     * Runs FamilyLoadFlow on the app state's scope and waits for that job, so uiStateFlow holds
     * the loaded data, `mine` included, before anything is asserted.
     */
    private fun load(list: LiveViewModel) {
        val done = state.coroutineScope.launch { FamilyLoadFlow(list).load(this) }
        idleUntil { done.isCompleted }
    }

    /** The create dialog's submit (GestureStateUpdater kind 0's flow): [onCreated] gets the id, [onShort] runs when diamonds are short. */
    private fun LiveViewModel.create(name: String, tag: String, notice: String, key: String, onCreated: (Long) -> Unit, onShort: () -> Unit) {
        // The flow is launched and not awaited, so callers must wait on [onCreated] or [onShort]
        // themselves.
        state.coroutineScope.launch { CreateFamilyFlow(this@create, onCreated, onShort, name, tag, notice, key)() }
    }

    /** The search waits 350 ms before it asks: the main looper's clock is moved past that. */
    private fun searchFor(list: LiveViewModel, query: String) {
        list.search(query)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Moving the clock only starts the request, so this waits on the view model's `job` for
        // the answer; a null job counts as not done.
        idleUntil { list.job?.isCompleted == true }
    }

    @Test
    fun createdFamilyTakesItsFeeIsMineAndFoundBySearch() {
        val founder = state.signInAsGuest("family-founder").user.id
        val list = LiveViewModel(state)
        // Short of the fee, nothing is founded; with it, the fee leaves the wallet.
        var short = false
        // A freshly signed-in guest lacks the fee, so this attempt ends in onShort and founds
        // nothing.
        list.create("Kartallar", "krt", "", "key-0", {}, { short = true })
        idleUntil { short }
        // Worked numbers: 500_100 diamonds less the fee leaves the 100 asserted below, so the fee
        // is 500_000.
        server.setWallet(founder, gold = 0, diamond = 500_100)
        var created = 0L
        list.create("Kartallar", "krt", "", "key-1", { created = it }, {})
        idleUntil { created != 0L }
        assertEquals(100L, runBlocking { state.api.wallet() }.diamond)
        // The list is reloaded so that `mine` shows the new family; the tag was given as "krt" and
        // comes back upper-cased.
        load(list)
        assertEquals(created, list.uiStateFlow.value.mine?.id)
        assertEquals("KRT", list.uiStateFlow.value.mine?.tag)

        searchFor(list, "yok")
        assertTrue(list.uiStateFlow.value.items!!.isEmpty())
        // "kart" finds "Kartallar" although the case differs, while "yok" above matched no family.
        searchFor(list, "kart")
        assertEquals(listOf("Kartallar"), list.uiStateFlow.value.items!!.map { it.name })
    }

    /** A family that a guest of [owner] creates through the families list; its id. */
    private fun createFamily(owner: String, name: String, tag: String, key: String): Long {
        // 500_000 is exactly the fee measured in the first test, so the founder ends with an empty
        // wallet.
        server.setWallet(state.signInAsGuest(owner).user.id, gold = 0, diamond = 500_000)
        var familyId = 0L
        LiveViewModel(state).create(name, tag, "", key, { familyId = it }, {})
        idleUntil { familyId != 0L }
        return familyId
    }

    @Test
    fun joinRequestAcceptedByTheOwnerMakesAMember() {
        val familyId = createFamily("family-owner", "Aslanlar", "ASL", "key-2")

        val joiner = state.signInAsGuest("family-joiner").user.id
        val visitor = FamilyMessageViewModel(state, familyId)
        idleUntil { visitor.state.value.family != null }
        // A visitor who is not a member has no role yet.
        assertEquals(null, visitor.state.value.family!!.myRole)
        visitor.requestJoin()
        idleUntil { visitor.state.value.family?.myPendingRequest == true }
        assertTrue(visitor.state.value.family!!.myPendingRequest)

        // Switching back to the owner before building the view model makes it load the owner's
        // view, which includes the pending requests.
        state.signInAsGuest("family-owner")
        val owner = FamilyMessageViewModel(state, familyId)
        idleUntil { owner.state.value.requests.isNotEmpty() }
        // single() relies on the joiner's request being the only one pending.
        owner.respondToRequest(owner.state.value.requests.single(), true)
        idleUntil { owner.state.value.family?.members.orEmpty().any { it.userId == joiner } }
        assertEquals("member", owner.state.value.family!!.members.single { it.userId == joiner }.role)
        assertTrue(owner.state.value.requests.isEmpty())

        // muted for an hour from the member sheet, the member can't write in the family chat
        owner.muteMember(owner.state.value.family!!.members.single { it.userId == joiner }, 60)
        // The confirmation text is built from the member's display name, so the wait reads that
        // name from the member list.
        idleUntil { owner.state.value.message == "${owner.state.value.family!!.members.single { it.userId == joiner }.displayName} susturuldu" }
        state.signInAsGuest("family-joiner")
        // executeRequest turns the failed call into a Result, and errorCode pulls out the server's
        // code from the failure.
        val refused = runBlocking { ApiErrors.executeRequest { state.api.sendFamilyChat(FamilyChatSendBody("Merhaba", "m-1")) } }.exceptionOrNull()
        assertEquals("USER_MUTED", refused?.let(ApiErrors::errorCode))

        // the sheet's "Susturmayı kaldır" lifts the mute: the member writes again
        state.signInAsGuest("family-owner")
        // A null duration lifts the mute instead of setting one.
        owner.muteMember(owner.state.value.family!!.members.single { it.userId == joiner }, null)
        idleUntil { owner.state.value.message == "Susturma kaldırıldı" }
        state.signInAsGuest("family-joiner")
        assertEquals("Merhaba", runBlocking { state.api.sendFamilyChat(FamilyChatSendBody("Merhaba", "m-2")) }.message?.text)
    }

    @Test
    fun ownerMakesAnAssistantSetsTheNoticeHandsTheFamilyOverAndThenLeaves() {
        val familyId = createFamily("family-elder-owner", "Kurtlar", "KRT", "key-3")
        val heir = state.signInAsGuest("family-heir").user.id
        // Joining as the heir only leaves a request, which the owner's view model accepts next.
        runBlocking { state.api.joinFamily(familyId, FamilyJoinBody()) }
        state.signInAsGuest("family-elder-owner")
        val owner = FamilyMessageViewModel(state, familyId)
        idleUntil { owner.state.value.requests.isNotEmpty() }
        owner.respondToRequest(owner.state.value.requests.single(), true)
        // Yields null while the member list is not loaded yet or the user is not in it.
        fun roleOf(id: Long) = owner.state.value.family?.members.orEmpty().firstOrNull { it.userId == id }?.role
        idleUntil { roleOf(heir) == "member" }

        owner.changeMemberRole(owner.state.value.family!!.members.single { it.userId == heir }, "elder")
        idleUntil { roleOf(heir) == "elder" }
        owner.saveNotice("Cuma toplantı")
        idleUntil { owner.state.value.family?.notice == "Cuma toplantı" }
        var left = false
        owner.leave { left = true }
        // A sole owner's leave is refused with this notice and the callback is not run, so `left`
        // stays false.
        idleUntil { owner.state.value.message == "Ayrılmadan önce reisliği başka birine devret." }
        owner.changeMemberRole(owner.state.value.family!!.members.single { it.userId == heir }, "owner")
        idleUntil { roleOf(heir) == "owner" }
        owner.leave { left = true }
        idleUntil { left }
        assertTrue(left)
        val family = runBlocking { state.api.family(familyId) }
        // Only the heir remains, and the heir is the owner: the elder role given earlier was
        // replaced by the hand-over.
        assertEquals(listOf(heir to "owner"), family.members.map { it.userId to it.role })
    }
}
