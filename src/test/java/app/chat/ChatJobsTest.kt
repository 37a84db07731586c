package app.chat

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.family.DetailViewModel
import app.family.GiftEvents
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.DmConversation
import com.pelvalin.app.data.net.DmSettingsBody
import com.pelvalin.app.data.net.StartConversationBody
import com.pelvalin.app.data.net.SystemMessageDto
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.makeAdmin

/**
 * The view models that collect through ActionCollector, against the server stand-in: the system chat, a DM
 * thread, the conversation list and the moment page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatJobsTest : ServerTest() {
    /**
     * The reified class is the provider key: asking twice for the same class returns the first
     * instance and never calls create again.
     */
    private inline fun <reified T : ViewModel> viewModel(crossinline create: () -> T): T =
        ViewModelProvider(store, viewModelFactory { initializer { create() } })[T::class.java]

    @Test
    fun systemMessagesAreMergedInOrderAndMarkedSeen() {
        // The admin broadcasts; afterwards a plain user reads the broadcast.
        server.makeAdmin(state.signInAsGuest("admin-device").user.id)
        val broadcast = runBlocking { state.api.adminBroadcast("Bakım bu gece 02:00'de") }
        state.signInAsGuest("user-device")

        val chat = viewModel { ChatViewModel(state) }
        idleUntil { !chat.uiState.value.loading }
        assertEquals(listOf(broadcast.id), chat.uiState.value.items.map { it.id })
        // Loading the chat marks the message seen on the server, so unread falls to 0 without a
        // call from the test.
        idleUntil { runBlocking { state.api.fetchSystemMessages() }.unread == 0 }
        assertEquals(0, runBlocking { state.api.fetchSystemMessages() }.unread)

        // A live message with a lower id goes before the loaded one; one already shown is not added twice.
        runBlocking {
            // An id of broadcast.id − 1 sorts before the loaded message. The second emit repeats
            // the loaded id and body and must not add a row.
            state.systemMessages.messages.emit(SystemMessageDto(broadcast.id - 1, "Hoş geldin"))
            state.systemMessages.messages.emit(SystemMessageDto(broadcast.id, "Bakım bu gece 02:00'de"))
        }
        idleUntil { chat.uiState.value.items.size == 2 }
        assertEquals(listOf("Hoş geldin", "Bakım bu gece 02:00'de"), chat.uiState.value.items.map { it.body })
    }

    @Test
    fun sentDmReplacesItsLocalCopyAndReachesThePartnersList() {
        val partner = state.signInAsGuest("partner-device").user
        val me = state.signInAsGuest("my-device").user
        val conversation = runBlocking { state.api.startConversation(StartConversationBody(partner.id)) }

        val thread = viewModel { DmViewModel(state, conversation.id) }
        // Waits until the thread knows the current user before sending.
        idleUntil { thread.stateFlow.value.myId != null }
        thread.send("  Merhaba  ")
        // A positive id marks the server's copy. The single "Merhaba" left shows it replaced the
        // local copy and that the padding was trimmed.
        idleUntil { thread.stateFlow.value.messages.any { it.id > 0L } }
        assertEquals(listOf("Merhaba"), thread.stateFlow.value.messages.map { it.body })

        state.signInAsGuest("partner-device")
        val messenger = viewModel { MessengerViewModel(state) }
        idleUntil { !messenger.state.value.loading }
        // single() fails if the partner sees more than one conversation.
        val listed = messenger.state.value.items.single() as DmConversation
        assertEquals(me.id, listed.partner.userId)
        // Seen by the partner: the last message and one unread.
        assertEquals("Merhaba" to 1, listed.lastMessage?.body to listed.unreadCount)

        // The partner takes messages from nobody now (its DM policy): the next one is refused and its local copy goes.
        runBlocking { state.api.updateDmSettings(DmSettingsBody(dmPolicy = "nobody")) }
        // Back as the sender; the thread view model built earlier now sends with this session.
        state.signInAsGuest("my-device")
        thread.send("Tekrar")
        // A refused send sets message, and the refused text does not stay in the list.
        idleUntil { thread.stateFlow.value.message != null }
        assertEquals("Bu kişi şu an mesaj almıyor." to listOf("Merhaba"), thread.stateFlow.value.let { it.message to it.messages.map { m -> m.body } })
    }

    @Test
    fun momentPageLoadsAndTakesTheCountsPublishedForItsMoment() {
        state.signInAsGuest("author-device")
        val moment = runBlocking { state.api.createMoment(CreateMomentBody("İlk anım")) }

        val page = viewModel { DetailViewModel(state, moment.id) }
        idleUntil { page.uiState.value.moment != null }
        assertEquals("İlk anım", page.uiState.value.moment?.body)

        // A count for another moment, published after ours, leaves ours alone.
        GiftEvents.giftCountUpdates.tryEmit(moment.id to 7L)
        GiftEvents.giftCountUpdates.tryEmit((moment.id + 1) to 3L)
        idleUntil { page.uiState.value.moment?.giftCount == 7L }
        assertEquals(7L, page.uiState.value.moment?.giftCount)
    }
}
