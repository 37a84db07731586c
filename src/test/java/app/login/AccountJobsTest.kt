/*
 * Drives the account's features end to end through MainActivity's Compose UI against the test
 * server. Each test first sets up server state, either directly (accounts, roles, wallets,
 * required codes) or through state.api. It then launches the main screen, clicks through it, and
 * checks both the text or toasts shown and the server's own records. The account helper makes an
 * e-mail account. startAs stores a session before launchMain so the app opens signed in, and
 * openFromMenu walks the Ben tab's menu to an entry. Reads of the server's maps are taken under
 * synchronized(server).
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import app.assistant.AssistantState
import app.assistant.AssistantTab
import app.session.Tokens
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.JoinAgencyBody
import com.pelvalin.app.data.net.LoginBody
import com.pelvalin.app.data.net.RegisterBody
import com.pelvalin.app.data.net.RequestCodeBody
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.pelvalin.app.idleUntil
import stubs.server.admin
import stubs.server.accountState
import stubs.server.loginCode
import stubs.server.makeAdmin
import stubs.server.makeAgency
import stubs.server.makeDealer
import stubs.server.resetCode
import stubs.server.requireLoginCode
import stubs.server.roomCore
import stubs.server.setWallet
import stubs.server.signupCode

/**
 * The account's jobs as a user reaches them from MainActivity: a login that the server confirms with an e-mail code, a guest
 * login it refuses, the welcome screen's read of a config the splash missed, the
 * settings' password change and account deletion, going invisible from the profile menu, the gift history's rows, gold
 * handed to a coin dealer or turned into diamonds in the gold screen's sheets, the wallet's JeToNs, and the host centre that
 * a host an agency took in opens from the menu.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : MainActivityTest() {
    /** An e-mail account made through the API, as another device would; its id. */
    private fun account(email: String, password: String): Long = runBlocking {
        // The signup code must be requested first, because server.signupCode(email) reads back the
        // code that this request produced and register needs it.
        state.api.requestSignupCode(RequestCodeBody(email = email))
        // The returned id lets tests check server.accounts or attach a server rule to this
        // account.
        state.api.register(RegisterBody(email = email, password = password, displayName = "Ada", code = server.signupCode(email))).user.id
    }

    /** Signs [email] in and opens the main screen. */
    private fun startAs(email: String, password: String) {
        // A login response without tokens fails the helper at the !!, so this helper only suits
        // accounts the server does not ask a code of.
        val tokens = runBlocking { state.api.login(LoginBody(email = email, password = password)) }.tokens!!
        // The save runs on the app's own coroutine scope, and the looper is idled until the job
        // completes, so the tokens are stored before the activity starts.
        val saved = state.coroutineScope.launch { state.deviceStore.saveTokens(Tokens(tokens.accessToken, tokens.refreshToken)) }
        com.pelvalin.app.idleUntil { saved.isCompleted }
        launchMain()
        // "Mesajlar" is the text taken as the sign that the signed-in main screen is showing.
        compose.waitForText("Mesajlar")
    }

    /** Opens the main screen and, from the "Ben" tab's menu, its [entry]. */
    private fun openFromMenu(entry: String) {
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("Ben").performClick()
        // The menu button is found by its content description because it has no visible text.
        compose.onNodeWithContentDescription("Menü").performClick()
        compose.waitForText(entry)
        // Entries may sit below the visible part of the menu, so each one is scrolled into view
        // before the click.
        compose.onNodeWithText(entry).performScrollTo().performClick()
    }

    /**
     * Gives the index-th editable node in the current composition. Indices depend on which screen
     * is showing, so each test's field(n) follows that screen's field order.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /**
     * Matches only clickable nodes inside a dialog, so a dialog button whose label repeats a
     * button on the screen underneath (such as "Hesabı sil" or "Çevir") is the one that gets
     * clicked.
     */
    private fun inDialog(text: String) = compose.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(isDialog()))

    @Test
    fun aLoginTheServerConfirmsTakesTheEmailedCode() {
        val id = account("kodlu@example.com", "parola123")
        // Makes the server ask this account for an e-mailed code at password login, so a right
        // password leads to the code step rather than straight to a session.
        server.requireLoginCode(id)
        launchMain()
        compose.waitForText("Giriş yap")
        compose.onNodeWithText("Giriş yap").performClick()
        compose.waitForText("Şifremi unuttum")
        field(0).performTextReplacement("kodlu@example.com")
        // A wrong password gets the credentials error and never reaches the code step.
        field(1).performTextReplacement("yanlis-parola")
        compose.onNodeWithText("Giriş yap").performClick()
        compose.waitForText("E-posta / telefon ya da şifre hatalı.")
        field(1).performTextReplacement("parola123")
        compose.onNodeWithText("Giriş yap").performClick()
        // The right password now opens the six-digit code entry on the same screen.
        compose.waitForText("6 haneli kodu gir")

        val code = server.loginCode("kodlu@example.com")!!
        // Picks a code guaranteed to differ from the real one: 222222 if the server made 111111,
        // otherwise 111111.
        field(0).performTextReplacement(if (code == "111111") "222222" else "111111")
        compose.onNodeWithText("Doğrula").performClick()
        compose.waitForText("Kod yanlış")
        // The real code completes the login, and me() then confirms the session belongs to this
        // e-mail.
        field(0).performTextReplacement(code)
        compose.onNodeWithText("Doğrula").performClick()
        compose.waitForText("Mesajlar")
        assertEquals("kodlu@example.com", runBlocking { state.api.me() }.email)
    }

    @Test
    fun aNewUserSignsUpFromTheWelcomeScreenWithTheMailedCode() {
        launchMain()
        compose.waitForText("Kayıt ol")
        compose.onNodeWithText("Kayıt ol").performClick()
        compose.waitForText("Devam")
        field(0).performTextReplacement("yeni-uye@example.com")
        // Devam asks the server for a signup code for the e-mail in field 0, and the rest of the
        // form appears.
        compose.onNodeWithText("Devam").performClick()
        compose.waitForText("Kod e-postana gönderildi")
        val code = server.signupCode("yeni-uye@example.com")!!
        // Field 1 is the code, then come display name, password and its repeat; a wrong code is
        // tried first using the same two-value trick.
        field(1).performTextReplacement(if (code == "111111") "222222" else "111111")
        field(2).performTextReplacement("Yeni Üye")
        field(3).performTextReplacement("parola123")
        field(4).performTextReplacement("parola123")
        // More than one clickable "Kayıt ol" node can be present, so the last one is taken and
        // scrolled into view before the click.
        compose.onAllNodes(hasText("Kayıt ol") and hasClickAction()).onLast().performScrollTo().performClick()
        compose.waitForText("Kod hatalı ya da süresi dolmuş.")
        field(1).performTextReplacement(code)
        compose.onAllNodes(hasText("Kayıt ol") and hasClickAction()).onLast().performScrollTo().performClick()
        compose.waitForText("Mesajlar")
        // Both the e-mail and the display name typed into the form must reach the server's
        // account.
        assertEquals("yeni-uye@example.com" to "Yeni Üye", runBlocking { state.api.me() }.let { it.email to it.displayName })
    }

    @Test
    fun aForgottenPasswordIsResetFromTheLoginScreenWithTheMailedCode() {
        account("unutkan@example.com", "eski-parola")
        launchMain()
        compose.waitForText("Giriş yap")
        compose.onNodeWithText("Giriş yap").performClick()
        compose.waitForText("Şifremi unuttum")
        // The reset starts from the login screen's link, not from the welcome screen.
        compose.onNodeWithText("Şifremi unuttum").performClick()
        compose.waitForText("Kod gönder")
        field(0).performTextReplacement("unutkan@example.com")
        compose.onNodeWithText("Kod gönder").performClick()
        compose.waitForText("Yeni şifre belirle")
        // The reset code is read from the server only after "Kod gönder" has made one.
        val code = server.resetCode("unutkan@example.com")!!
        field(0).performTextReplacement(if (code == "111111") "222222" else "111111")
        field(1).performTextReplacement("yeni-parola")
        compose.onNodeWithText("Şifreyi değiştir").performClick()
        compose.waitForText("Kod hatalı ya da süresi dolmuş.")
        field(0).performTextReplacement(code)
        compose.onNodeWithText("Şifreyi değiştir").performClick()
        compose.waitForText("Şifren değişti")
        // Logging in with the new password yields tokens, which shows the reset reached the
        // server.
        assertTrue(runBlocking { state.api.login(LoginBody(email = "unutkan@example.com", password = "yeni-parola")) }.tokens != null)
    }

    @Test
    fun aGuestLoginTheServerRefusesStaysOnTheWelcomeScreenWithItsMessage() {
        launchMain()
        compose.waitForText("Misafir olarak gir")
        // With guestLogin false the server refuses guest logins. The finally block turns it back
        // on even if the wait times out, so the retry below can succeed.
        server.guestLogin = false
        try {
            compose.onNodeWithText("Misafir olarak gir").performClick()
            // The refusal is shown as a toast rather than screen text, so the latest toast is
            // polled.
            compose.idleUntil { ShadowToast.getTextOfLatestToast() == "Misafir girişi şu an kapalı." }
        } finally {
            server.guestLogin = true
        }
        // After the refusal the welcome screen is still up and no tokens were stored.
        compose.onNodeWithText("Giriş yap").assertExists()
        assertEquals(null, state.deviceStore.tokens.value)
        // The same button then works once guests are allowed again, so the refusal did not leave
        // it stuck.
        compose.onNodeWithText("Misafir olarak gir").performClick()
        compose.waitForText("Mesajlar")
    }

    @Test
    fun theWelcomeScreenReadsTheAppConfigItLacksAndOffersTheGuestEntry() {
        launchMain()
        compose.waitForText("Misafir olarak gir")
        // As after a splash whose read of the config failed: none is known.
        compose.runOnIdle { state.pendingAction.value = null }
        // Waits until the welcome screen has set pendingAction again, and then the guest entry
        // must still be offered.
        compose.idleUntil { state.pendingAction.value != null }
        compose.waitForText("Misafir olarak gir")
    }

    @Test
    fun settingsRefuseAWrongPasswordInTheirOwnWordsAndDeleteTheAccount() {
        val id = account("silinecek@example.com", "parola123")
        startAs("silinecek@example.com", "parola123")
        // Setting AssistantState.pendingTab switches straight to the settings tab, with no menu
        // path.
        compose.runOnIdle { AssistantState.pendingTab.value = AssistantTab.AYARLAR }
        compose.waitForText("Mevcut şifre")
        // Settings fields are found by their labels rather than by index.
        compose.onNode(hasText("Mevcut şifre") and hasSetTextAction()).performTextReplacement("yanlis-parola")
        // Matched by substring because the new-password label holds more text than "Yeni şifre".
        compose.onNode(hasText("Yeni şifre", substring = true) and hasSetTextAction()).performTextReplacement("yeni-parola1")
        compose.onNodeWithText("Şifreyi değiştir").performScrollTo().performClick()
        // This error uses the settings' own wording, which differs from the login screen's
        // credentials message.
        compose.waitForText("Mevcut şifre hatalı")

        compose.onNodeWithText("Hesabı sil").performScrollTo().performClick()
        // The delete dialog asks for the account password; a wrong one must leave the account on
        // the server, as checked below.
        compose.onNode(hasText("Hesap şifren") and hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("yanlis-parola")
        inDialog("Hesabı sil").performClick()
        compose.waitForText("Şifre hatalı")
        assertTrue(synchronized(server) { id in server.accounts })
        compose.onNode(hasText("Hesap şifren") and hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("parola123")
        inDialog("Hesabı sil").performClick()
        // With the right password the account is gone from server.accounts and the app falls back
        // to the welcome screen.
        compose.waitForText("Giriş yap")
        assertFalse(synchronized(server) { id in server.accounts })
    }

    @Test
    fun staffGoInvisibleFromTheProfileMenuAndBack() {
        val me = state.signInAsGuest("gizli-yonetici").user.id
        // The staff role is granted on the server after sign-in, and the menu offers "Görünmez ol"
        // to this account.
        server.makeAdmin(me)
        openFromMenu("Görünmez ol")
        // The menu label flips to "Görünür ol" once the server has the account as invisible;
        // clicking it flips both back.
        compose.waitForText("Görünür ol")
        assertTrue(synchronized(server) { server.accounts.getValue(me).me.invisible })
        compose.onNodeWithText("Görünür ol").performScrollTo().performClick()
        compose.waitForText("Görünmez ol")
        assertFalse(synchronized(server) { server.accounts.getValue(me).me.invisible })
    }

    @Test
    fun theGiftHistoryOfTheProfileMenuListsAReceivedGiftWithItsSender() {
        val host = state.signInAsGuest("hediye-host").user
        // The host creates an audio room and goes live to get the session id that the gift is sent
        // into.
        val session = runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio", "Hediye odası")).id).sessionId }
        // The catalogue gets gift id 1 at 10 diamonds; the viewer's 100 diamonds cover the three
        // sent (30).
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val viewer = state.signInAsGuest("hediye-izleyici").user
        server.setWallet(viewer.id, gold = 0, diamond = 100)
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 3, host.id, "hediye-1")) }
        // Signing in again with the host's guest key makes the host the app's user, so the menu
        // opens the host's gift history.
        state.signInAsGuest("hediye-host")
        openFromMenu("Hediyeler")
        // The received row shows the gift's Turkish name and the count sent.
        compose.waitForText("Gül x3")
        compose.onNodeWithText("Gönderen: ${viewer.displayName}", substring = true).assertExists()
        // "Giden" is tab 1 (the first commit's DispatchLambda kind 20 asks for the sent gifts): the host sent none.
        compose.onNodeWithText("Giden").performClick()
        compose.waitForText("Henüz hediye yok")
    }

    @Test
    fun goldGoesToACoinDealerPickedInTheGoldScreensSheet() {
        val dealer = runBlocking { state.api.guestLogin(GuestLoginBody("bayi-ekran")) }.user
        server.makeDealer(dealer.id)
        val me = state.signInAsGuest("bayiye-aktaran").user.id
        // The sender starts with 1000 gold, and the assertion below expects 1000 − 400 = 600 left.
        server.setWallet(me, gold = 1000, diamond = 0)
        openFromMenu("Kazanç")
        compose.waitForText("Bayiye gold aktar")
        compose.onNodeWithText("Bayiye gold aktar").performScrollTo().performClick()
        compose.waitForText("Resmi bayiler")
        // onNodeWithText demands a single match, so the sheet must list exactly one "Seç" button,
        // for the one dealer made here.
        compose.onNodeWithText("Seç").performClick()
        // The transfer dialog has one text field, which takes the amount.
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("400")
        inDialog("Onayla ve aktar").performClick()
        // what was done shows as a toast (the first commit's ToastErrorSuspend)
        compose.idleUntil { ShadowToast.getTextOfLatestToast()?.endsWith("bayisine 400 gold aktarıldı") == true }
        assertEquals(600L, synchronized(server) { server.accounts.getValue(me).me.wallet.gold })
    }

    @Test
    fun aCoinDealerSeesItsOwnAccountInTheGoldScreen() {
        val me = state.signInAsGuest("bayi-kendisi").user
        server.makeDealer(me.id)
        openFromMenu("Kazanç")
        // A dealer's gold screen shows its own dealer line with its public ID instead of the
        // dealer list.
        compose.waitForText("Coin bayisi · ID ${me.publicUid}")
        // Yenile reloads the screen, after which the dealer's note about sending diamonds must
        // show.
        compose.onNodeWithText("Yenile").performScrollTo().performClick()
        compose.waitForText("elmas gönderebilir")
    }

    @Test
    fun aDealersDiamondsGoToAUserFoundByIdWhoseRowNamesThem() {
        val user = runBlocking { state.api.guestLogin(GuestLoginBody("elmas-alan")) }.user
        val me = state.signInAsGuest("elmas-gonderen").user.id
        server.makeDealer(me)
        // The wallet set on the server since the sign-in: the gold screen reads it again when it opens.
        server.setWallet(me, gold = 0, diamond = 500)
        openFromMenu("Kazanç")
        compose.waitForText("Elmas gönder")
        compose.onNodeWithText("Elmas gönder").performScrollTo().performClick()
        // The dialog's first field takes the recipient's public ID, and Ara looks the user up.
        compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[0].performTextReplacement(user.publicUid.toString())
        inDialog("Ara").performClick()
        compose.waitForText("ID ${user.publicUid}")
        // The second dialog field only takes the amount once the found user's row is showing.
        compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(isDialog()))[1].performTextReplacement("200")
        inDialog("Onayla ve gönder").performClick()
        // The transfer's row names the user and its public ID (the transfer's toName, toPublicUid).
        compose.waitForText("→ ${user.displayName} · ID ${user.publicUid}")
        // The recipient's diamonds on the server equal the 200 sent.
        assertEquals(200L, synchronized(server) { server.accounts.getValue(user.id).me.wallet.diamond })
    }

    @Test
    fun goldTurnsIntoDiamondsInTheGoldScreensSheet() {
        val me = state.signInAsGuest("elmasa-ceviren").user.id
        // With 1000 gold, converting 500 leaves 500. The toast's rate is 500 gold to 400 diamonds.
        server.setWallet(me, gold = 1000, diamond = 0)
        openFromMenu("Kazanç")
        compose.waitForText("Elmasa çevir")
        compose.onNodeWithText("Elmasa çevir").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("500")
        inDialog("Çevir").performClick()
        compose.idleUntil { ShadowToast.getTextOfLatestToast() == "500 gold → 400 elmas" }
        assertEquals(500L, synchronized(server) { server.accounts.getValue(me).me.wallet.gold })
        // The wallet read again after the exchange (WalletSyncTask) brings the balance the screen shows down.
        compose.waitForText("🪙 500")
    }

    @Test
    fun aUserAnAgencyTookInAsHostOpensTheHostCentreFromTheProfileMenu() {
        // Makes this account an agency named "Işık Ajans" with the join code "ISIK" that the
        // applicant uses below.
        server.makeAgency(state.signInAsGuest("ajans-sahibi").user.id, "Işık Ajans", "ISIK")
        state.signInAsGuest("ajansa-giren")
        runBlocking { state.api.joinAgency(JoinAgencyBody("ISIK")) }
        state.signInAsGuest("ajans-sahibi")
        // single() fails unless exactly one request is pending, which must be the applicant's.
        runBlocking { state.api.acceptAgencyRequest(state.api.agencyRequests().requests.single().id) }
        // The applicant becomes the app's user again, now a host of the agency.
        state.signInAsGuest("ajansa-giren")
        // The menu offers the host centre to a host (ProfileMenuSheet's tile, ActionsLambda kind 27).
        openFromMenu("Hediye Merkezi")
        // The host centre opens on its follower count, 0 for a new host.
        compose.waitForText("Takipçi: 0")
    }

    @Test
    fun aHostSetsTheMessagePriceInTheProfileMenusEarningSheet() {
        val me = state.signInAsGuest("mesajdan-kazanan").user.id
        // isHost is set straight on the server's account under its lock by copying the account's
        // me value.
        synchronized(server) { server.accounts.getValue(me).let { it.me = it.me.copy(isHost = true) } }
        openFromMenu("Mesajdan kazan")
        compose.waitForText("💬 Mesajdan kazan")
        // A price the server does not offer is refused, and the sheet says so (the menu's toast, as a failed load).
        compose.onNode(hasText("💎 mesaj başına") and hasSetTextAction()).performTextReplacement("15")
        // Index 0 picks the first "Kaydet" button when more than one is present.
        compose.onAllNodes(hasText("Kaydet") and hasClickAction())[0].performClick()
        compose.idleUntil { ShadowToast.getTextOfLatestToast() == "Bilgileri kontrol et." }
        compose.onNode(hasText("💎 mesaj başına") and hasSetTextAction()).performTextReplacement("20")
        compose.onAllNodes(hasText("Kaydet") and hasClickAction())[0].performClick()
        // The accepted price 20 must show up in the server's earn record for this account.
        compose.idleUntil { synchronized(server) { server.accountState.earn[me]?.dmPrice } == 20 }
    }

    @Test
    fun theFamilyApplicationShowsTheIdentityBannerThatOpensTheKycForm() {
        state.signInAsGuest("kimliksiz-kurucu")
        openFromMenu("Daha fazla")
        compose.waitForText("Aile kur")
        compose.onNodeWithText("Aile kur").performScrollTo().performClick()
        // A guest with no identity record gets the banner on the family application, and "Doğrula
        // ›" opens the identity form.
        compose.waitForText("Başvuru için kimlik doğrulaması zorunlu")
        compose.onNodeWithText("Doğrula ›").performClick()
        compose.waitForText("T.C. kimlik no")
    }

    @Test
    fun aRejectedIdentityFormStartsFromTheNameItWasSentWith() {
        val me = state.signInAsGuest("reddedilen-kimlik").user.id
        // An identity form is sent with only a name and an IBAN, and then rejected by an admin
        // with a reason.
        runBlocking { state.api.submitKyc(com.pelvalin.app.data.net.KycBody(realName = "Ayşe Yılmaz", iban = "TR330006100519786457841326")) }
        server.makeAdmin(state.signInAsGuest("kimlik-yonetici").user.id)
        runBlocking { state.api.adminRejectKyc(me, com.pelvalin.app.data.net.AdminReasonBody("Fotoğraf okunmuyor")) }
        // Back as the rejected user, the form shows the rejection reason and the name it was sent
        // with.
        state.signInAsGuest("reddedilen-kimlik")
        openFromMenu("Daha fazla")
        compose.waitForText("Aile kur")
        compose.onNodeWithText("Aile kur").performScrollTo().performClick()
        compose.onNodeWithText("Doğrula ›").performClick()
        // The first commit's KycPrefillLambda fills the name field from the rejected KYC.
        compose.waitForText("Fotoğraf okunmuyor")
        compose.waitForText("Ayşe Yılmaz")
    }

    @Test
    fun theIdentityFormTakesThePhoneWithItsCountryCodeAndTheIbanInGroupsOfFour() {
        val me = state.signInAsGuest("iban-gruplari").user.id
        openFromMenu("Daha fazla")
        compose.waitForText("Aile kur")
        compose.onNodeWithText("Aile kur").performScrollTo().performClick()
        compose.onNodeWithText("Doğrula ›").performClick()
        compose.waitForText("T.C. kimlik no")
        // The first commit's TextSanitizer keeps the phone's '+' and spaces and the IBAN's groups, upper-cased.
        field(0).performTextReplacement("Ayşe Yılmaz")
        // Field order on the form: name, phone, identity number, IBAN.
        field(1).performTextReplacement("+90 555 123 45 67")
        field(2).performTextReplacement("10000000146")
        // The lower-case IBAN typed in groups shows back upper-cased with its groups; the phone
        // shows exactly as typed.
        field(3).performTextReplacement("tr33 0006 1005 1978 6457 8413 26")
        compose.waitForText("TR33 0006 1005 1978 6457 8413 26")
        compose.onNodeWithText("+90 555 123 45 67").assertExists()
        // The server asks for the ID photo while it holds none: the one picked goes up with the form, and the review has it.
        val picked = java.io.File(state.appContext.cacheDir, "kimlik.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        compose.onNodeWithText("Kimlik fotoğrafı seç").performScrollTo().performClick()
        // Answers the picker the activity started for a result with RESULT_OK and the file's Uri.
        activity!!.onActivity { main -> shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked))) }
        compose.waitForText("Kimlik fotoğrafı seçildi")
        compose.onNodeWithText("Gönder").performScrollTo().performClick()
        compose.idleUntil { synchronized(server) { me in server.admin.kyc } }
        // The server records the phone without country code or spaces ("+90 555 123 45 67" →
        // "5551234567"), the IBAN without spaces, and that a photo came with the form.
        assertEquals(Triple("5551234567", "TR330006100519786457841326", true), synchronized(server) { server.admin.kyc.getValue(me).let { Triple(it.phone, it.iban, it.idPhoto) } })
    }

    @Test
    fun aMessageToTheStaffFromTheProfileMenuJoinsTheSupportThread() {
        state.signInAsGuest("destege-yazan")
        openFromMenu("Yönetime mesaj yaz")
        // The daily allowance reads 5 of 5 before the first message and 4 of 5 after it.
        compose.waitForText("Bugün kalan hakkın: 5 / 5")
        compose.onNode(hasSetTextAction()).performTextReplacement("Odam açılmıyor")
        compose.onNodeWithText("Gönder").performClick()
        compose.waitForText("Bugün kalan hakkın: 4 / 5")
        // The character counter is back at 0/500 after sending, so the input was cleared.
        compose.onNodeWithText("0/500").assertExists()
        // The thread is scrolled until the sent message is in view before it is checked.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Odam açılmıyor"))
        compose.onNodeWithText("Odam açılmıyor").assertExists()
    }

    @Test
    fun theWalletTakesTheDailyJetonsAndTurnsGoldAndDiamondsIntoJetons() {
        val me = state.signInAsGuest("jeton-cuzdan").user.id
        server.setWallet(me, gold = 1000, diamond = 1000)
        launchMain()
        compose.waitForText("Mesajlar")
        compose.runOnIdle { AssistantState.pendingTab.value = AssistantTab.CUZDAN }
        compose.waitForText("Günlük 50 JeToNs al")
        // Claiming the daily allowance adds 50 JeToNs.
        compose.onNodeWithText("Günlük 50 JeToNs al", substring = true).performScrollTo().performClick()
        compose.waitForText("+50 JeToNs")
        compose.onNodeWithText("Gold'u JeToNs'a Çevir", substring = true).performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("500")
        inDialog("Çevir").performClick()
        // 500 gold gives 50 JeToNs (10 gold each); the "100" then matches 50 claimed plus 50
        // converted.
        compose.waitForText("500 gold → 50 JeToNs")
        compose.waitForText("100")
        // Gold on the server goes from 1000 to 500.
        assertEquals(500L, synchronized(server) { server.accounts.getValue(me).me.wallet.gold })
        // Diamonds convert at their own rate (the stand-in's 50 a 1.000).
        compose.onNodeWithText("Elması JeToNs'a Çevir", substring = true).performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("200")
        inDialog("Çevir").performClick()
        compose.waitForText("200 elmas → 10 JeToNs")
        // 200 diamonds give 10 JeToNs (20 each) and leave 1000 − 200 = 800 diamonds.
        assertEquals(800L, synchronized(server) { server.accounts.getValue(me).me.wallet.diamond })
    }
}
