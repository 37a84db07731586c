/*
 * Prepares data through the shared state's API while signed in as different guests, then launches
 * the main activity and drives it by visible text. In the inbox test a partner starts a
 * conversation with the first guest and sends one message; after signing back in as that guest,
 * the inbox must show the partner's name with an unread count of 1, and tapping it opens the
 * conversation. In the poster test an admin sets the world tab's showcase and creates a banner
 * that points at the messages menu; a separate viewer then taps the poster and must reach the
 * screen that this target opens.
 */
package app.admin

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.net.BannerCreateBody
import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.StartConversationBody
import com.pelvalin.app.data.net.VitrinBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.makeAdmin

/**
 * The main screen's lists that the first commit draws, as the running app shows them: the messenger's inbox (DmScreen)
 * and the "Dünya" tab's posters, whose menu target goes through the main screen's router (RoomStateHandler).
 */
@RunWith(RobolectricTestRunner::class)
class MainListsTest : MainActivityTest(createEmptyComposeRule()) {

    @Test
    fun theInboxListsAConversationWithItsUnreadCountAndOpensIt() {
        val me = state.signInAsGuest("inbox-me").user
        val partner = state.signInAsGuest("inbox-partner").user
        // The partner is the account signed in at this point, so it starts the conversation with
        // the first guest and sends the only message.
        runBlocking { state.api.sendMessage(state.api.startConversation(StartConversationBody(me.id)).id, SendDmBody("Selam", clientId = "c1")) }
        // Signing in again with the same device name returns to the first guest, the recipient
        // whose unread count is checked.
        state.signInAsGuest("inbox-me")
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNode(hasText("Mesajlar") and hasClickAction()).performClick()
        compose.waitForText(partner.displayName + " (1)")
        compose.onNode(hasText(partner.displayName + " (1)")).performClick()
        compose.waitForText("Mesaj yaz")
    }

    @Test
    fun aPosterOfTheWorldTabOpensItsMenuTarget() {
        val admin = state.signInAsGuest("poster-admin").user
        // The account is promoted on the server before the admin-only calls below are made.
        server.makeAdmin(admin.id)
        runBlocking {
            state.api.setVitrin(VitrinBody(null, "dunya", "afis"))
            state.api.adminCreateBanner(BannerCreateBody("http://127.0.0.1/afis.png", "pelvalin://menu/mesajlar", "dunya"))
        }
        // A separate guest views the poster, so what it sees comes from saved server data and not
        // from the admin's session.
        state.signInAsGuest("poster-viewer")
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onAllNodesWithText("Dünya")[0].performClick()
        // The poster is an image in a pager, with no words of its own.
        val poster = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)) and
            // Every text contains the empty string, so these two negated matchers exclude any node
            // that has text or a content description at all.
            !hasText("", substring = true) and !hasContentDescription("", substring = true)
        compose.waitUntil(30_000) { compose.onAllNodes(poster).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(poster).performClick()
        // The wait ends once the screen opened by the banner's menu target shows this text.
        compose.waitForText("Kişiler")
    }
}
