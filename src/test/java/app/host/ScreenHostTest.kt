package app.host

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CreateFamilyBody
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The family-chat route's screen: the family's name, a message typed and sent, kept by the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenHostTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = LuckyServer().start()
    private val app = AppState(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        runBlocking { app.deviceStore.clearSession() }
        server.close()
    }

    @Test
    fun familyChatSendsATypedMessage() {
        app.signInAsGuest("family-chat-device")
        runBlocking { app.api.createFamily(CreateFamilyBody("Kartallar", "KRT", idempotencyKey = "chat-1")) }
        compose.setContent { ScreenHost.Content(app, AppNavigator(rememberNavController())) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Kartallar")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Selam aile")
        compose.onNodeWithText("Gönder").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Selam aile", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("Selam aile"), runBlocking { app.api.familyChat(null, 30) }.items.map { it.text })
    }
}
