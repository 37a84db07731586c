/*
 * Tests the support chat through MessageScreen and through ChatComposerViewModel. The @Before step
 * starts each test with a new guest session, because the stored tokens survive from earlier tests.
 * The view model test sends five messages, checks that the sixth is refused with the daily-limit
 * message and that its draft is kept, then has the server reply and reads the chat again through a
 * new view model.
 */
package app.earn

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.login.MessageScreen
import app.nav.AppNavigator
import org.junit.Rule
import android.app.Application
import android.os.Looper
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.replySupport

/** The support chat: messages go to the staff, their replies come back, and the daily limit stops a sixth message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportChatTest : ServerTest() {
    // The session file outlives each test's Application (DataStore keeps one per process): sign in afresh.
    @Before
    fun signIn() = runBlocking {
        // Loads the stored tokens first, then replaces them with the new guest's session.
        state.deviceStore.loadTokens()
        val auth = state.api.guestLogin(GuestLoginBody("destek-cihazi"))
        state.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
    }

    /**
     * Waits through the shared helper, then asserts the condition, so that a timeout fails here
     * with "timed out".
     */
    private fun idleUntil(done: () -> Boolean) {
        com.pelvalin.app.idleUntil(done)
        assertTrue("timed out", done())
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theScreenOfAUserWithNoMessageSaysWhereTheyWillShow() {
        compose.setContent { MessageScreen(state, AppNavigator(rememberNavController())) }
        // MultiCallback kind 2's empty item: the first commit's SlotContentRenderer.emptyMessagesSlot.
        val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        // Retries the scroll until the empty-list row exists; performScrollToNode throws while no
        // node matches.
        compose.waitUntil(10_000) { runCatching { list.performScrollToNode(hasText("Yazdığın mesajlar ve yanıtlar burada görünür")) }.isSuccess }
    }

    @Test
    fun messagesReachTheStaffAndTheSixthOfTheDayIsRefused() {
        val vm = ChatComposerViewModel(state)
        idleUntil { !vm.stateFlow.value.loading }
        // A new user starts with five messages left for the day.
        assertEquals(5, vm.stateFlow.value.remainingToday)

        for (i in 1..5) {
            // The draft is padded with spaces, and the stored body comes back trimmed ("Soru 1").
            vm.setDraft("  Soru $i  ")
            vm.send()
            // Waits for each message to be listed before sending the next one, so the count rises
            // one at a time.
            idleUntil { vm.stateFlow.value.items.size == i }
        }
        // A successful send clears the draft.
        assertEquals("", vm.stateFlow.value.draft)
        assertEquals(0, vm.stateFlow.value.remainingToday)

        vm.setDraft("Bir tane daha")
        vm.send()
        idleUntil { !vm.stateFlow.value.sending }
        assertEquals("Bugün yönetime en fazla 5 mesaj gönderebilirsin. Yarın tekrar dene.", vm.stateFlow.value.message)
        // A refused send keeps the draft so that it can be sent later.
        assertEquals("Bir tane daha", vm.stateFlow.value.draft)

        // The reply is posted on the server to the first listed item, which is the first message
        // sent.
        server.replySupport(vm.stateFlow.value.items.first().id, "Merhaba, yardımcı olalım.")
        // A new view model loads the chat again, now with the reply attached to that message.
        val again = ChatComposerViewModel(state)
        idleUntil { !again.stateFlow.value.loading }
        assertEquals("Soru 1", again.stateFlow.value.items.first().body)
        assertEquals("Merhaba, yardımcı olalım.", again.stateFlow.value.items.first().replyBody)
    }
}
