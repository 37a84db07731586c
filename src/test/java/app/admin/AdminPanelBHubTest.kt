package app.admin

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.pelvalin.app.MainActivityTest
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import com.pelvalin.app.data.net.AdminBroadcastBody
import com.pelvalin.app.data.net.ModeratorActionDto
import com.pelvalin.app.data.net.RoleDto
import com.pelvalin.app.data.net.AuthResponse
import com.pelvalin.app.data.net.UserDto
import com.pelvalin.app.data.net.BannerCreateBody
import com.pelvalin.app.data.net.CokmeBody
import com.pelvalin.app.data.net.CreateSanctionBody
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.KycBody
import com.pelvalin.app.data.net.MagazaUrunEkleBody
import com.pelvalin.app.data.net.NokaUrunDto
import com.pelvalin.app.data.net.PouchRainDto
import com.pelvalin.app.data.net.RoomNoticeDto
import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.StartConversationBody
import com.pelvalin.app.data.net.WithdrawalBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Instant
import stubs.server.accountState
import stubs.server.admin
import stubs.server.flagRisk
import stubs.server.makeAdmin
import stubs.server.makeDealer
import stubs.server.PouchRain
import stubs.server.pouchRains
import stubs.server.roomCore
import stubs.server.setWallet
import stubs.server.storeCatalogue

