package messenger

import android.app.Application
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.rememberNavController
import app.chat.MessengerTheme
import app.chat.currentTheme
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.frameUntil
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.StartConversationBody
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The messenger's contacts tab (app.chat.MessengerListContent: own card, online count / size per group, in the saved messenger theme) in the chat list, against the server stand-in: a contact opens its conversation; a conversation is deleted from the list; the status text and the mood are saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessengerContactsTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun contactsTabGroupsFollowsAndATapReturnsToTheChats() {
        val friend = state.signInAsGuest("friend-device").user
        val fan = state.signInAsGuest("fan-device").user
        val me = state.signInAsGuest("me-device").user
        runBlocking { state.api.follow(friend.id) }
        state.signInAsGuest("friend-device"); runBlocking { state.api.follow(me.id) }
        state.signInAsGuest("fan-device"); runBlocking { state.api.follow(me.id) }
        state.signInAsGuest("me-device")
        runBlocking { state.setProfile(state.api.me()) }
        // The messenger's theme is the one saved on the device (index 3, the light one).
        app.getSharedPreferences("tarz_messenger", 0).edit().putInt("renk", 3).commit()
        MessengerTheme.initialized = false

        var opened: Long? = null
        compose.setContent { ChatListScreen(state, AppNavigator(rememberNavController())) { opened = it } }
        compose.onNodeWithText("Kişiler").performClick()
        waitFor("Arkadaşlar (1 / 1)")
        assertFalse(currentTheme.isDark)
        compose.onNodeWithText("Takip ettiklerim (1 / 1)").assertExists()
        compose.onNodeWithText(me.displayName).assertExists()
        // The online section opens and closes under its header (the first commit's TextEditAction).
        compose.onNodeWithText("Çevrimiçi (2)").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(friend.displayName))
        compose.onNodeWithText("Çevrimiçi (2)").performScrollTo().performClick()
        compose.onNodeWithText(friend.displayName).assertDoesNotExist()
        compose.onNodeWithText("Takipçilerim (2 / 2)").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(fan.displayName))
        // A contact opens the conversation started with them (ConversationOpener).
        compose.onNodeWithText(fan.displayName).performClick()
        compose.waitUntil(5_000) { opened != null }
        assertEquals(fan.id to opened, runBlocking { state.api.conversations(20) }.items.single().let { it.partner.userId to it.id })
    }

    @Test
    fun theContactsAreReadAgainEveryThirtySecondsWhileShown() {
        state.signInAsGuest("ilk-takipci-device")
        val me = state.signInAsGuest("bekleyen-device").user
        state.signInAsGuest("ilk-takipci-device"); runBlocking { state.api.follow(me.id) }
        state.signInAsGuest("bekleyen-device")
        compose.setContent { ChatListScreen(state, AppNavigator(rememberNavController())) }
        compose.onNodeWithText("Kişiler").performClick()
        waitFor("Takipçilerim (1 / 1)")
        // A follower comes while the list is shown; the clock is held, so only chatSyncLoop's next round reads it.
        compose.mainClock.autoAdvance = false
        state.signInAsGuest("gec-gelen-device"); runBlocking { state.api.follow(me.id) }
        state.signInAsGuest("bekleyen-device")
        compose.mainClock.advanceTimeBy(29_000)
        repeat(40) { compose.mainClock.advanceTimeByFrame(); Thread.sleep(10) }
        compose.onNodeWithText("Takipçilerim (1 / 1)").assertExists()
        compose.mainClock.advanceTimeBy(1_000)
        compose.frameUntil(10_000) { compose.onAllNodes(hasText("Takipçilerim (2 / 2)")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theChatsAreReadAgainWhenTheListComesBack() {
        val partner = state.signInAsGuest("donus-yazan").user
        val me = state.signInAsGuest("donus-okuyan").user
        runBlocking { state.api.sendMessage(state.api.startConversation(StartConversationBody(partner.id)).id, SendDmBody(body = "İlk", clientId = "d-1")) }
        val shown = mutableStateOf(true)
        compose.setContent { if (shown.value) ChatListScreen(state, AppNavigator(rememberNavController())) }
        waitFor("İlk")
        shown.value = false
        state.signInAsGuest("donus-yazan")
        runBlocking { state.api.sendMessage(state.api.conversations(20).items.single { it.partner.userId == me.id }.id, SendDmBody(body = "Sonraki", clientId = "d-2")) }
        state.signInAsGuest("donus-okuyan")
        // The list comes back on the same view model; DelayedRefreshJob reads it again.
        shown.value = true
        waitFor("Sonraki")
        // The refresh reads the unread total again (dm/unread-count): the chats tab counts the partner's one message.
        waitFor("1")
    }

    @Test
    fun theStatusTextDialogSavesTheTextUnderTheNameAndTheMoodIsPicked() {
        state.signInAsGuest("yazi-device")
        compose.setContent { ChatListScreen(state, AppNavigator(rememberNavController())) }
        compose.onNodeWithText("Kişiler").performClick()
        waitFor("<Bir yazı yaz>")
        // The card's text row opens the dialog; Kaydet sends the text through NewValueSubmitHandler (NewValueSaveJob).
        compose.onNodeWithText("<Bir yazı yaz>").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Bugün yayındayım")
        compose.onNodeWithText("Kaydet").performClick()
        waitFor("Bugün yayındayım")
        assertEquals("Bugün yayındayım", runBlocking { state.api.messenger() }.text)
        // The mood beside the name: a pick goes out through MessengerStatusLoader (setMessengerStatusRequest).
        compose.onNodeWithText("(Çevrimiçi) ▾").performClick()
        compose.onNodeWithText("Meşgul").performClick()
        waitFor("(Meşgul) ▾")
        assertEquals("mesgul", runBlocking { state.api.messenger() }.status)
    }

    @Test
    fun aConversationLeavesTheListThroughItsBin() {
        val partner = state.signInAsGuest("silinen-device").user
        state.signInAsGuest("silen-device")
        runBlocking { state.api.sendMessage(state.api.startConversation(StartConversationBody(partner.id)).id, SendDmBody(body = "Selam", clientId = "s-1")) }
        compose.setContent { ChatListScreen(state, AppNavigator(rememberNavController())) }
        waitFor(partner.displayName)
        compose.onNodeWithText("🗑").performClick()
        compose.onNodeWithText("Sil").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(partner.displayName)).fetchSemanticsNodes().isEmpty() }
        assertEquals(emptyList<Any>(), runBlocking { state.api.conversations(20) }.items)
    }
}
