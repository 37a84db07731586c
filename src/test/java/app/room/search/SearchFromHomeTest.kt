package app.room.search

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search job as the running app reaches it: the "Canlı" tab's search icon opens the search route, where a name finds its user. */
@RunWith(RobolectricTestRunner::class)
class SearchFromHomeTest : MainActivityTest() {
    @Test
    fun theHomesSearchIconOpensTheSearchWhereANameFindsItsUser() {
        val wanted = runBlocking { state.api.guestLogin(GuestLoginBody("aranan")).user }
        state.signInAsGuest("arayan")
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onAllNodesWithText("Canlı")[0].performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("Ara").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Ara").performClick()
        compose.waitForText("Ad, kullanıcı ID ya da oda ID")
        compose.onNode(hasSetTextAction()).performTextInput(wanted.displayName)
        // The name stands in the field and, once found, in the result row.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(wanted.displayName)).fetchSemanticsNodes().size >= 2 }
    }
}
