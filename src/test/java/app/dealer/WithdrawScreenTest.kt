package app.dealer

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.KycBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.makeAdmin
import stubs.server.setWallet

/** The gold withdrawal screen (route "withdraw") against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithdrawScreenTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aVerifiedUserWithAnIbanSendsAWithdrawalFromTheScreen() {
        val me = state.signInAsGuest("cekim-ekrani").user.id
        server.setWallet(me, gold = 1000, diamond = 0)
        runBlocking { state.api.submitKyc(KycBody(realName = "Ayşe Yılmaz", iban = "TR330006100519786457841326")) }
        server.makeAdmin(state.signInAsGuest("cekim-ekrani-yonetici").user.id)
        runBlocking { state.api.adminApproveKyc(me) }
        state.signInAsGuest("cekim-ekrani")
        compose.setContent { withdrawScreen(state, AppNavigator(rememberNavController())) }
        // the form shows only once the screen's start (ResetSuspendLambda → RequestViewModel.start) has the config
        compose.waitForText("Çekim talebi gönder")
        // the field names the least gold the server takes
        compose.onNodeWithText("Gold (en az 100)").assertExists()
        // less is refused with that least in dollars, at the rate the requests are priced at (100 gold a dollar)
        compose.onNode(hasSetTextAction()).performTextReplacement("50")
        compose.onNodeWithText("Çekim talebi gönder").performClick()
        compose.waitForText("En az 1 $ (100 gold) çekebilirsin")
        compose.onNode(hasSetTextAction()).performTextReplacement("300")
        compose.onNodeWithText("Çekim talebi gönder").performClick()
        // the request is listed under the form, pending, and its gold is taken (the confirmation that shows first goes
        // as the screen reads its requests again)
        compose.waitForText("pending")
        assertEquals(700L, synchronized(server) { server.accounts.getValue(me).me.wallet.gold })
    }
}
