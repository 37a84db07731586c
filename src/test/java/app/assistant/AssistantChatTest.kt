package app.assistant

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The assistant as the messages page's banner opens it: a question it knows is answered and its button leads on; one it doesn't is sent to support. */
@RunWith(RobolectricTestRunner::class)
class AssistantChatTest : MainActivityTest() {
    @Test
    fun aKnownQuestionIsAnsweredAndItsButtonOpensThePlace() {
        state.signInAsGuest("asistan-soru")
        launchMain()
        compose.waitForText("Mesajlar")
        // The messages page lists the assistant's banner first, and its bubble floats over the page.
        compose.onNode(hasText("Mesajlar") and hasClickAction()).performClick()
        compose.waitForText("bana dokun")
        compose.onAllNodesWithText("bana dokun", substring = true)[0].performClick()
        compose.waitForText("Bir şey sor")

        compose.onNodeWithText("Bir şey sor").performTextInput("Uçmak istiyorum")
        compose.onNodeWithText("Sor").performClick()
        compose.waitForText("Bunu bilmiyorum")
        compose.onNodeWithText("Bir şey sor").performTextInput("Elmas nasıl yüklerim?")
        compose.onNodeWithText("Sor").performClick()
        compose.waitForText("Elmas paketleri Cüzdan › Yükle'de")
        compose.onNodeWithText("Elmas yükle").performClick()
        compose.waitForText("💎 550")
    }

    @Test
    fun theFloatingAssistantGreetsAndATapPutsTheBubbleAwayThenOpensItsChat() {
        val me = state.signInAsGuest("asistan-yuzen").user
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNode(hasText("Mesajlar") and hasClickAction()).performClick()
        // The first commit's character card (MoodCardContent) greets a new user in its bubble.
        val persona = ProfileStore.getProfile()
        val welcome = GreetingScreen.welcomeMessage(persona, GreetingScreen.displayHonorific(persona, me.displayName), "")
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(welcome)).fetchSemanticsNodes().isNotEmpty() }
        val figure = compose.onNodeWithContentDescription(persona.name.ifBlank { "Asistan" })
        figure.performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(welcome)).fetchSemanticsNodes().isEmpty() }
        figure.performClick()
        compose.waitForText("Bir şey sor")
    }
}
