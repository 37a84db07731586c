package app.admin

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.feature.formatDateTime
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.net.CreateFamilyBody
import com.pelvalin.app.data.net.CommentBody
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.CreateSanctionBody
import com.pelvalin.app.data.net.FamilyChatSendBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.AdminRenameBody
import com.pelvalin.app.data.net.KycBody
import com.pelvalin.app.data.net.OrgApplicationBody
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.ReportBody
import com.pelvalin.app.data.net.SendDmBody
import com.pelvalin.app.data.net.StartConversationBody
import com.pelvalin.app.data.net.SupportMessageBody
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.accountState
import stubs.server.admin
import stubs.server.agencyState
import stubs.server.makeAdmin
import stubs.server.makeAgency
import stubs.server.recordPurchase
import stubs.server.setWallet

/**
 * The admin panel as the running app opens it: MainActivity in PelvaLinApp, the profile tab's menu, its "Yönetim" entry
 * (shown to admins and moderators only), the route "admin" and the hub's tab menu, on to each job's tab. The v2 rule
 * resumes the screens' effects on the main thread, as the app does: under the v1 rule a dialog's first load resumed on
 * the network thread and could write its state while the dialog's window composed, and the dialog kept the old value.
 */
@RunWith(RobolectricTestRunner::class)
class AdminHubRoutesTest : MainActivityTest(createEmptyComposeRule()) {

    /** [text] on the app's own screen, not in one of the dialogs a guest is offered meanwhile (sign-up, eye care). */
    private fun onScreen(text: String) = compose.onNode(hasText(text) and !hasAnyAncestor(isDialog()))

    /** Another account, signed in on the server only. */
    private fun otherGuest(device: String) = runBlocking { state.api.guestLogin(GuestLoginBody(device)) }.user