/**
 * Admin panel B's hub sections as the running app reaches them: MainActivity, the profile menu's "Yönetim", the hub's
 * tab, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AdminPanelBHubTest : MainActivityTest(createEmptyComposeRule()) {

    /** Another account, signed in on the server only. */
    private fun otherGuest(device: String): AuthResponse = runBlocking { state.api.guestLogin(GuestLoginBody(device)) }

    /** Signs the app in as an admin ([before] runs then), opens the admin panel ([inHub] runs then) and the hub's tab [tab]. */
    private fun openTab(tab: String, before: () -> Unit = {}, inHub: () -> Unit = {}) {
        server.makeAdmin(state.signInAsGuest("panel-b-admin").user.id)
        before()
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("Ben").performClick()
        // The tab shows a spinner until the profile is read; its menu comes with it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Menü")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Menü").performClick()
        compose.onNodeWithText("Yönetim").performScrollTo().performClick()
        compose.waitForText("Kullanıcılar")
        inHub()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(tab))
        compose.onNodeWithText(tab).performClick()
    }

    @Test
    fun onlineTabListsWhoHoldsASession() {
        val other = otherGuest("panel-b-online").user
        openTab("Çevrimiçi")
        // The list comes in one answer; its rows below the fold (the class's other guests come first) are composed when scrolled to.
        compose.waitForText(" #")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("${other.displayName} #${other.publicUid}", substring = true))
    }

    @Test
    fun dashboardOpensTheAnalysisAndTheCrashReports() {
        openTab("Panel") { runBlocking { state.api.cokmeBildir(CokmeBody("NullPointerException in Oda", "at x", "1.0", 7)) } }
        compose.waitForText("Kullanıcı: ")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Analiz: 📊"))
        compose.onNodeWithText("Analiz: 📊").performClick()
        compose.waitForText("Yeni üye")
        compose.onNodeWithText("Bu hafta").performClick()
        compose.onNodeWithText("‹ Panel").performClick()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Çökmeler: ⚠️"))
        compose.onNodeWithText("Çökmeler: ⚠️").performClick()
        compose.waitForText("NullPointerException in Oda")
        compose.waitForText("1.0 · 1×")
        // A crash opens its stack (the first commit's DtoContentLambda).
        compose.onNodeWithText("NullPointerException in Oda").performClick()
        compose.waitForText("at x")
    }

    @Test
    fun moderationAnalysisTabCountsTheSanctionsEachStaffMemberIssued() {
        val target = otherGuest("panel-b-mod-target").user
        openTab("Moderasyon analizi") { runBlocking { state.api.adminCreateSanction(CreateSanctionBody(target.id, "ban", "spam")) } }
        compose.waitForText("1 ki\u015fiye yetki kulland\u0131 \u00b7 toplam 1 i\u015flem")
    }

    @Test
    fun aRefusedModerationAnalysisIsLoadedAgainFromItsRetryLabel() {
        openRefusedTabAndRetry("Moderasyon analizi")
        // The admin's own row, with or without the sanctions the class's other tests issued.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("yetki kullan", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun dashboardSheetListsTheLiveRoomsAndATapEntersOne() {
        openTab("Panel") { runBlocking { state.api.createRoom(CreateRoomBody("audio", "Pano odası")) } }
        // The tiles come with the dashboard's answer, after the header's "Yenile".
        compose.waitForText("Canlı oda: ")
        compose.onNodeWithText("Canlı oda: ", substring = true).performClick()
        compose.waitForText("Pano odası")
        compose.onNodeWithText("Pano odası").performClick()
        compose.waitForText("Çık")
    }

    @Test
    fun dashboardCashBoxSheetListsWhatARainLeftUnopened() {
        val ended = Instant.now().minusSeconds(60).toString()
        openTab("Panel") { server.pouchRains += PouchRain(1, PouchRainDto(77, 100, 10, 3, ended, ended, ended, 1), List(10) { 10L }) }
        // The tiles come with the dashboard's answer, after the header: the list is scrolled once they are in. Its tile
        // holds the box's balance, half of the rain's 100 left unopened.
        compose.waitUntil(30_000) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Kasa: 💎50")) }.isSuccess }
        compose.onNodeWithText("Kasa: ", substring = true).performClick()
        compose.waitForText("💰 Kasa hareketleri")
        compose.waitForText("Bakiye 💎50 · son 1 hareket")
    }

    @Test
    fun dashboardSheetListsTodaysDmSendersOnceARefusedLoadIsRetried() {
        val partner = otherGuest("panel-b-dm").user
        openTab("Panel") {
            runBlocking { state.api.sendMessage(state.api.startConversation(StartConversationBody(partner.id)).id, SendDmBody("selam", clientId = "d1")) }
        }
        compose.waitForText("Kullanıcı: ")
        // The admin role taken away on the server, the sheet's first load is refused; "Tekrar dene" loads it again.
        val admin = server.accounts.values.single { it.deviceId == "panel-b-admin" }
        val roles = admin.me.roles
        admin.me = admin.me.copy(roles = emptyList())
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Özel mesaj: ", substring = true))
        compose.onNodeWithText("Özel mesaj: ", substring = true).performClick()
        compose.waitForText("Tekrar dene")
        admin.me = admin.me.copy(roles = roles)
        compose.onNodeWithText("Tekrar dene").performClick()
        compose.waitForText("💬 1 mesaj")
    }

    @Test
    fun aUsersCardTakesBackTheGiftsTheySentAndTheReceiverOwesWhatTheyLack() {
        val hostId = state.signInAsGuest("panel-b-host").user.id
        val session = runBlocking { state.api.goLive(state.api.createRoom(CreateRoomBody("audio", "Akşam")).id).sessionId }
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val sender = state.signInAsGuest("panel-b-sender").user
        server.setWallet(sender.id, gold = 0, diamond = 100)
        runBlocking { state.api.sendGift(SendGiftBody(session, 1, 3, hostId, "claw-1")) }
        server.setWallet(hostId, gold = 10, diamond = 0)
        server.flagRisk(sender.id, "refund_abuse")
        openTab("Kullanıcılar")
        compose.waitForText("Misafir")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("#${sender.publicUid} ", substring = true))
        compose.onNodeWithText("#${sender.publicUid} ", substring = true).performClick()
        compose.waitForText("ID ${sender.publicUid} •")
        // The card's refund-risk summary (ComposeDispatchAction kind 0) shows the sender's open flag.
        compose.waitForText("1 açık şüpheli kayıt")
        compose.onNodeWithText("Gönderdiği hediyeleri geri al (son 14 gün)").performScrollTo().performClick()
        compose.onNodeWithText("Geri al").performClick()
        compose.waitForText("✅ 1 hediye geri alındı, 1 alıcı borca yazıldı, 10 gold iade edildi")
        assertEquals(0L, server.accounts.getValue(hostId).me.wallet.gold)
    }

    /** Another account with 500 gold asks to withdraw 300 of it. */
    private fun requestWithdrawal(device: String): AuthResponse {
        val user = otherGuest(device)
        server.setWallet(user.user.id, gold = 500, diamond = 0)
        val body = Json.encodeToString(WithdrawalBody.serializer(), WithdrawalBody(300, idempotencyKey = "w-$device"))
        OkHttpClient().newCall(
            Request.Builder().url(server.url + "wallet/withdrawals").header("Authorization", "Bearer ${user.tokens.accessToken}")
                .post(body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { check(it.isSuccessful) }
        return user
    }

    @Test
    fun aWithdrawalIsRejectedWithAReasonItsGoldGoesBackAndTheHistoryListsIt() {
        val user = requestWithdrawal("panel-b-refused")
        openTab("Maaş")
        compose.waitForText("300 gold")
        compose.onNodeWithText("Reddet").performClick()
        compose.onNodeWithText("Ret sebebi").performTextInput("eksik belge")
        compose.onNodeWithText("Reddi gönder").performClick()
        compose.waitForText("Talep reddedildi")
        assertEquals(500L, server.accounts.getValue(user.user.id).me.wallet.gold)
        // The history sub-tab (route admin/maas/2) lists it with its status.
        compose.onNodeWithText("Geçmiş").performScrollTo().performClick()
        compose.waitForText("· rejected")
    }

    @Test
    fun aWithdrawalIsApprovedThenMarkedPaidFromTheSalaryTab() {
        requestWithdrawal("panel-b-earner")
        openTab("Maaş")
        compose.waitForText("300 gold")
        compose.onNodeWithText("Onayla").performClick()
        compose.waitForText("Talep onaylandı")
        // Approved, it left the pending list; the approved ones show it, and its detail pays it out.
        compose.onNodeWithText("Onaylı").performClick()
        compose.waitForText("· approved")
        compose.onNodeWithText("300 gold", substring = true).performClick()
        compose.waitForText("kalan 200 gold")
        compose.onNodeWithText("Ödeme referansı").performTextInput("EFT-42")
        compose.onNodeWithText("Ödendi").performClick()
        compose.waitForText("Ödendi olarak işaretlendi")
        compose.waitForText("· paid")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels' text measured as drawn
    fun salaryPolicyIsReachedFromItsSubTabAndSavedAndTheKycSubTabOpensAnApplication() {
        state.signInAsGuest("panel-b-kyc")
        runBlocking { state.api.submitKyc(KycBody("Maaş Başvuru", phone = "5553332211")) }
        openTab("Maaş")
        // The sub-tabs' labels read whole on the 320 dp screen (SegmentedTabs): one line each, in a row that scrolls.
        val lines = ArrayList<TextLayoutResult>()
        compose.onNodeWithText("Çekim talepleri", useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(lines) }
        assertEquals(1, lines.single().lineCount)
        compose.onNodeWithText("Politika").performScrollTo().performClick()
        compose.waitForText("1 USD kaç elmas")
        compose.onNodeWithText("En az çekim (USD)").performTextReplacement("40")
        compose.onNodeWithText("Kaydet").performClick()
        compose.waitForText("Gold çekim politikası kaydedildi")
        assertEquals(40, server.admin.salaryPolicy.minUsd)
        // The KYC sub-tab lists the pending application; its row opens the review.
        compose.onNodeWithText("KYC").performClick()
        compose.waitForText("Maaş Başvuru · pending")
        compose.onNodeWithText("Maaş Başvuru · pending", substring = true).performClick()
        compose.waitForText("Kimliği onayla")
    }

    /** A new guest of [device] registered from the dealers tab at [rate] diamonds for 100 gold ("Bayi yap"). */
    private fun registerDealerFromTheTab(device: String, rate: String): UserDto {
        val dealer = otherGuest(device).user
        openTab("Bayiler")
        compose.waitForText("Bayi ekle")
        compose.onNodeWithText("Kullanıcı ID").performTextInput(dealer.id.toString())
        compose.onNodeWithText("100 gold kaç elmas").performTextInput(rate)
        compose.onNodeWithText("Bayi yap").performClick()
        return dealer
    }

    @Test
    fun aUserIsMadeADealerAndRemovedFromTheDealersTab() {
        val dealer = registerDealerFromTheTab("panel-b-dealer", "75")
        compose.waitForText("Bayi kaydedildi: 100 gold = 75 elmas")
        compose.waitForText("${dealer.displayName} #${dealer.publicUid}")
        compose.onNodeWithText("Kaldır").performClick()
        compose.waitForText("Bayilik kaldırıldı")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("${dealer.displayName} #", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theGoldExchangeRateIsSavedFromTheDealersTab() {
        openTab("Bayiler")
        compose.waitForText("Gold çevirme: açık")
        compose.onNodeWithText("Ya da yaz: 100 gold = kaç elmas (10–90)").performTextReplacement("60")
        compose.onNodeWithText("Oranı kaydet").performClick()
        compose.waitForText("Çevirme oranı kaydedildi: 100 gold = 60 elmas")
        // 60 diamonds for 100 gold is 60%, which the server takes in hundredths of a percent.
        assertEquals(6000, runBlocking { state.api.adminGoldExchange() }.rateBp)
    }

    @Test
    fun aGoldExchangeRateOutside10To90IsNotSaved() {
        openTab("Bayiler")
        compose.waitForText("Gold çevirme: açık")
        val before = runBlocking { state.api.adminGoldExchange() }.rateBp
        compose.onNodeWithText("Ya da yaz: 100 gold = kaç elmas (10–90)").performTextReplacement("95")
        compose.onNodeWithText("Oranı kaydet").performClick()
        compose.waitForText("Herkes için oran 10 ile 90 arasında olmalı")
        assertEquals(before, runBlocking { state.api.adminGoldExchange() }.rateBp)
    }

    @Test
    fun aBroadcastIsSentAndListed() {
        openTab("Duyurular")
        compose.onNodeWithText("Duyuru metni").performTextInput("Bakım 22:00'de")
        compose.onNodeWithText("Herkese gönder").performClick()
        compose.waitForText("Duyuru gönderildi")
        // Its card, the first commit's RowContentLambda2 kind 1: how many it reached, and that it went out.
        compose.waitForText("alıcı · dağıtım tamamlandı")
        assertEquals("Bakım 22:00'de", server.admin.broadcasts.last().body)
    }

    @Test
    fun theBroadcastHistoryIsReloadedFromItsHeader() {
        openTab("Duyurular")
        // The header's "Yenile" shows once the tab's load is over ("…" while it runs).
        compose.waitForText("Yenile")
        runBlocking { state.api.adminSendBroadcast(AdminBroadcastBody("Yarın kısa bir bakım var")) }
        compose.onNodeWithText("Yenile").performClick()
        compose.waitForText("Yarın kısa bir bakım var")
    }

    @Test
    fun theModeratorsListIsReloadedFromItsHeader() {
        openTab("Moderatörler")
        compose.waitForText("Yenile")
        val moderator = otherGuest("panel-b-new-moderator").user
        synchronized(server) { server.accounts.getValue(moderator.id).let { it.me = it.me.copy(roles = it.me.roles + RoleDto("moderator")) } }
        compose.onNodeWithText("Yenile").performClick()
        compose.waitForText(moderator.displayName)
    }

    @Test
    fun theModeratorLogLoadsItsNextPageAtItsEnd() {
        openTab("Moderatör işlemleri") {
            synchronized(server) { (1L..60L).forEach { server.admin.log += ModeratorActionDto(900_000 + it, actorName = "Sayfa", action = "işlem $it") } }
        }
        compose.waitForText("Sayfa işlem 60")
        // The first page holds 50; its end (the first commit's footer) asks for the next.
        val list = compose.onNode(hasScrollToNodeAction())
        list.performScrollToNode(hasText("Sayfa işlem 11 "))
        compose.waitUntil(10_000) { runCatching { list.performScrollToNode(hasText("Sayfa işlem 1 ")) }.isSuccess }
    }

    @Test
    fun aRefusedDealersLoadIsTriedAgainFromItsRetryLabel() {
        val dealer = otherGuest("panel-b-dealer-retry").user
        server.makeDealer(dealer.id)
        openRefusedTabAndRetry("Bayiler")
        try {
            compose.waitForText("${dealer.displayName} #${dealer.publicUid}")
        } finally {
            // The class's other dealer tests find their own dealer's row alone.
            synchronized(server) { server.accountState.dealers.remove(dealer.id) }
        }
    }

    @Test
    fun aBannerIsSwitchedOffAndPointedAtAMenu() {
        openTab("Bannerlar") { runBlocking { state.api.adminCreateBanner(BannerCreateBody("https://img.example/b.jpg")) } }
        compose.waitForText("· açık")
        // The admin's own screen, not a dialog a guest is offered meanwhile.
        compose.onNode(hasText("Kapat") and !hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("· kapalı")
        compose.onNodeWithText("Menüye bağla").performClick()
        compose.onNodeWithText("Menü adı").performTextInput("magaza")
        compose.onAllNodesWithText("Kaydet").onFirst().performClick()
        compose.waitForText("pelvalin://menu/magaza")
        assertEquals(false to "pelvalin://menu/magaza", server.admin.banners.values.single().let { it.isActive to it.linkUrl })
    }

    @Test
    fun aBannerPickedFromThePhoneIsAddedToTheHomeWithNoLink() {
        val picked = File(state.appContext.cacheDir, "afis.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        openTab("Bannerlar")
        compose.onNodeWithText("Resim seç ve ekle").performClick()
        activity!!.onActivity { main ->
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        }
        compose.waitForText("Afiş eklendi")
        // UploadBanner hands BannerCreateContinuation the image and the placement: the placement is not the link.
        assertEquals("home" to null, server.admin.banners.values.maxBy { it.id }.let { it.placement to it.linkUrl })
    }

    @Test
    fun aNewFramesFileIsUploadedPutOnSaleAndTheFrameDeletedFromTheStoreTab() {
        val picked = File(state.appContext.cacheDir, "cerceve.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        openTab("Mağaza")
        // The frames' list (the class's store test may have renamed the gold frame before).
        compose.waitForText("çerçeve: çerçeveyi düzenle")
        try {
            compose.onNodeWithText("Dosya seç").performScrollTo().performClick()
            activity!!.onActivity { main ->
                shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            }
            // The file is read (a PNG), then its name stands on the picker.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Dosya seç").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Çerçeve adı").performScrollTo().performTextInput("Bronz çerçeve")
            compose.onNodeWithText("Fiyat (elmas)").performScrollTo().performTextInput("150")
            compose.onNodeWithText("Süre (gün)").performScrollTo().performTextInput("30")
            compose.onNodeWithText("Çerçeve ekle").performScrollTo().performClick()
            compose.waitForText("Çerçeve eklendi ve satışa çıktı.")
            compose.waitForText("Bronz çerçeve: çerçeveyi düzenle")
            // The shop sells it, its file the one uploaded.
            val frame = runBlocking { state.api.storeItems() }.items.single { it.nameTr == "Bronz çerçeve" }
            assertEquals(Triple(150L, 30, true), Triple(frame.priceDiamond, frame.durationDays, frame.asset.isNotEmpty()))
            // Its deletion from its editor, asked first: it leaves the list and the shop.
            compose.onNodeWithText("Bronz çerçeve: çerçeveyi düzenle").performScrollTo().performClick()
            compose.onNodeWithText("\uD83D\uDDD1\uFE0F").performScrollTo().performClick()
            compose.waitForText("Silinsin mi?")
            compose.onNode(hasText("Sil") and hasAnyAncestor(isDialog())).performClick()
            compose.waitForText("Çerçeve silindi.")
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Bronz çerçeve: çerçeveyi düzenle").fetchSemanticsNodes().isEmpty() }
            assertFalse(runBlocking { state.api.storeItems() }.items.any { it.nameTr == "Bronz çerçeve" })
        } finally {
            // The class's store test counts the catalogue's goods (a failed run leaves none behind).
            synchronized(server) { server.storeCatalogue().removeAll { it.nameTr == "Bronz çerçeve" } }
        }
    }

    @Test
    fun theLevelCurveIsSavedFromItsTab() {
        openTab("Seviyeler")
        compose.waitForText("Kayıtlı eğri")
        compose.onNodeWithText("Lv1 puanı").performTextReplacement("8000")
        compose.onNodeWithText("Eğriyi kaydet").performClick()
        compose.waitForText("Seviye eğrisi kaydedildi")
        compose.waitForText("Lv1 = 8.000 puan")
    }

    @Test
    fun theLevelsTabShowsTheTypedCurveAtTheSampleLevels() {
        openTab("Seviyeler")
        compose.waitForText("Kayıtlı eğri")
        compose.onNodeWithText("Lv1 puanı").performTextReplacement("3000")
        // The server's samples go up to level 5, which takes 2⁴ times the typed Lv1 points.
        compose.waitForText("48.000")
        compose.waitForText("3.000 puanın altı seviye 0.")
    }

    @Test
    fun refundsSubTabShowsTheFirstCommitsRefundPanelWithARiskFlag() {
        val flagged = otherGuest("panel-b-flagged").user
        openTab("Maaş") { server.flagRisk(flagged.id, "refund_abuse", severity = 2) }
        compose.onNodeWithText("İadeler").performScrollTo().performClick()
        // The chips count the loaded lists (the card test of this class flags a sender too), so the flag is in once its chip counts one.
        val risks = hasText("🚩 Şüpheli (", substring = true)
        compose.waitUntil(30_000) { compose.onAllNodes(risks and !hasText("(0)", substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(risks, useUnmergedTree = true).performClick()
        compose.waitForText("Google Play iadesi yaptı")
        // The newest flag is listed first; its "Kapat" closes it on the server.
        compose.onAllNodes(hasText("Kapat") and !hasAnyAncestor(isDialog())).onFirst().performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.adminRefunds(50) }.risks.none { it.userId == flagged.id } }
    }

    @Test
    fun jetonSettingsAreSavedFromTheirTab() {
        openTab("Jetonlar")
        compose.waitForText("Günlük bedava JeToNs (0 = kapalı)")
        compose.onNodeWithText("Günlük bedava JeToNs (0 = kapalı)").performTextReplacement("2500")
        compose.onNodeWithText("Kaydet").performClick()
        compose.waitForText("Kaydedildi.")
        assertEquals(2500L, runBlocking { state.api.adminJetons() }.dailyAmount)
    }

    @Test
    fun theRoomNoticeIsLoadedAndSavedFromItsTab() {
        openTab("Oda duyurusu") { server.roomCore.notice = RoomNoticeDto(enabled = true, text = "Küfür yasaktır") }
        compose.waitForText("Duyuru açık (kapat)")
        compose.onNodeWithText("Küfür yasaktır").performTextReplacement("Hoş geldiniz")
        compose.onNodeWithText("Duyuru açık (kapat)").performClick()
        compose.onNodeWithText("Kaydet").performClick()
        compose.waitForText("Kaydedildi")
        assertEquals(RoomNoticeDto(enabled = false, text = "Hoş geldiniz"), server.roomCore.notice)
    }

    @Test
    fun theProfilesSocialLinksAreReadFromTheAppsConfigAndSwitchedOffFromTheirTab() {
        openTab("Sosyal hesaplar") { server.admin.socialLinks = true }
        // On in the app's config (read when the tab opens); the switch turns it off for everyone.
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isEnabled() and isOn()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).performClick()
        compose.waitForText("Sosyal hesaplar kapatıldı.")
        assertFalse(server.admin.socialLinks)
    }

    /** The signed-in admin's admin role taken away on the server, which then refuses its admin routes (makeAdmin gives it back). */
    private fun takeAdminRoleAway(): Long {
        val admin = server.accounts.values.single { it.deviceId == "panel-b-admin" }
        admin.me = admin.me.copy(roles = admin.me.roles.filterNot { it.role == "admin" })
        return admin.me.id
    }

    /** Opens the hub's tab [tab] while the server refuses the admin's routes, then gives the role back and taps the tab's "Tekrar dene". */
    private fun openRefusedTabAndRetry(tab: String) {
        var admin = 0L
        openTab(tab, inHub = { admin = takeAdminRoleAway() })
        compose.waitForText("Tekrar dene")
        server.makeAdmin(admin)
        compose.onNodeWithText("Tekrar dene").performClick()
    }

    @Test
    fun aRefusedJetonSettingsLoadIsTriedAgainFromItsRetryLabel() {
        openRefusedTabAndRetry("Jetonlar")
        compose.waitForText("1.000 gold kaç JeToNs eder")
    }

    @Test
    fun aRefusedBotsLoadIsTriedAgainFromItsRetryLabel() {
        openRefusedTabAndRetry("Botlar")
        compose.waitForText("Odaya bot gönder")
    }

    @Test
    fun aDealerRateOutside10To90IsNotRegistered() {
        val dealer = registerDealerFromTheTab("panel-b-dealer-95", "95")
        compose.waitForText("Oran 10 ile 90 arasında olmalı (100 gold kaç elmas)")
        assertEquals(null, runBlocking { state.api.adminDealers() }.items.firstOrNull { it.userId == dealer.id })
    }

    @Test
    fun anEarningSwitchThatWarnsIsSavedOnceConfirmed() {
        openTab("Kazanç ayarları")
        compose.waitForText("Aile kur")
        // The switches in their order: the main one, gold withdrawal, agency, family, …
        compose.onAllNodes(isToggleable())[3].performClick()
        compose.waitForText("\"Aile kur\" başvurusu kapanır")
        compose.onNodeWithText("Değiştir").performClick()
        compose.waitForText("Kaydedildi")
        assertEquals(false, server.admin.earning.family)
    }

    @Test
    fun likeBotSettingsAreSavedFromTheBotsScreen() {
        openTab("Botlar")
        compose.waitForText("Beğeni botlarını kapat")
        compose.onNodeWithText("Beğeni botlarını kapat").performScrollTo().performClick()
        compose.onNodeWithText("Beğeni ayarını kaydet").performScrollTo().performClick()
        compose.waitForText("Kaydedildi.")
        assertEquals(false, runBlocking { state.api.botBegeniAyar() }.enabled)
    }

    @Test
    fun theCompanyDetailsAreSavedFromTheAboutTab() {
        openTab("Hakkımızda")
        compose.waitForText("Düzenle")
        compose.onNodeWithText("Düzenle").performClick()
        compose.onNodeWithText("Unvan (şirket) ya da ad soyad (şahıs)").performTextInput("Pelva Ltd")
        compose.onNodeWithText("Kaydet").performScrollTo().performClick()
        compose.waitForText("Kaydedildi.")
        assertEquals("Pelva Ltd", server.admin.about?.company?.name)
    }

    @Test
    fun aRoomIsPinnedFromTheRoomPinsTab() {
        var room = 0L
        openTab("Oda sabitleme") { room = runBlocking { state.api.createRoom(CreateRoomBody("audio", "Sabit")) }.id }
        // The first commit's LiveRoomOrderSection (DispatchInvoker kind 12): three ranked slots.
        compose.onNodeWithText("🥈 2. sıra").performTextInput("$room")
        compose.onNodeWithText("Kaydet").performClick()
        compose.waitForText("Kaydedildi")
        assertEquals(listOf(room), runBlocking { state.api.adminRoomPins() }.roomIds)
        compose.onNodeWithText("Temizle").performClick()
        compose.waitForText("Sıralama kaldırıldı")
        assertEquals(emptyList<Long>(), runBlocking { state.api.adminRoomPins() }.roomIds)
    }

    @Test
    fun theLivePagesRoomLayoutIsSetFromItsTab() {
        openTab("Canlı yerleşimi")
        // The first commit's LiveLayoutScreen (DispatchInvoker kind 22): its rows take a tap once the showcase is loaded.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("▦ Kare (ikili kutular)") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("▦ Kare (ikili kutular)").performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.adminVitrin() }.roomCard.mode == "kare" }
    }

    @Test
    fun theRoomsSupportLineIsSwitchedOnFromItsTab() {
        openTab("Destek ayarları")
        compose.waitForText("Destek telefonu")
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Destek telefonu").performTextInput("0850 000 00 00")
        compose.onNodeWithText("Kaydet").performScrollTo().performClick()
        compose.waitForText("Kaydedildi.")
        assertEquals("tel:0850 000 00 00", runBlocking { state.api.destek() }.url)
    }

    @Test
    fun theRoomAndOkeyRacesAreSetFromTheRacesTab() {
        openTab("Yarışlar")
        compose.waitForText("Oda yarışı: açık")
        compose.onNodeWithText("2 sa").performClick()
        compose.waitForText("Oda yarışı ayarları kaydedildi")
        compose.waitForText("· 2 saat ·")
        compose.waitForText("Ödül (jeton)")
        compose.onNodeWithText("Ödül (jeton)").performTextReplacement("30000")
        compose.onNodeWithText("Okey yarışını kaydet").performScrollTo().performClick()
        compose.waitForText("Kaydedildi.")
        assertEquals(30000L, runBlocking { state.api.okeyYaris() }.prizeJetons)
    }

    @Test
    fun idleSeatsAreSwitchedOnFromTheirTab() {
        openTab("Boş koltuklar")
        compose.waitForText("Boş koltuğu boşalt")
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.adminIdleSeats() }.enabled }
    }

    @Test
    fun guestSignInIsSwitchedOffAndEmulatorSignInOnFromItsTab() {
        openTab("Misafir girişi")
        compose.waitForText("IP başına")
        // The emulators' switch, second: switched on, it is saved with no question.
        compose.waitForText("Emülatörden giriş")
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.adminEmulatorLogin() }.enabled }
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isEnabled()).fetchSemanticsNodes().size == 2 }
        try {
            compose.onAllNodes(isToggleable()).onFirst().performClick()
            compose.onNode(hasText("Kapat") and hasAnyAncestor(isDialog() and hasAnyDescendant(hasText("Misafir girişi kapatılsın mı?")))).performClick()
            compose.waitUntil(10_000) { !server.guestLogin }
        } finally {
            server.guestLogin = true // the next test signs a guest in
        }
    }

    @Test
    fun aNokaProductIsTakenOffSaleAndRepricedFromItsTab() {
        openTab("Noka ürünleri")
        compose.waitForText("Kedi")
        // The switches in the shop's order: Ada, Can, Kedi.
        compose.onAllNodes(isToggleable())[2].performClick()
        compose.waitForText("Mağazadan kaldırıldı")
        assertEquals(false, runBlocking { state.api.adminNokaItems() }.items.single { it.name == "Kedi" }.isActive)
        // Ada's edit: the first commit's save button (ProductDetailContent) sends the new price.
        compose.onAllNodesWithText("Düzenle")[0].performClick()
        compose.onNodeWithText("Fiyat (elmas)").performTextReplacement("150")
        compose.onNodeWithText("Kaydet").performScrollTo().performClick()
        compose.waitForText("Kaydedildi")
        assertEquals(150L, runBlocking { state.api.adminNokaItems() }.items.single { it.name == "Ada" }.priceDiamond)
    }

    @Test
    fun aNokaProductIsDeletedFromItsEditOnceConfirmed() {
        openTab("Noka ürünleri") { server.accountState.shop += NokaUrunDto(id = 40, code = "bulut", name = "Bulut", priceDiamond = 80) }
        compose.waitForText("Bulut")
        compose.onAllNodesWithText("Düzenle")[3].performClick()
        compose.onNodeWithText("\uD83D\uDDD1\uFE0F Sil").performScrollTo().performClick()
        // The first commit's dialog names the product and warns that its rentals go too.
        compose.waitForText("Bulut mağazadan ve kiralayanlardan tamamen silinir.")
        compose.onNodeWithText("Sil").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Bulut", substring = true).fetchSemanticsNodes().isEmpty() }
        assertEquals(null, server.accountState.shop.firstOrNull { it.id == 40L })
    }

    @Test
    fun aStoreItemIsTakenOffSaleEditedAndAProductAddedFromTheStoreTab() {
        openTab("Mağaza")
        // The catalogue's row, its whole title: the frames' list below names the gold frame too, and its switch, first
        // while the catalogue still loads, turns the same frame off with no "Düzenle" drawn yet.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Altın çerçeve").fetchSemanticsNodes().isNotEmpty() }
        // The frames' list, loaded through the first commit's InitContinuation.
        compose.waitForText("Altın çerçeve: çerçeveyi düzenle")
        // The switches in the catalogue's order: the gold frame, the star badge.
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.magazaUrunleri(null) }.items.none { it.code == "frame_gold" && it.active } }
        // Its edit: the first commit's price form (PriceNoticeContent, drawn above the product add's "Ad") and frame form
        // (FrameSettingsContent) save the new text.
        compose.onAllNodesWithText("Düzenle")[0].performScrollTo().performClick()
        compose.onAllNodesWithText("Ad")[0].performTextReplacement("Eski altın çerçeve")
        compose.onNodeWithText("Kaydet").performScrollTo().performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.magazaUrunleri(null) }.items.any { it.nameTr == "Eski altın çerçeve" } }
        compose.onNodeWithText("Ad").performScrollTo().performTextInput("Gümüş çerçeve")
        compose.onNodeWithText("Fiyat 💎").performTextInput("200")
        compose.onNodeWithText("Tür").performTextInput("frame")
        compose.onNodeWithText("Ekle").performScrollTo().performClick()
        compose.waitForText("Gümüş çerçeve mağazaya eklendi")
        // The shop no longer sells the gold frame, and sells the new one.
        assertEquals(listOf("badge_star", "urun_3"), runBlocking { state.api.storeItems() }.items.map { it.code })
    }

    @Test
    fun aVipProductsRewardsAreSavedFromTheStoreTab() {
        openTab("Mağaza") { runBlocking { state.api.magazaUrunEkle(MagazaUrunEkleBody("vip_gold", "VIP Altın", "1000", etiket = "vip")) } }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("VIP Altın: ödülleri düzenle"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("VIP Altın: ödülleri düzenle", useUnmergedTree = true).performScrollTo().performClick()
        // The first commit's editor: Ada's tile chosen among the characters (once their load is in), then saved.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Ada").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ada").performScrollTo().performClick()
        compose.onNodeWithText("VIP ödüllerini kaydet").performClick()
        compose.waitForText("Kaydedildi.")
        assertEquals(listOf(1L), runBlocking { state.api.magazaUrunleri("vip") }.items.single().perks?.characterIds)
    }

    @Test
    fun theVoiceSettingsAreSavedFromTheSoundTab() {
        openTab("Ses ayarları")
        compose.waitForText("Sağlayıcı: agora")
        compose.onNodeWithText("Cihazın yankı gidermesi").performClick()
        compose.waitForText("Kaydedildi. Odaya yeni girenler")
        compose.onNodeWithText("Karşılama mesajı").performTextInput("Hoş geldin!")
        compose.onAllNodesWithText("Kaydet").onLast().performScrollTo().performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.sesAyar() }.karsilamaMesaji == "Hoş geldin!" }
        assertEquals("donanim", runBlocking { state.api.sesAyar() }.aec)
    }

    @Test
    fun theTrialRoomsAreSavedFromTheSoundTab() {
        openTab("Ses ayarları")
        compose.waitForText("Sağlayıcı: agora")
        // The field keeps digits, commas and spaces only: the '#' is dropped as it is typed.
        compose.onNodeWithText("Deneme odaları (Oda ID, virgülle)").performTextInput("12, #34")
        compose.onAllNodesWithText("Kaydet").onFirst().performClick()
        compose.waitUntil(10_000) { runBlocking { state.api.sesAyar() }.rooms == listOf(12L, 34L) }
    }

    @Test
    fun tarzLandsHarvestRewardIsSavedFromItsTab() {
        openTab("TaRZLand")
        compose.waitForText("Hasat ödülü")
        compose.onNodeWithText("Hasat ödülü").performTextReplacement("750")
        compose.onNodeWithText("Bir sulama (damla = su)").performScrollTo().performTextReplacement("3")
        compose.onNodeWithText("Kaydet").performScrollTo().performClick()
        compose.waitForText("Kaydedildi.")
        assertEquals(750L, runBlocking { state.api.tarzlandAyar() }.settings.harvestJetons)
        assertEquals(3, runBlocking { state.api.tarzlandAyar() }.settings.waterCost)
    }
}
