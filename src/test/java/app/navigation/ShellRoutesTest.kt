package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.platform.app.InstrumentationRegistry
import androidx.lifecycle.Lifecycle
import app.assistant.AssistantState
import app.assistant.AssistantTab
import app.session.Tokens
import app.room2.MiniRoom
import com.pelvalin.app.MainActivity
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.LoginBody
import com.pelvalin.app.data.net.NokaStartBody
import com.pelvalin.app.data.net.RegisterBody
import com.pelvalin.app.data.net.RequestCodeBody
import com.pelvalin.app.data.net.SystemReadBody
import com.pelvalin.app.data.rtc.SesHizmeti
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64
import stubs.server.LuckyServer
import stubs.server.emailCode
import stubs.server.makeAdmin
import stubs.server.setWallet
import stubs.server.signupCode

/**
 * The shell's jobs as the running app reaches them: MainActivity in PelvaLinApp, signed in as a guest, shows the main
 * screen; each test goes on from there by the main screen's own ways (bottom tabs, the profile menu, the assistant's menu
 * targets) to the route it opens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ShellRoutesTest : MainActivityTest() {

    /** Signs a guest of [device] in and starts MainActivity with [intent]: the splash leads on to the main screen. */
    private fun start(device: String, intent: Intent = Intent(state.appContext, MainActivity::class.java)): Long {
        val id = state.signInAsGuest(device).user.id
        launchMain(intent)
        compose.waitForText("Mesajlar")
        return id
    }

    /** A second guest, signed in on the server only; [id] of it and its access token. */
    private fun otherGuest(device: String) = runBlocking { state.api.guestLogin(GuestLoginBody(device)) }.let { it.user to it.tokens.accessToken }

    /** The switch on the settings row labelled [label] (a row holds its label and its switch side by side). */
    private fun switchOfRow(label: String): SemanticsNodeInteraction {
        val row = compose.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
        return compose.onNode(isToggleable() and SemanticsMatcher("on the row of $label") { it.boundsInRoot.center.y in row.top..row.bottom })
    }

    /** Posts [json] to [path] of the server stand-in as the account of [token] ([method] another verb with a body). */
    private fun postAs(token: String, path: String, json: String = "", method: String = "POST") {
        val request = Request.Builder().url(System.getProperty(LuckyServer.API_URL_PROPERTY) + path)
            .header("Authorization", "Bearer $token").method(method, json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    /** The brightness MainActivity's window asks for (BRIGHTNESS_OVERRIDE_NONE: the phone's). */
    private fun windowBrightness(): Float { var b = 0f; activity!!.onActivity { b = it.window.attributes.screenBrightness }; return b }

    /** The assistant's menu choice that MainScreen acts on (MenuNavigationCoroutine). */
    private fun choose(tab: AssistantTab) = compose.runOnIdle { AssistantState.pendingTab.value = tab }

    @Test
    fun theDailyGiftCardOffersTheCheckInAndItsClaimGoesToTheWallet() {
        start("kabuk-hediye")
        compose.waitForText("Günlük giriş hediyen hazır!")
        compose.onNodeWithText("Hediyemi al").performClick()
        compose.waitForText("+10 \uD83D\uDC8E   +50 JeToNs")
        compose.onNodeWithText("Tamam").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Günlük giriş hediyen hazır!").fetchSemanticsNodes().isEmpty() }
        assertEquals(10L, runBlocking { state.api.wallet() }.diamond)
    }

    @Test
    fun bottomTabsSwitchThePagesAndTheProfileTabOpensItsMenu() {
        start("kabuk-sekme")
        compose.onNodeWithText("Ben").performClick()
        compose.waitForText("0 takipçi")
        compose.onNodeWithContentDescription("Menü").performClick()
        compose.waitForText("Ayarlar")
        compose.onNodeWithText("Ayarlar").performScrollTo().performClick()
        compose.waitForText("Engellenenler")
    }

    @Test
    fun walletShowsTheAccountsBalancesAndARechargeIsRefusedWithoutPlayBilling() {
        val me = start("kabuk-cuzdan")
        server.setWallet(me, gold = 300, diamond = 1500)
        choose(AssistantTab.CUZDAN)
        compose.waitForText("1.500")
        compose.onNodeWithText("300").assertExists()
        // The list pulled down loads the wallet again (the first commit's DispatchTask kind 8).
        server.setWallet(me, gold = 700, diamond = 1500)
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        compose.waitForText("700")
        compose.onNodeWithText("Yükle").performClick()
        compose.waitForText("💎 550")
        compose.onAllNodesWithText("Satın al")[0].performClick()
        compose.waitForText("Google Play Faturalandırma bu cihazda kullanılamıyor")
        assertEquals(1500L, runBlocking { state.api.wallet() }.diamond)
    }

    @Test
    fun settingsSaveTheCallPolicyAndTheProfileEditSavesTheName() {
        val (followed, token) = otherGuest("kabuk-ayar-2")
        start("kabuk-ayar")
        runBlocking { state.api.follow(followed.id) }
        compose.onNodeWithText("Ben").performClick()
        compose.waitForText("takipçi")
        choose(AssistantTab.AYARLAR)
        compose.waitForText("Aramalar")
        compose.onAllNodesWithText("Kimse")[1].performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.dmSettings() }.callPolicy == "nobody" }
        // A notification switch is saved on the server; a language picked is kept and applied.
        compose.waitForText("Bildirimler")
        switchOfRow("Takip").performClick()
        compose.waitUntil(10_000) { !runBlocking { state.api.notificationSettings() }.follow }
        switchOfRow("Hediye efektleri").performClick()
        compose.waitUntil(10_000) { !state.uiPrefs.getBoolean("gift_effects", true) }
        // With the phone at full brightness, eye care caps the window's at 75 %; off, it gives the phone's back.
        Settings.System.putInt(state.appContext.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
        switchOfRow("👁️ Göz koruma (parlaklık en çok %75)").performClick()
        compose.waitUntil(10_000) { windowBrightness() == 0.75f }
        switchOfRow("👁️ Göz koruma (parlaklık en çok %75)").performClick()
        compose.waitUntil(10_000) { windowBrightness() == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
        compose.onNodeWithText("Tema ve dil seç", substring = true).performScrollTo().performClick()
        compose.onNodeWithText("English", substring = true).performScrollTo().performClick()
        assertEquals("en", state.appContext.getSharedPreferences("tarz_ayar", 0).getString("dil", null))

        compose.onNodeWithText("Profili düzenle").performScrollTo().performClick()
        compose.waitForText("Kaydet")
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Deniz Yıldız")
        compose.onNodeWithText("Kaydet", substring = true).performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.me() }.displayName == "Deniz Yıldız" }
        // Back on the main screen, the profile tab shows the saved name.
        compose.waitForText("Aramalar")
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Deniz Yıldız")
        // English, picked above, shows in the messenger's own card (its link to the chats).
        compose.onNode(hasText("Mesajlar") and hasClickAction()).performClick()
        compose.onNodeWithText("Kişiler").performClick()
        compose.waitForText("Chats")
        // So does a profile's message (the first commit's MessageToastEffect): a block from the followed user's profile.
        compose.onNodeWithText("Ben").performClick()
        compose.onNodeWithText("1 takip").performClick()
        compose.waitForText(followed.displayName)
        compose.onNodeWithText(followed.displayName).performClick()
        compose.waitForText("Engelle")
        // Their "Mesaj" opens a conversation; once they take messages from nobody, a message is refused and the chat's
        // notice is in English, and "Mesaj" then opens none (DM_NOT_ALLOWED): the profile toasts the refusal.
        compose.onNodeWithText("Mesaj").performScrollTo().performClick()
        compose.waitForText("Mesaj yaz")
        postAs(token, "me/dm-settings", """{"dmPolicy":"nobody"}""", "PATCH")
        compose.onNodeWithText("Mesaj yaz").performTextReplacement("Merhaba")
        compose.onNodeWithText("Gönder").performClick()
        compose.waitForText("This person isn't accepting messages right now.")
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Mesaj").performScrollTo().performClick()
        compose.idleUntil { ShadowToast.getTextOfLatestToast() == "This person isn't accepting messages right now." }
        compose.onNodeWithText("Engelle").performScrollTo().performClick()
        compose.idleUntil { ShadowToast.getTextOfLatestToast() == "${followed.displayName} blocked" }
    }

    @Test
    fun aNewPasswordUnderEightCharactersIsRefusedBeforeItIsSent() {
        start("kabuk-sifre")
        choose(AssistantTab.AYARLAR)
        compose.waitForText("Mevcut şifre")
        compose.onNode(hasText("Mevcut şifre") and hasSetTextAction()).performTextReplacement("eski-parola")
        compose.onNode(hasText("Yeni şifre", substring = true) and hasSetTextAction()).performTextReplacement("kisa")
        compose.onNodeWithText("Şifreyi değiştir").performScrollTo().performClick()
        compose.waitForText("Yeni şifre en az 8 karakter olmalı")
    }

    @Test
    fun theProfileEditBindsAnEmailWithTheMailedCodeAndUploadsAPhoto() {
        val me = start("kabuk-eposta")
        choose(AssistantTab.AYARLAR)
        compose.waitForText("Bildirimler")
        compose.onNodeWithText("Profili düzenle").performScrollTo().performClick()
        compose.onNodeWithText("E-postanı doğrula").performScrollTo().performClick()
        val dialogField = hasSetTextAction() and hasAnyAncestor(isDialog())
        compose.onNode(dialogField).performTextReplacement(" deniz@example.com")
        compose.onNodeWithText("Kod gönder").performClick()
        compose.waitForText("adresine gönderilen kodu")
        // "E-postayı değiştir" goes back to the address, which stays typed; a code is asked for again. The code step is
        // taller than the test screen's dialog and a touch at the button's place did not reach it: its click action runs.
        compose.onNodeWithText("E-postayı değiştir").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("E-postana 6 haneli bir kod")
        compose.onNodeWithText("Kod gönder").performClick()
        compose.waitForText("adresine gönderilen kodu")
        compose.onAllNodes(dialogField)[0].performTextReplacement(server.emailCode(me)!!)
        compose.onAllNodes(dialogField)[1].performTextReplacement("sifre123")
        compose.onNodeWithText("Onayla").performClick()
        compose.waitForText("E-postan bağlandı: deniz@example.com")
        assertTrue(runBlocking { state.api.me() }.emailVerified)

        // A picked image becomes the profile photo: uploaded, then saved on the profile.
        val image = File(state.appContext.cacheDir, "foto.png")
        image.writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4EWADRwzEcQAxkhVB/dKiCQAAAABJRU5ErkJggg=="))
        compose.onNodeWithText("Fotoğraf seç").performClick()
        activity!!.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        compose.onNodeWithText("Profil fotoğrafı").performClick()
        // The upload's steps resume on the main thread: let its looper run until the profile has the photo.
        idleUntil { runBlocking { state.api.me() }.avatarUrl?.contains("/media/") == true }
        assertTrue(runBlocking { state.api.me() }.avatarUrl!!.contains("/media/"))

        // Picked again as the cover, then taken off ("Kapağı kaldır": the first commit's DispatchTask kind 5).
        compose.onNodeWithText("Fotoğraf seç").performClick()
        activity!!.onActivity {
            val picker = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        compose.onNodeWithText("Kapak").performClick()
        idleUntil { runBlocking { state.api.me() }.coverUrl?.contains("/media/") == true }
        compose.waitForText("Kapağı kaldır")
        compose.onNodeWithText("Kapağı kaldır").performScrollTo().performClick()
        idleUntil { runBlocking { state.api.me() }.coverUrl == null }
        assertNull(runBlocking { state.api.me() }.coverUrl)
    }

    @Test
    fun followsAndBlockedListsOpenFromTheProfileAndSettings() {
        val me = start("kabuk-takip")
        val (followed, followedToken) = otherGuest("kabuk-takip-2")
        val (blocked, _) = otherGuest("kabuk-engel")
        runBlocking { state.api.follow(followed.id); state.api.block(blocked.id) }
        postAs(followedToken, "users/${blocked.id}/follow")
        choose(AssistantTab.AYARLAR)
        compose.waitForText("Engellenenler")
        // The notification switches come with their own request and push the rows below them down: click once they stand.
        compose.waitForText("Bildirimler")
        compose.onNodeWithText("Engellenenler").performScrollTo().performClick()
        compose.waitForText(blocked.displayName)
        compose.onNodeWithText("Engeli kaldır").performClick()
        compose.waitForText("Engellediğin kimse yok")
        assertTrue(runBlocking { state.api.blocks() }.items.isEmpty())

        // Back through the settings to the main screen, and on from the profile tab.
        repeat(2) { activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
        compose.onNodeWithText("Ben").performClick()
        compose.waitForText("1 takip")
        // The own profile offers no follow or block of oneself (the block is in the "Diğer" menu of others).
        assertTrue(compose.onAllNodesWithText("Takip et").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithContentDescription("Diğer").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("1 takip").performClick()
        compose.waitForText(followed.displayName)
        // Another user's following list is that user's own.
        compose.onNodeWithText(followed.displayName).performClick()
        compose.waitForText("Takibi bırak")
        compose.onNodeWithText("1 takip").performClick()
        compose.waitForText(blocked.displayName)
        // That user unfollows meanwhile: back on that profile, it is read again.
        postAs(followedToken, "users/${blocked.id}/follow", method = "DELETE")
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("0 takip").fetchSemanticsNodes().isNotEmpty() }
        // It follows again; the unfollow tapped there is answered, and the user is read again after it.
        postAs(followedToken, "users/${blocked.id}/follow")
        compose.onNodeWithText("Takibi bırak").performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.user(me) }.followingCount == 0 }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("1 takip").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Takip et").assertExists()
        // Unfollowed from that profile, the profile tab shows the new count on the way back.
        repeat(2) { activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }; compose.waitForIdle() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("0 takip").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aNewFollowerIsListedInTheNotificationsOfTheProfileMenu() {
        val me = start("kabuk-bildirim")
        val (follower, token) = otherGuest("kabuk-takipci")
        postAs(token, "users/$me/follow")
        compose.onNodeWithText("Ben").performClick()
        compose.onNodeWithContentDescription("Menü").performClick()
        compose.waitForText("Kayıtlar")
        compose.onNodeWithText("Kayıtlar").performScrollTo().performClick()
        compose.waitForText(follower.displayName)
    }

    @Test
    fun theAdminsBroadcastIsReadInTheSystemChatOfTheMessagesTab() {
        val (admin, token) = otherGuest("kabuk-yonetici")
        server.makeAdmin(admin.id)
        postAs(token, "admin/broadcasts", """{"body":"Bakım bu gece 02:00'de"}""")
        postAs(token, "admin/broadcasts", """{"body":"Yeni oyunlar geldi"}""")
        start("kabuk-sistem")
        compose.onNode(hasText("Mesajlar") and hasClickAction()).performClick()
        val systemChat = hasText("Pelvalin") and hasClickAction()
        compose.waitUntil(30_000) { compose.onAllNodes(systemChat and hasText("2")).fetchSemanticsNodes().isNotEmpty() }
        // The first is read on another device while the app is away: back in front, the list reads its count again.
        activity!!.moveToState(Lifecycle.State.CREATED)
        runBlocking { state.api.markSystemMessagesRead(SystemReadBody(state.api.fetchSystemMessages().items.minOf { it.id })) }
        activity!!.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(10_000) { compose.onAllNodes(systemChat and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(systemChat).performClick()
        compose.waitForText("Bakım bu gece 02:00'de")
        // The system chat marks what it showed as seen.
        compose.waitUntil(10_000) { runBlocking { state.api.fetchSystemMessages() }.unread == 0 }
        // The system back goes from the system chat back to the list, which reads its count again: the "1" goes.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodes(systemChat and hasText("Yeni oyunlar geldi") and !hasText("1")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theBubblesRoomLinkReopensThatRoom() {
        start("kabuk-bag")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Bağlantı odası")).also { state.api.goLive(it.id) } }
        state.currentRoom.value = MiniRoom(room.id, room.title, null)
        // The bubble's notification brings the running app forward with its target.
        val link = Intent(state.appContext, MainActivity::class.java).putExtra("ses_hedef", "oda:${room.id}")
        activity!!.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
        compose.waitForText("Bağlantı odası")
        assertNull(SesHizmeti.pendingRoute.value)
        assertNull(state.currentRoom.value)
    }

    @Test
    fun aWelcomeCardTheShowcasePointsAtTheSquareOpensTheSquare() {
        // The admin keeps signed-in users on the welcome screen and points its first card at the square (the live
        // room in Town mode), which the card finds through the server's meydan (LoadMeydanCoroutine).
        val (admin, token) = otherGuest("kabuk-vitrin-yonetici")
        server.makeAdmin(admin.id)
        state.signInAsGuest("kabuk-meydan")
        runBlocking {
            val room = state.api.createRoom(CreateRoomBody("Kabuk meydanı"))
            state.api.goLive(room.id)
            state.api.startNoka(room.id, NokaStartBody("meydan"))
        }
        postAs(token, "rooms/vitrin", """{"yer":"giris","mode":"giris"}""", "PUT")
        postAs(token, "rooms/vitrin", """{"yer":"kart1","mode":"lobi"}""", "PUT")
        try {
            state.signInAsGuest("kabuk-vitrin")
            launchMain()
            compose.waitForText("🏠 Oda modu")
            compose.onNodeWithText("🏠 Oda modu").performClick()
            compose.waitForText("Kabuk meydanı")
        } finally {
            // The class's other tests share the server: their signed-in start goes on to the main screen again.
            postAs(token, "rooms/vitrin", """{"yer":"giris","mode":"varsayilan"}""", "PUT")
        }
    }

    @Test
    fun aGuestsSignUpPromptEndsTheGuestSessionAndOpensTheRegistration() {
        // A guest's member-only action (the profile menu's guest banner, a guest event) raises the main screen's sign-up
        // prompt (StateCollector kind 0) beside the app's toast (SafeRequestBody kind 3), which opens nothing itself; the
        // prompt's "Üye ol" is the first commit's ScreenContent kind 3: it logs the guest out (LogoutWorker) and opens the
        // registration.
        start("kabuk-uye-ol")
        compose.onNodeWithText("Ben").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Menü")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Menü").performClick()
        compose.waitForText("Misafir olarak geziyorsun")
        compose.onNodeWithText("Misafir olarak geziyorsun").performClick()
        compose.waitForText("Üye olarak devam etmek ister misin?")
        assertEquals("Bunun için üye olmalısın.", ShadowToast.getTextOfLatestToast())
        assertTrue(compose.onAllNodesWithText("E-posta ya da telefon").fetchSemanticsNodes().isEmpty())
        compose.onNode(hasText("Üye ol") and hasClickAction() and hasAnyAncestor(isDialog()) and !hasText("Misafir olarak geziyorsun")).performClick()
        compose.waitForText("E-posta ya da telefon")
        assertNull(state.profileState.value)
    }

    @Test
    fun aMembersStartShowsNoSignUpPrompt() {
        val tokens = runBlocking {
            state.api.requestSignupCode(RequestCodeBody(email = "uye@ornek.com"))
            state.api.register(RegisterBody(email = "uye@ornek.com", password = "gizli1234", displayName = "Üye", code = server.signupCode("uye@ornek.com")))
            state.api.login(LoginBody(email = "uye@ornek.com", password = "gizli1234")).tokens!!
        }
        val saved = state.coroutineScope.launch { state.deviceStore.saveTokens(Tokens(tokens.accessToken, tokens.refreshToken)) }
        idleUntil { saved.isCompleted }
        launchMain()
        compose.waitForText("Mesajlar")
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Üye olarak devam etmek ister misin?").fetchSemanticsNodes().isEmpty())
    }
}
