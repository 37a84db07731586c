package messenger

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CallAnswerBody
import com.pelvalin.app.data.net.StartConversationBody
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.setWallet

/** One conversation (the route "chat/{conversationId}", on DmViewModel): a message sent, and a call to a host who charges for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatScreenTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aMessageReachesThePartnerAndACallNeedsTheHostsPriceThenEnds() {
        val host = signedIn("host-device")
        synchronized(server) { server.accounts.getValue(host.meState.value!!.id).let { it.me = it.me.copy(isHost = true) } }
        runBlocking { host.api.updateEarnSettings(JsonObject(mapOf("callPrice" to JsonPrimitive(50)))) }
        val me = signedIn("caller-device")
        val conversation = runBlocking { me.api.startConversation(StartConversationBody(host.meState.value!!.id)) }
        compose.setContent { ChatScreen(me, conversation.id, AppNavigator(rememberNavController())) }

        compose.onNodeWithText("Mesaj yaz").performTextInput("Merhaba")
        compose.onNodeWithText("Gönder").performClick()
        compose.waitUntil(5_000) { runBlocking { host.api.messages(conversation.id, null, 50) }.items.any { it.body == "Merhaba" } }

        compose.onNodeWithText("Ara").performClick()
        waitFor("Elmasın yetmiyor — bu yayıncıyla sesli görüşmenin dakikası 50 💎")
        server.setWallet(me.meState.value!!.id, 0, 100)
        compose.onNodeWithText("Ara").performClick()
        waitFor("Aranıyor… · dakikası 50 💎")
        runBlocking { host.api.answerDmCall(conversation.id, CallAnswerBody(true), "livekit") }
        assertEquals(true, runBlocking { host.api.pingDmCall(conversation.id) }.active)

        compose.onNodeWithText("Kapat").performClick()
        compose.waitUntil(5_000) { !runBlocking { host.api.pingDmCall(conversation.id) }.active }
    }
}
