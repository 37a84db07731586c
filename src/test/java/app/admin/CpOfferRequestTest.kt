package app.admin

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.net.ProposeCpBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The CP screen's incoming offer answered through the first commit's buttons (CpOfferRequest), from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CpOfferRequestTest : MainActivityTest(createEmptyComposeRule()) {
    @Test
    fun anIncomingOfferIsAcceptedFromTheCpScreen() {
        val partner = state.signInAsGuest("cp-screen-partner").user.id
        state.signInAsGuest("cp-screen-proposer")
        runBlocking { state.api.proposeCp(ProposeCpBody(partner, null, "cp-screen-1")) }
        state.signInAsGuest("cp-screen-partner")
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("Ben").performClick()
        compose.onNodeWithContentDescription("Menü").performClick()
        compose.onNodeWithText("CP").performScrollTo().performClick()
        compose.waitForText("Gelen teklifler")
        compose.onNodeWithText("Kabul et").performClick()
        // Accepted, the offer is the active CP, which the screen offers to end.
        compose.waitForText("CP'yi bitir")
    }
}
