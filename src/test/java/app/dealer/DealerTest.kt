/*
 * Drives the dealer, withdrawal and identity view models against the test server, shared by the
 * whole class. Each test logs guests in through AppState's API and sets roles and wallets on the
 * server directly. It then calls a view model's actions, or the screen's action objects, and
 * checks both the view model's state and the server's balances. The order of sign-ins matters: the
 * tokens saved last decide whose session every later request carries. The view models post their
 * work to the main looper, so settle and idleUntil pump that looper until a condition holds.
 */
package app.dealer

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth.ActionRunner
import app.nav.AppNavigator
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerPerClassTest
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.KycBody
import kotlinx.coroutines.flow.update
import com.pelvalin.app.data.net.UserDto
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.admin
import stubs.server.makeAdmin
import stubs.server.makeDealer
import stubs.server.setWallet

/** The dealer screen's view model: a dealer turns gold into diamonds, finds a user by id and sends them diamonds; errors read as the screen words them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealerTest : ServerPerClassTest() {
    /**
     * One AppState serves the class's tests, and its deviceStore keeps only the last tokens saved,
     * so the latest signIn is the acting user.
     */
    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())

    private fun signIn(device: String): UserDto = runBlocking {
        // Each distinct device string gets its own guest account on the server.
        val auth = app.api.guestLogin(GuestLoginBody(device))
        // Saving both tokens makes every following app.api call and every view model built on app
        // act as this user.
        app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        auth.user
    }

    /**
     * Polls for up to 10 seconds and idles the Robolectric main looper on each round so that
     * queued coroutine work runs. The 10 ms sleep gives network threads time to answer. It returns
     * the last state even on timeout, so the caller's assertion reports the failure.
     */
    private fun DiamondGiftViewModel.settle(until: (GoldExchangeState) -> Boolean): GoldExchangeState {
        val end = System.currentTimeMillis() + 10_000
        while (!until(state.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return state.value
    }

    @Test
    fun aDealerFindsAUserAndSendsDiamonds() {
        val user = signIn("bayi-alici")
        val dealer = signIn("bayi-1")
        server.makeDealer(dealer.id)
        server.setWallet(dealer.id, gold = 1000, diamond = 100)
        val vm = DiamondGiftViewModel(app)
        // The dealer signed in last, so the loaded config describes the dealer and allows sending.
        assertTrue(vm.settle { it.config != null }.config!!.dealer!!.canSend)

        // Gold turns into diamonds at the config's rate, 80 %.
        runBlocking { vm.exchangeGold(500, "k-0") {} }
        // The wallet goes from 1000 gold and 100 diamonds to 500 gold and 500 diamonds; the 200
        // sent below leaves the 500 to 300 pair asserted at the end.
        assertEquals("500 gold → 400 elmas", vm.state.value.done)

        // The lookup takes the public uid as typed text, not the internal id.
        vm.searchRecipient(user.publicUid.toString())
        val recipient = vm.settle { !it.busy }.recipient!!
        assertEquals(user.id, recipient.userId)

        // The screen's send button: busy at once, so a second tap before the request starts does nothing.
        var sent = 0
        // Kind 0 sends the given amount (200) to the found recipient; the third argument holds the
        // key string for the request, and the fourth counts completions.
        val send = DealerActionLambda(vm, 200, mutableStateOf("k-1"), { sent++ }, 0)
        send.invoke()
        send.invoke()
        // Settles on the transfer list rather than on busy, because busy clears before the list is
        // filled.
        val after = vm.settle { it.transfers.isNotEmpty() }
        assertEquals(1, sent)
        // A finished send clears the recipient, so the form starts empty again.
        assertEquals(null, after.recipient)
        assertEquals(listOf(user.id to 200L), after.transfers.map { it.toUserId to it.amount })
        assertEquals(200L, server.accounts.getValue(user.id).me.wallet.diamond)
        assertEquals(500L to 300L, server.accounts.getValue(dealer.id).me.wallet.let { it.gold to it.diamond })
    }

    @Test
    fun aUserHandsGoldToADealer() {
        // The dealer signs in first and this user second, so the view model below acts as the gold
        // holder.
        val dealer = signIn("bayi-3")
        server.makeDealer(dealer.id)
        val me = signIn("altin-1")
        server.setWallet(me.id, gold = 1000, diamond = 0)
        val vm = DiamondGiftViewModel(app)
        vm.settle { it.config != null }

        vm.searchDealer(dealer.publicUid.toString())
        val pick = vm.settle { !it.busy }.dealerPick!!
        // Kind 1 hands 400 gold to the picked dealer: 1000 − 400 leaves the 600 asserted below.
        DealerActionLambda(vm, 400, mutableStateOf("k-3"), {}, 1).invoke()
        assertEquals("${pick.displayName} bayisine 400 gold aktarıldı", vm.settle { it.done != null }.done)
        // The dealer pick is cleared once the transfer is done.
        assertEquals(null to 600L, vm.state.value.dealerPick to server.accounts.getValue(me.id).me.wallet.gold)
    }

    @Test
    fun refusalsGetTheScreensOwnWords() {
        val other = signIn("bayi-degil")
        val me = signIn("bayi-2")
        server.makeDealer(me.id)
        val vm = DiamondGiftViewModel(app)
        vm.settle { it.config != null }

        // The lookup of someone who is no dealer, and a send to oneself.
        ParseAndSubmitAction(vm, mutableStateOf(other.publicUid.toString()), 1).invoke()
        // Kind 1 of ParseAndSubmitAction is the dealer lookup, and a found user without the dealer
        // role is refused with this text.
        assertEquals("Bu ID bir coin bayisi değil.", vm.settle { !it.busy }.error)
        // A recipient built from the signed-in dealer's own ids reaches the self-send refusal
        // without going through a search.
        val self = com.pelvalin.app.data.net.DealerRecipientDto(me.id, me.publicUid, me.displayName)
        runBlocking { sendDealerGoldResult(vm, self, 10, "k-2") {} }
        // The error is already set when the suspend call returns, so no settling is needed.
        assertEquals("Kendine elmas gönderemezsin.", vm.state.value.error)
    }

    @Test
    fun aWithdrawalTakesTheGoldUntilItIsCancelled() {
        val me = signIn("cekim-1")
        server.setWallet(me.id, gold = 1000, diamond = 0)
        val vm = RequestViewModel(app)
        // Nothing loads until start() is called; idleUntil then waits for its config.
        vm.start()
        com.pelvalin.app.idleUntil { vm.state.value.config != null }

        // The screen's button asks for a verified identity and an IBAN first.
        EarningsActionRef(vm, 4).invoke()
        // Kind 4 is the withdrawal button; without an identity on file it only sets this message.
        assertEquals("Gold çekmek için kimliğini doğrula", vm.state.value.message)
        runBlocking {
            app.api.submitKyc(KycBody(realName = "Ayşe Yılmaz", iban = "TR330006100519786457841326"))
            // The profile is read again so that app's copy reflects the submitted identity.
            app.setProfile(app.api.me())
        }
        // The admin panel approves the identity.
        val admin = runBlocking { app.api.guestLogin(GuestLoginBody("cekim-yonetici")) }
        server.makeAdmin(admin.user.id)
        // The approval goes over plain HTTP with the admin's bearer token and an empty POST body.
        val approve = Request.Builder().url(server.url + "admin/kyc/${me.id}/approve").header("Authorization", "Bearer " + admin.tokens.accessToken)
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(approve).execute().use { assertTrue(it.isSuccessful) }
        // A second start() reloads the config, which now reports the IBAN as set.
        vm.start()
        com.pelvalin.app.idleUntil { vm.state.value.config?.ibanSet == true }
        // Sets the amount field the way the screen's text input would.
        vm.mutableState.update { it.copy(amount = "300") }
        EarningsActionRef(vm, 4).invoke()
        com.pelvalin.app.idleUntil { vm.state.value.message?.startsWith("Gold çekim") == true }
        // At 100 gold to a dollar, 300 gold reads as 3,00 USD.
        assertEquals("Gold çekim talebin alındı: 300 gold ≈ 3,00 USD", vm.state.value.message)
        com.pelvalin.app.idleUntil { vm.state.value.history.isNotEmpty() }
        val row = vm.state.value.history.single()
        // The pending request has already taken its gold: 1000 − 300 = 700.
        assertEquals("pending" to 700L, row.status to server.accounts.getValue(me.id).me.wallet.gold)

        // Cancelled while pending, the gold comes back.
        assertEquals("cancelled", runBlocking { cancelWithdrawal(app, row) }.status)
        // Cancelling puts the 300 gold back, so the wallet is at 1000 again.
        assertEquals(1000L, server.accounts.getValue(me.id).me.wallet.gold)
    }

    @Test
    fun aKycSubmissionWaitsForReview() {
        val me = signIn("kyc-1")
        val vm = CountryViewModel(app)
        // The identity status loads on construction; "none" means no submission yet.
        com.pelvalin.app.idleUntil { vm.nameState.value != null }
        assertEquals("none", vm.nameState.value!!.status)

        // The screen's "Gönder" (ActionRunner kind 9): the first commit's form check refuses a bad form unsent.
        val name = mutableStateOf<Any?>("Ayşe")
        val tc = mutableStateOf("12345678901")
        val nav = AppNavigator(androidx.navigation.NavHostController(ApplicationProvider.getApplicationContext()))
        val photo = mutableStateOf<android.net.Uri?>(null)
        // Kind 9 checks the form in order: the name, then the TC number, then the photo. It stops
        // at the first failure and sends nothing until all three pass.
        val send = ActionRunner(9, vm, name, mutableStateOf<Any?>("0555 123 45 67"), mutableStateOf("TR33 0006 1005 1978 6457 8413 26"), tc, photo, nav)
        send()
        // A single word is refused as a name.
        assertEquals("Adını ve soyadını kimlikteki gibi yaz", vm.errorState.value)
        // The padded name passes, and the server stores it trimmed.
        name.value = " Ayşe Yılmaz "
        send()
        assertEquals("TC kimlik numarası geçersiz", vm.errorState.value)
        // No refused attempt reached the server.
        assertTrue(me.id !in server.admin.kyc)
        tc.value = "10000000146"
        // The server asks for the ID photo while it holds none.
        send()
        assertEquals("Kimlik fotoğrafını ekle", vm.errorState.value)
        // Writes an 8×8 PNG into the cache directory and hands its file Uri to the form as the ID
        // photo.
        photo.value = android.net.Uri.fromFile(java.io.File(app.appContext.cacheDir, "kimlik.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        })
        send()
        // A status of "pending" means the submission was accepted and now waits for review.
        com.pelvalin.app.idleUntil { vm.nameState.value!!.status == "pending" }
        assertEquals(null, vm.errorState.value)
        // The phone is stored as digits without its leading 0 or spaces ("0555 123 45 67" becomes
        // "5551234567"), and the IBAN without spaces.
        assertEquals(Triple("Ayşe Yılmaz", "5551234567", "TR330006100519786457841326"), server.admin.kyc.getValue(me.id).let { Triple(it.realName, it.phone, it.iban) })
    }
}