    /** Signs a guest of [device] in ([admin]: the operator gives it the admin role), starts the app and opens the profile menu. */
    private fun openProfileMenu(device: String, admin: Boolean = true, before: () -> Unit = {}) {
        val id = state.signInAsGuest(device).user.id
        if (admin) server.makeAdmin(id)
        before()
        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("Ben").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Menü")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Menü").performClick()
        compose.waitForText("Ayarlar")
    }

    /** The profile menu's admin entry, then the hub's tab [tab]. */
    private fun openTab(tab: String) {
        compose.onNodeWithText("Yönetim").performScrollTo().performClick()
        compose.waitForText("Kullanıcılar")
        // The tab menu's later entries are composed when scrolled to.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(tab))
        compose.onNodeWithText(tab).performClick()
    }

    /**
     * As an admin of [device], the users tab, then the card of the user with the public id [publicUid] from its row. The tab
     * lists the first 20 users (the first commit's LoadUsers); the users' search (the first commit's SubmitAction restart,
     * ComposableLabelLambda kind 0) finds the user by its public id.
     */
    private fun openUsersCard(device: String, publicUid: Long) {
        openProfileMenu(device)
        openTab("Kullanıcılar")
        compose.waitForText("Misafir")
        compose.onNode(hasSetTextAction()).performTextInput(publicUid.toString())
        // The hub's start and the tab each load the first rows, and an answer of theirs may land after the search's: the
        // search is sent again until the list holds the user alone.
        for (attempt in 1..3) {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ara") and !hasSetTextAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Ara") and !hasSetTextAction()).performClick()
            if (runCatching { compose.waitUntil(5_000) { compose.onAllNodes(hasText("Misafir", substring = true)).fetchSemanticsNodes().size == 1 } }.isSuccess) break
        }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("#$publicUid ", substring = true))
        compose.onNodeWithText("#$publicUid ", substring = true).performClick()
        compose.waitForText("ID $publicUid •")
    }

    /** Back from a tab to the hub's tab menu, then the moderator action log ("Moderatör işlemleri"), until it lists [entries]. */
    private fun openLogSeeing(vararg entries: String) {
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Moderatör işlemleri"))
        compose.onNodeWithText("Moderatör işlemleri").performClick()
        entries.forEach { compose.waitForText(it) }
    }

    /** As an admin of [device], the reports tab once it lists the spam report on the user [targetId] filed before: its id. */
    private fun openReportsWithAReportOf(targetId: Long, device: String): Long {
        var report = 0L
        openProfileMenu(device) { report = runBlocking { state.api.report(ReportBody("user", targetId, "spam")) }.id }
        openTab("Şikayetler")
        compose.waitForText("#$report user spam")
        return report
    }

    @Test
    fun aUserWithoutTheAdminRoleGetsNoAdminEntry() {
        openProfileMenu("hub-plain", admin = false)
        // The menu is there ("Yönetime mesaj yaz" included), its admin section is not.
        assertTrue(compose.onAllNodesWithText("Yönetim").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun usersTabOpensAUsersCardWhoseSanctionAndRoleReachTheServer() {
        val target = otherGuest("hub-target")
        openUsersCard("hub-admin", target.publicUid)
        // A muting with its note: the card reloads and lists it.
        compose.onNode(hasSetTextAction() and hasText("Not")).performTextInput("spam")
        onScreen("Sustur").performScrollTo().performClick()
        compose.waitForText("Açık yaptırımlar")
        // The moderator role, then its powers in the editor it opens.
        onScreen("Moderatör yap").performScrollTo().performClick()
        compose.waitForText("Moderatör yetkileri")
        compose.onNode(hasText("Kaydet") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("Moderatörlüğü al")
        // A ban is confirmed first (RoomPkEndedWrapper kind 1), once the powers' save has left the card free.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Yasakla") and isEnabled() and !hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        onScreen("Yasakla").performScrollTo().performClick()
        compose.waitForText("${target.displayName} banlansın mı?")
        compose.onNode(hasText("Yasakla") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(10_000) { synchronized(server) { server.admin.sanctions.values.any { it.userId == target.id && it.kind == "ban" } } }
        assertEquals(listOf("mute", "ban"), server.admin.sanctions.values.filter { it.userId == target.id }.map { it.kind })
        assertEquals(PlatformModeratorPowers.DEFAULT, server.accounts.getValue(target.id).me.staffPowers)
    }

    @Test
    fun aSanctionLiftedFromTheUsersCardLeavesTheCard() {
        val target = otherGuest("hub-lifted")
        openUsersCard("hub-lifter", target.publicUid)
        compose.onNode(hasSetTextAction() and hasText("Not")).performTextInput("spam")
        onScreen("Sustur").performScrollTo().performClick()
        compose.waitForText("Açık yaptırımlar")
        onScreen("Kaldır").performScrollTo().performClick()
        // The card is read again once the server lifted it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Açık yaptırımlar")).fetchSemanticsNodes().isEmpty() }
        assertTrue(synchronized(server) { server.admin.sanctions.values.none { it.userId == target.id && it.active } })
    }

    @Test
    fun aUsersPopularityLevelIsLoweredFromTheirCard() {
        val target = otherGuest("hub-level")
        server.accounts.getValue(target.id).apply { me = me.copy(hostLevel = 5) }
        openUsersCard("hub-level-admin", target.publicUid)
        // The first commit's level editor (PointsLevelContent) in its dialog: popularity is the tab it opens on.
        onScreen("Seviyeyi düşür").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("Seviye") and hasAnyAncestor(isDialog())).performTextInput("2")
        compose.onNode(hasSetTextAction() and hasText("Harcama sebebi (zorunlu)")).performTextInput("hile")
        compose.onNode(hasText("Düşür") and hasAnyAncestor(isDialog())).performClick()
        compose.idleUntil { server.accounts.getValue(target.id).me.hostLevel == 2 }
    }

    @Test
    fun aUsersDeviceIsBannedWithAReasonFromTheirCard() {
        val target = otherGuest("hub-device")
        openUsersCard("hub-device-admin", target.publicUid)
        // The device ban asks for a reason (the card's note) and a confirmation; it bans the devices the user signed in from.
        compose.onNode(hasSetTextAction() and hasText("Not")).performTextInput("sahte hesaplar")
        onScreen("\uD83D\uDCF5 Cihazı yasakla").performScrollTo().performClick()
        compose.onNode(hasText("Yasakla") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("Cihaz yasağını kaldır")
        compose.idleUntil { server.admin.deviceBans[target.id] == setOf("hub-device") }
    }

    @Test
    fun aDeviceBannedUsersCardShowsTheBanAndLiftsIt() {
        val target = otherGuest("hub-unban")
        synchronized(server) { server.admin.deviceBans[target.id] = setOf("hub-unban") }
        openUsersCard("hub-unban-admin", target.publicUid)
        // The card asks the server on opening (the first commit's CheckDeviceBanCoroutine).
        compose.waitForText("\uD83D\uDCF5 Cihazı yasaklı")
        onScreen("Cihaz yasağını kaldır").performScrollTo().performClick()
        compose.waitForText("\uD83D\uDCF5 Cihazı yasakla")
        compose.idleUntil { synchronized(server) { target.id !in server.admin.deviceBans } }
    }

    @Test
    fun aUserIsRenamedFromTheirCard() {
        val target = otherGuest("hub-rename")
        openUsersCard("hub-rename-admin", target.publicUid)
        compose.onNode(hasSetTextAction() and hasText("İsim")).performScrollTo().performTextReplacement("Yeni Ad")
        onScreen("İsmi değiştir").performScrollTo().performClick()
        compose.idleUntil { server.accounts.getValue(target.id).me.displayName == "Yeni Ad" }
    }

    @Test
    fun aUsersGenderIsSetFromTheirCard() {
        val target = otherGuest("hub-gender")
        openUsersCard("hub-gender-admin", target.publicUid)
        onScreen("Kadın").performScrollTo().performClick()
        // AdminGenderSetter reads the card again once the server took it.
        compose.waitForText("Cinsiyet: Kadın")
        assertEquals("female", server.accounts.getValue(target.id).me.gender)
    }

    @Test
    fun aUsersIbanIsChangedFromTheirCardWithoutItsSpacesAndAShortOneIsRefused() {
        val target = state.signInAsGuest("hub-iban").user
        runBlocking { state.api.submitKyc(KycBody("Ali Veli", iban = "TR330006100519786457841326")) }
        // Verified, so the KYC tab's tests find their own pending application alone.
        synchronized(server) { server.admin.kyc[target.id] = server.admin.kyc.getValue(target.id).copy(status = "verified") }
        openUsersCard("hub-iban-admin", target.publicUid)
        onScreen("IBAN değiştir").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("IBAN") and hasAnyAncestor(isDialog())).performTextInput("TR12 3456")
        compose.onNode(hasSetTextAction() and hasText("Gerekçe") and hasAnyAncestor(isDialog())).performTextInput("destek talebi")
        compose.onNode(hasText("Kaydet") and hasAnyAncestor(isDialog())).performClick()
        // The server takes an IBAN as me/iban does: too short, it is refused in the app's words; else without its spaces.
        compose.waitForText("Hesap bilgisini (IBAN) kontrol et.")
        compose.onNode(hasSetTextAction() and hasText("TR12 3456")).performTextReplacement("tr12 0006 1005 1978 6457 8413 26")
        compose.onNode(hasText("Kaydet") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("IBAN güncellendi")
        assertEquals("TR120006100519786457841326", server.admin.kyc.getValue(target.id).iban)
    }

    @Test
    fun aUsersLoginPhoneIsChangedFromTheirCard() {
        val target = otherGuest("hub-phone")
        openUsersCard("hub-phone-admin", target.publicUid)
        onScreen("Giriş telefonunu değiştir").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("Giriş telefonu") and hasAnyAncestor(isDialog())).performTextInput("+90 555 000 11 22 ")
        compose.onNode(hasSetTextAction() and hasText("Gerekçe") and hasAnyAncestor(isDialog())).performTextInput("destek talebi")
        compose.onNode(hasText("Kaydet") and hasAnyAncestor(isDialog())).performClick()
        // FieldEditCallback's save (the first commit's RunWithErrorState): the editor closes, then its message shows.
        compose.waitForText("Giriş telefonu güncellendi")
        assertTrue(compose.onAllNodesWithText("Giriş telefonu değiştir").fetchSemanticsNodes().isEmpty())
        assertEquals("+90 555 000 11 22", server.accounts.getValue(target.id).me.phone)
    }

    @Test
    fun analysisCountOpensTheGuestsWhoJoinedAndOneOfTheirCards() {
        val guest = otherGuest("hub-analysis-guest")
        openProfileMenu("hub-analysis")
        openTab("Panel")
        compose.waitForText("Kullanıcı: ")
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Analiz: 📊"))
        compose.onNodeWithText("Analiz: 📊").performClick()
        // RoomStateHandler's analysis list: the day's counts (the first commit's StatItemRenderer); the guests' count lists them.
        compose.waitForText("Misafir girişi")
        compose.onNodeWithText("Misafir girişi").performClick()
        compose.onNode(hasText(guest.displayName, substring = true) and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("ID ${guest.publicUid} •")
    }

    @Test
    fun reportsTabListsAnOpenReportAndOpensTheReportedUser() {
        val target = otherGuest("hub-reported")
        val report = openReportsWithAReportOf(target.id, "hub-moderator")
        // A report filed while the tab is open shows once it is refreshed.
        val later = runBlocking { state.api.report(ReportBody("user", otherGuest("hub-reported-2").id, "spam")) }.id
        onScreen("Yenile").performClick()
        compose.waitForText("#$later user spam")
        // The later one, listed first, is dismissed (LazyListContent's record row); the first opens its user.
        compose.onAllNodesWithText("Reddet").onFirst().performClick()
        idleUntil { server.admin.reports.getValue(later).status == "dismissed" }
        compose.onNodeWithText("#$report user spam", substring = true).performClick()
        compose.waitForText("ID ${target.publicUid} •")
    }

    @Test
    fun aReportIsHandledWithANoteFromItsReview() {
        val report = openReportsWithAReportOf(otherGuest("hub-handled").id, "hub-handler")
        // The newest report is listed first; its review names it.
        compose.onAllNodesWithText("İşlem yap").onFirst().performClick()
        compose.waitForText("Şikâyet #$report incelemesi")
        compose.onNode(hasSetTextAction() and hasText("Not")).performTextInput("uyarıldı")
        compose.onNodeWithText("Gönder").performClick()
        idleUntil { server.admin.reports.getValue(report).status == "uyarıldı" }
    }

    @Test
    fun aReportedFamilyChatMessageIsShownWithItsReportAndRemoved() {
        val reis = state.signInAsGuest("hub-reported-reis").user
        val message = runBlocking {
            server.setWallet(reis.id, gold = 0, diamond = 500_000)
            state.api.createFamily(CreateFamilyBody("Doğanlar", "DGN", idempotencyKey = "k2"))
            state.api.sendFamilyChat(FamilyChatSendBody("uygunsuz söz", "c2")).message!!
        }
        var report = 0L
        openProfileMenu("hub-family-report") { report = runBlocking { state.api.report(ReportBody("family_chat", message.id, "spam")) }.id }
        openTab("Şikayetler")
        compose.waitForText("#$report family_chat spam")
        // The reported message under its report (the first commit's AdminFamilyChatMessageCard), removed once confirmed.
        compose.waitForText("uygunsuz söz")
        compose.waitForText("Doğanlar [DGN]")
        compose.onNodeWithText("Mesajı kaldır").performClick()
        compose.onNode(hasText("Kaldır") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("Mesaj kaldırıldı")
        openLogSeeing("family_chat.remove ${reis.displayName}")
    }

    @Test
    fun purchasesSubTabListsAnOrderWhoseCardOpensItsUser() {
        val buyer = otherGuest("hub-buyer")
        openProfileMenu("hub-purchases") { server.recordPurchase(buyer.id, "diamonds_100", "49.99") }
        openTab("Maaş")
        compose.onNodeWithText("İadeler").performScrollTo().performClick()
        compose.waitForText("Satın almalar")
        compose.onNode(hasText("Satın almalar", substring = true), useUnmergedTree = true).performScrollTo().performClick()
        // LazyListBuilder kind 2's card (AdminListItemContent kind 4).
        compose.waitForText("diamonds_100")
        compose.onNodeWithText("diamonds_100", substring = true).performClick()
        compose.waitForText("ID ${buyer.publicUid} •")
    }

    @Test
    fun agenciesTabClosesAnAgencyWithTheServer() {
        val agency = server.makeAgency(otherGuest("hub-owner").id, "Yıldız Ajans", "1300")
        openProfileMenu("hub-orgs")
        openTab("Ajanslar")
        compose.waitForText("Yıldız Ajans")
        onScreen("Kapat").performClick()
        compose.waitForText("Ajans kapatılsın mı?")
        compose.onAllNodesWithText("Kapat").onLast().performClick()
        compose.waitForText("Ajans kapatıldı: Yıldız Ajans")
        assertEquals("closed", server.agencyState.agencies.getValue(agency.id).status)
        // A new agency through the first commit's confirm (RoomPkEndedWrapper kind 3), oneself its owner.
        compose.onNodeWithText("+ Yeni ajans").performClick()
        compose.onNodeWithText("Ajans adı").performTextInput("Ay Ajans")
        compose.onNodeWithText("Kendimi sahip yap").performClick()
        compose.onAllNodesWithText("Oluştur").onLast().performClick()
        compose.waitForText("Ajans oluşturuldu: Ay Ajans")
    }

    @Test
    fun moderatorsTabMakesAFoundUserModeratorAndLogsWhatStaffDid() {
        val moderator = otherGuest("hub-mod")
        val renamed = otherGuest("hub-renamed")
        openProfileMenu("hub-mod-admin") { runBlocking { state.api.adminRename(renamed.id, AdminRenameBody("Yeni İsim", "test")) } }
        openTab("Moderatörler")
        // The search card finds the user, who is made moderator with the powers picked.
        compose.waitForText("Moderatör ekle")
        compose.onNode(hasSetTextAction()).performTextReplacement(moderator.publicUid.toString())
        compose.onNodeWithText("\ud83d\udd0d").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Moderatör yap").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Moderatör yap").performClick()
        compose.onNodeWithText("Yetkileri ver").performClick()
        compose.waitUntil(10_000) { synchronized(server) { server.accounts.getValue(moderator.id).me.roles.any { it.role == "moderator" } } }
        // A listed moderator's powers are saved from their editor (LambdaDispatcher kind 7), which then closes.
        val edit = hasText("Yetkileri düzenle") and isEnabled()
        compose.waitUntil(10_000) { compose.onAllNodes(edit).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(edit).onFirst().performClick()
        compose.waitForText("Moderatör yetkileri")
        compose.onNode(hasText("Kaydet") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Moderatör yetkileri").fetchSemanticsNodes().isEmpty() }
        openLogSeeing("user.rename Yeni İsim")
        // A log row opens the user it was done to.
        compose.onNodeWithText("user.rename Yeni İsim", substring = true).performClick()
        compose.waitForText("ID ${renamed.publicUid} •")
    }

    @Test
    fun momentReviewTabApprovesAPendingMomentBansAnAuthorAndAutoApprovalPublishesTheRest() {
        val poster = state.signInAsGuest("hub-poster").user
        runBlocking { listOf("merhaba dünya", "ikinci durum", "üçüncü durum").forEach { state.api.createMoment(CreateMomentBody(it)) } }
        openProfileMenu("hub-moments")
        openTab("Durum onayı")
        compose.waitForText("ikinci durum")
        compose.onAllNodesWithText("Onayla").onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("merhaba dünya").fetchSemanticsNodes().isEmpty() }
        // "Banla", confirmed: the first commit's BanCallback bans the author without end (CreateSanctionCoroutine).
        compose.onAllNodes(hasText("Banla") and !hasAnyAncestor(isDialog())).onFirst().performClick()
        compose.onNode(hasText("Banla") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("${poster.displayName} banlandı")
        assertEquals(listOf("ban" to null), server.admin.sanctions.values.filter { it.userId == poster.id }.map { it.kind to it.expiresAt })
        // "Sil", confirmed (the first commit's ClearAndInvokeAction): the server removes it, the list drops it.
        compose.onAllNodes(hasText("Sil") and !hasAnyAncestor(isDialog())).onFirst().performClick()
        compose.onNode(hasText("Sil") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("Durum silindi")
        assertTrue(compose.onAllNodesWithText("ikinci durum").fetchSemanticsNodes().isEmpty())
        // The switch (RoomLambda kind 2) publishes the moment still waiting, and the list reloads empty.
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).performClick()
        compose.waitForText("Açıldı: bekleyen 1 durum yayınlandı.")
        compose.waitForText("Onay bekleyen durum yok")
        // Both reviews are in the staff's action log, on the author.
        openLogSeeing("moment.approve ${poster.displayName}", "moment.remove ${poster.displayName}")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a wide phone, where the removal dialog's reason field settles too
    fun statusRaceTabTakesAnAuthorOutOfTheRound() {
        // Approved (its poster is staff), so the review queue of the other tests stays as theirs.
        val poster = state.signInAsGuest("hub-racer").user
        server.makeAdmin(poster.id)
        runBlocking {
            val moment = state.api.createMoment(CreateMomentBody("yarışta bir durum"))
            state.api.adminApproveMoment(moment.id)
            state.api.addComment(moment.id, CommentBody("yorum"))
        }
        openProfileMenu("hub-race")
        openTab("Durum yarışı")
        compose.waitForText(poster.displayName)
        // The author's row scores the comment 3, as the app's rule says.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(poster.displayName) and hasText("3")).fetchSemanticsNodes().isNotEmpty() }
        onScreen(poster.displayName).performClick()
        compose.onNodeWithText("Çıkar").performClick()
        compose.waitForText("${poster.displayName} listeden çıkarıldı, kendisine bildirim gitti") // runMomentRankRemoval
        compose.waitForText("Bu turda listeden çıkarılanlar")
        // The removal's time reads as the app's other dates.
        compose.waitForText("· " + formatDateTime(runBlocking { state.api.adminMomentRace() }.bans.single().createdAt))
        openLogSeeing("moment_race.ban ${poster.displayName}")
    }

    @Test
    fun supportTabAnswersAnOpenMessage() {
        val writer = state.signInAsGuest("hub-writer").user
        val sent = runBlocking { state.api.sendSupportMessage(SupportMessageBody("şifremi unuttum")) }
        openProfileMenu("hub-support")
        openTab("Destek")
        compose.waitForText("şifremi unuttum")
        onScreen("şifremi unuttum").performClick() // the row (LambdaDispatcher kind 10) opens the message
        compose.onNode(hasSetTextAction() and hasText("Yanıt")).performTextInput("yeni şifre gönderildi")
        onScreen("Gönder").performClick()
        compose.waitForText("Yanıt gönderildi")
        assertEquals("yeni şifre gönderildi", server.accountState.support.single { it.id == sent.id }.replyBody)
        openLogSeeing("support.reply ${writer.displayName}")
    }

    @Test
    fun dmReviewTabShowsAReportedConversationOnceReviewIsOn() {
        val partner = otherGuest("hub-dm-partner")
        val sender = state.signInAsGuest("hub-dm-sender").user
        val report = runBlocking {
            val conversation = state.api.startConversation(StartConversationBody(partner.id))
            val message = state.api.sendMessage(conversation.id, SendDmBody("gizli teklif", clientId = "c1")).message
            state.api.report(ReportBody("dm", message.id, "spam"))
        }
        openProfileMenu("hub-dm")
        openTab("DM inceleme")
        compose.waitForText("#${report.id} · spam")
        // The switch is usable once the server told its state, and on once the server saved it.
        compose.waitUntil(10_000) { compose.onAllNodes(isToggleable() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(isOn() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("#${report.id} · spam", substring = true).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("şikayet incelemesi")
        onScreen("Göster").performClick()
        compose.waitForText("gizli teklif")
        // A participant's card opens from the conversation.
        compose.onAllNodesWithText(partner.displayName).onFirst().performClick()
        compose.waitForText("ID ${partner.publicUid} •")
        // The card closes; the review is in the staff's action log, on the sender.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        openLogSeeing("dm.review ${sender.displayName}")
    }

    @Test
    fun familyChatTabShowsAFamilysChatLog() {
        val family = runBlocking {
            server.setWallet(state.signInAsGuest("hub-reis").user.id, gold = 0, diamond = 500_000)
            val created = state.api.createFamily(CreateFamilyBody("Kartallar", "KRT", idempotencyKey = "k1"))
            state.api.sendFamilyChat(FamilyChatSendBody("akşam toplantı var", "c1"))
            created
        }
        openProfileMenu("hub-family-chat")
        openTab("Aile sohbetleri")
        compose.onNode(hasSetTextAction()).performTextInput(family.id.toString())
        onScreen("Göster").performClick()
        compose.waitForText("akşam toplantı var")
        compose.waitForText("Kartallar [KRT]")
    }

    @Test
    fun kycTabOpensAnApplicationWithItsPhotoAndApprovesIt() {
        // An earlier, refused application on the same phone is listed with it.
        val twin = state.signInAsGuest("hub-kyc-twin").user.id
        runBlocking { state.api.submitKyc(KycBody("Aynı Telefon", phone = "5551112233")) }
        synchronized(server) { server.admin.kyc[twin] = server.admin.kyc.getValue(twin).copy(status = "rejected") }
        val applicant = state.signInAsGuest("hub-kyc-user").user.id
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, 1), "png", it) }.toByteArray()
        val photo = runBlocking { state.mediaUploader.uploadBytes(png, "kyc_id", "image/png") }.getOrThrow()
        runBlocking { state.api.submitKyc(KycBody("Ali Veli", phone = "5551112233", idPhotoUploadId = photo.substringAfterLast('/').substringBeforeLast('.'))) }
        openProfileMenu("hub-kyc")
        openTab("KYC")
        compose.waitForText("pending")
        compose.onNodeWithText("pending", substring = true).performClick()
        compose.waitForText("Kimlik fotoğrafını göster")
        compose.waitForText("(#$twin)")
        onScreen("Kimlik fotoğrafını göster").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Kimlik fotoğrafı").fetchSemanticsNodes().isNotEmpty() }
        onScreen("Kimliği onayla").performScrollTo().performClick()
        compose.onNode(hasText("Onayla") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("Kimlik onaylandı")
        assertEquals("verified", server.admin.kyc.getValue(applicant).status)
    }

    @Test
    fun kycTabRejectsAnApplicationWithItsReason() {
        val applicant = state.signInAsGuest("hub-kyc-refused").user.id
        runBlocking { state.api.submitKyc(KycBody("Veli Ali", phone = "5559998877")) }
        openProfileMenu("hub-kyc-rejecter")
        openTab("KYC")
        compose.waitForText("pending")
        compose.onAllNodesWithText("pending", substring = true).onFirst().performClick()
        compose.waitForText("Kimliği onayla")
        // Back closes the application's card (AdminViewModel.handleBack) onto the list, whose row opens it again.
        activity!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Kimliği onayla").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText("pending", substring = true).onFirst().performClick()
        compose.waitForText("Kimliği onayla")
        // The dialog's "Reddet" is the first commit's LambdaDispatcher kind 9.
        onScreen("Reddet").performScrollTo().performClick()
        compose.onNodeWithText("Gerekçe").performTextInput("Bulanık fotoğraf")
        compose.onNode(hasText("Reddet") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("Kimlik başvurusu reddedildi")
        assertEquals("Bulanık fotoğraf", server.admin.kyc.getValue(applicant).rejectReason)
    }

    @Test
    fun sanctionsTabShowsASanctionAndRevokesIt() {
        val target = otherGuest("hub-banned")
        openProfileMenu("hub-sanctions") { runBlocking { state.api.adminCreateSanction(CreateSanctionBody(target.id, "ban", "spam")) } }
        openTab("Cezalar")
        compose.waitForText("spam")
        onScreen("Ban").assertExists()
        onScreen("Kaldır").performClick()
        compose.waitUntil(10_000) { server.admin.sanctions.values.none { it.active } }
    }

    @Test
    fun applicationsTabApprovesAnAgencyApplication() {
        state.signInAsGuest("hub-founder")
        runBlocking { state.api.submitOrgApplication(OrgApplicationBody("agency", "Yıldız Ajans")) }
        openProfileMenu("hub-applications")
        openTab("Başvurular")
        compose.waitForText("Ajans: Yıldız Ajans")
        onScreen("Onayla").performClick()
        compose.waitForText("Başvuru onaylandı")
        assertEquals(listOf("approved"), server.accountState.applications.map { it.status })
        // The status filter reloads the list: none rejected, the approved one under "Onaylanan".
        onScreen("Reddedilen").performClick()
        compose.waitForText("Başvuru yok")
        onScreen("Onaylanan").performClick()
        compose.waitForText("Ajans: Yıldız Ajans")
    }

    @Test
    fun applicationsTabRejectsAnApplicationWithItsReason() {
        for ((founder, name) in listOf("hub-founder-2" to "Ay Ajans", "hub-founder-3" to "Gün Ajans")) {
            state.signInAsGuest(founder)
            runBlocking { state.api.submitOrgApplication(OrgApplicationBody("agency", name)) }
        }
        openProfileMenu("hub-rejecter")
        openTab("Başvurular")
        compose.waitForText("Ajans: Gün Ajans")
        // One approved first: its message shows once and clears, so the other's reject dialog takes its reason.
        compose.onAllNodes(hasText("Onayla") and !hasAnyAncestor(isDialog())).onFirst().performClick()
        compose.waitForText("Başvuru onaylandı")
        onScreen("Reddet").performClick()
        // The dialog's button is the first commit's (RoomPkEndedWrapper kind 2).
        compose.onNodeWithText("Gerekçe").performTextInput("Eksik belge")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Reddet") and hasAnyAncestor(isDialog()) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Reddet") and hasAnyAncestor(isDialog())).performClick()
        val ours = setOf("Ay Ajans", "Gün Ajans")
        compose.waitUntil(10_000) { server.accountState.applications.filter { it.name in ours }.map { it.status to it.rejectReason }.toSet() == setOf("approved" to null, "rejected" to "Eksik belge") }
    }

    @Test
    fun familiesTabMembersDialogListsTheFamilysMembersAndTheRowClosesTheFamily() {
        var reis = ""
        val family = runBlocking {
            val user = state.signInAsGuest("hub-fam-reis").user
            reis = user.displayName
            server.setWallet(user.id, gold = 0, diamond = 500_000)
            state.api.createFamily(CreateFamilyBody("Şahinler", "SHN", idempotencyKey = "k1"))
        }
        openProfileMenu("hub-fam-admin")
        openTab("Aileler")
        compose.waitForText("Şahinler")
        onScreen("👥 Üyeler · analiz · sohbet · işlemler").performClick()
        compose.waitForText("Sohbeti izle")
        // The reis is listed with its role once the dialog's first call is answered.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(reis) and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
        // The chat log's arrow goes back to the page, the page's own arrow closes it (ScreenComposables.backArrowText, backArrow).
        val arrows = { compose.onAllNodes(hasText("←") and hasAnyAncestor(isDialog())).fetchSemanticsNodes().size }
        compose.onNodeWithText("Sohbeti izle", substring = true).performClick()
        compose.waitUntil(10_000) { arrows() == 2 }
        compose.onAllNodes(hasText("←") and hasAnyAncestor(isDialog())).onLast().performClick()
        compose.waitUntil(10_000) { arrows() == 1 }
        compose.onNode(hasText("←") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Sohbeti izle", substring = true)).fetchSemanticsNodes().isEmpty() }
        // The row's "Kapat" asks the reason (the first commit's LambdaDispatcher kind 12 closes it with it).
        onScreen("Kapat").performClick()
        compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextInput("kural ihlali")
        compose.onNode(hasText("Kapat") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("Aile kapatıldı: Şahinler")
        assertEquals("kural ihlali", runBlocking { state.api.adminFamilies("closed", null, null, 50) }.items.single { it.id == family.id }.closeReason)
    }
}
