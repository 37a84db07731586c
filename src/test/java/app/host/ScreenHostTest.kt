/*
 * Renders `ScreenHost.Content` in Compose and checks the family chat against the server. Each test
 * first sets up a family and its messages through the API, then sets the content. It waits for
 * text to appear, and finally reads the result back from the server through the API. The looper is
 * advanced by hand wherever the screen waits on a delay.
 */
package app.host

import stubs.server.setWallet
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateFamilyBody
import com.pelvalin.app.data.net.FamilyChatReadBody
import com.pelvalin.app.data.net.FamilyChatSendBody
import com.pelvalin.app.data.net.FamilyJoinBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The family-chat route's screen: the family's name, a message typed and sent, kept by the server; another's message shown is read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenHostTest : ServerTest() {
    /**
     * The v2 rule runs the screen's coroutines on the main thread, which the looper idling in the
     * read test relies on.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun familyChatSendsATypedMessageAndBringsItIntoView() {
        server.setWallet(state.signInAsGuest("family-chat-device").user.id, gold = 0, diamond = 500_000)
        // Twenty older messages (keys old-1 to old-20) make the list long enough that scrolling up
        // to the first one pushes the newest out of view.
        runBlocking {
            state.api.createFamily(CreateFamilyBody("Kartallar", "KRT", idempotencyKey = "chat-1"))
            (1..20).forEach { state.api.sendFamilyChat(FamilyChatSendBody("Eski mesaj $it", "old-$it")) }
        }
        compose.setContent { ScreenHost.Content(state, AppNavigator(rememberNavController())) }
        // The family's name appearing within five seconds shows the chat route has loaded.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Kartallar")).fetchSemanticsNodes().isNotEmpty() }
        // Scrolled up to the oldest, a message sent brings the newest back into view (FamilyChatHandler).
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Eski mesaj 1"))
        // The chat's only text field takes the message.
        compose.onNode(hasSetTextAction()).performTextInput("Selam aile")
        compose.onNodeWithText("Gönder").performClick()
        // The oldest message leaving the composition shows the list was scrolled back down to the
        // newest, where the sent text must then appear.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Eski mesaj 1")).fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Selam aile", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The server keeps the message as the last of the newest 30, read with a null cursor.
        assertEquals("Selam aile", runBlocking { state.api.familyChat(null, 30) }.items.last().text)
    }

    @Test
    fun anotherMembersMessageIsMarkedReadOnceTheChatShowsIt() {
        // A second signed-in session writes; it is funded before it founds the family.
        val writer = signedIn("family-chat-writer")
        server.setWallet(writer.profileStateFlow.value!!.id, gold = 0, diamond = 500_000)
        val family = runBlocking { writer.api.createFamily(CreateFamilyBody("Şahinler", "SHN", idempotencyKey = "chat-2")) }
        // `state` then signs in as the reader, who asks to join; the writer accepts that single
        // pending request before posting.
        state.signInAsGuest("family-chat-reader")
        runBlocking {
            state.api.joinFamily(family.id, FamilyJoinBody())
            writer.api.acceptFamilyRequest(writer.api.familyRequests(family.id).items.single().id)
            writer.api.sendFamilyChat(FamilyChatSendBody("Bu akşam toplanıyoruz", "news-1"))
        }
        compose.setContent { ScreenHost.Content(state, AppNavigator(rememberNavController())) }
        compose.waitForText("Bu akşam toplanıyoruz", 5_000)
        // The open chat marks its newest message read after a short pause: the server counts nothing unread.
        compose.waitUntil(5_000) {
            // Each poll lets one second of looper time pass so the chat's delayed read mark can
            // run. It then posts a read mark of 0 and checks the unread count in the reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            runBlocking { state.api.markFamilyChatRead(FamilyChatReadBody(0)) }.unread == 0
        }
    }
}
