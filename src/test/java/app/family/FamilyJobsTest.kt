package app.family

import android.app.Application
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The families screen's jobs through its view models (LiveViewModel, FamilyMessageViewModel) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FamilyJobsTest : ServerTest() {
    private fun load(list: LiveViewModel) {
        val done = state.coroutineScope.launch { FamilyLoadFlow(list).load(this) }
        idleUntil { done.isCompleted }
    }

    /** The search waits 350 ms before it asks: the main looper's clock is moved past that. */
    private fun searchFor(list: LiveViewModel, query: String) {
        list.search(query)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        idleUntil { list.job?.isCompleted == true }
    }

    @Test
    fun createdFamilyIsMineAndFoundBySearch() {
        state.signInAsGuest("family-founder")
        val list = LiveViewModel(state)
        var created = 0L
        list.create("Kartallar", "krt", "", "key-1", { created = it }, {})
        idleUntil { created != 0L }
        load(list)
        assertEquals(created, list.uiStateFlow.value.mine?.id)
        assertEquals("KRT", list.uiStateFlow.value.mine?.tag)

        searchFor(list, "yok")
        assertTrue(list.uiStateFlow.value.items!!.isEmpty())
        searchFor(list, "kart")
        assertEquals(listOf("Kartallar"), list.uiStateFlow.value.items!!.map { it.name })
    }

    @Test
    fun joinRequestAcceptedByTheOwnerMakesAMember() {
        state.signInAsGuest("family-owner")
        val list = LiveViewModel(state)
        var familyId = 0L
        list.create("Aslanlar", "ASL", "", "key-2", { familyId = it }, {})
        idleUntil { familyId != 0L }

        val joiner = state.signInAsGuest("family-joiner").user.id
        val visitor = FamilyMessageViewModel(state, familyId)
        idleUntil { visitor.state.value.family != null }
        assertEquals(null, visitor.state.value.family!!.myRole)
        visitor.requestJoin()
        idleUntil { visitor.state.value.family?.myPendingRequest == true }
        assertTrue(visitor.state.value.family!!.myPendingRequest)

        state.signInAsGuest("family-owner")
        val owner = FamilyMessageViewModel(state, familyId)
        idleUntil { owner.state.value.requests.isNotEmpty() }
        owner.respondToRequest(owner.state.value.requests.single(), true)
        idleUntil { owner.state.value.family?.members.orEmpty().any { it.userId == joiner } }
        assertEquals("member", owner.state.value.family!!.members.single { it.userId == joiner }.role)
        assertTrue(owner.state.value.requests.isEmpty())
    }

    @Test
    fun ownerMakesAnAssistantSetsTheNoticeHandsTheFamilyOverAndThenLeaves() {
        state.signInAsGuest("family-elder-owner")
        val list = LiveViewModel(state)
        var familyId = 0L
        list.create("Kurtlar", "KRT", "", "key-3", { familyId = it }, {})
        idleUntil { familyId != 0L }
        val heir = state.signInAsGuest("family-heir").user.id
        kotlinx.coroutines.runBlocking { state.api.joinFamily(familyId, com.pelvalin.app.data.net.FamilyJoinBody()) }
        state.signInAsGuest("family-elder-owner")
        val owner = FamilyMessageViewModel(state, familyId)
        idleUntil { owner.state.value.requests.isNotEmpty() }
        owner.respondToRequest(owner.state.value.requests.single(), true)
        fun roleOf(id: Long) = owner.state.value.family?.members.orEmpty().firstOrNull { it.userId == id }?.role
        idleUntil { roleOf(heir) == "member" }

        owner.changeMemberRole(owner.state.value.family!!.members.single { it.userId == heir }, "elder")
        idleUntil { roleOf(heir) == "elder" }
        owner.saveNotice("Cuma toplantı")
        idleUntil { owner.state.value.family?.notice == "Cuma toplantı" }
        var left = false
        owner.leave { left = true }
        idleUntil { owner.state.value.message == "Ayrılmadan önce reisliği başka birine devret." }
        owner.changeMemberRole(owner.state.value.family!!.members.single { it.userId == heir }, "owner")
        idleUntil { roleOf(heir) == "owner" }
        owner.leave { left = true }
        idleUntil { left }
        assertTrue(left)
        val family = kotlinx.coroutines.runBlocking { state.api.family(familyId) }
        assertEquals(listOf(heir to "owner"), family.members.map { it.userId to it.role })
    }
}
