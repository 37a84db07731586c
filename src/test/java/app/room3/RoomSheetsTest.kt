package app.room3

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.material3.Text
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.AddModeratorBody
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.ModeratorPowers
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.RoomLevelDto
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.UpdateRoomBody
import com.pelvalin.app.data.net.WalletDto
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.admin
import stubs.server.roomCore
import stubs.server.roomSocket

/**
 * The room's sheets as its header and tools menu open them on the room route's screen: the seat applications, a
 * follower's panel (moderator, report), the room's settings and background, its chat's clearing, the leaderboard, the okey table and the top-up prompt of the
 * gift panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h900dp")
class RoomSheetsTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var hostName: String
    private var hostId = 0L
    private lateinit var viewerName: String

    /** A live room of a new host; a viewer of it on its own AppState, in the room; the host's screen (signed in as the host). */
    private fun hostWithViewer(title: String): Pair<Long, RoomViewModel> {
        val host = state.signInAsGuest("sheets-host").user
        hostName = host.displayName
        hostId = host.id
        val room = runBlocking { state.api.createRoom(CreateRoomBody(title)).also { state.api.goLive(it.id) } }
        val viewerApp = AppState(app)
        viewerName = viewerApp.signInAsGuest("sheets-viewer").user.displayName
        val viewer = RoomViewModel(viewerApp, room.id)
        idleUntil { viewer.uiState.value.connected }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText(title)
        // The host's screen hears the room's events once its socket is in the room's channel.
        idleUntil { host.id in server.roomSocket.viewerIds(room.id) }
        return room.id to viewer
    }

    /** Taps the control showing [text]; in an open dialog (a later window) its own, not the screen's under it. */
    private fun tap(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val node = compose.onAllNodes(hasText(text) and hasClickAction()).onLast()
        runCatching { node.performScrollTo() } // the dialogs' nodes lie in no scrolling layout
        node.performClick()
    }

    @Test
    fun theToolsMenusCharacterItemOpensTheRoomModule() {
        state.signInAsGuest("character-host")
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Karakter odası")).also { state.api.goLive(it.id) } }
        lateinit var controller: NavHostController
        compose.setContent {
            controller = rememberNavController()
            NavHost(controller, "room") {
                composable("room") { RoomContent(state, room.id, AppNavigator(controller)) }
                composable("oda-modu") { Text("Oda modülü") }
                composable("agency") { Text("Ajans sayfası") }
                composable("store/{tab}") { Text("Mağaza sekmesi ${it.arguments?.getString("tab")}") }
            }
        }
        compose.waitForText("Karakter odası")
        // "Karakter", "Panel" and "Eşyalarım" (DialogActionLambda kinds 9, 7, 10) close the menu and open the room
        // module, the agency and the store's items tab.
        listOf("Karakter" to "Oda modülü", "Panel" to "Ajans sayfası", "Eşyalarım" to "Mağaza sekmesi 3").forEach { (item, page) ->
            tap("Oda araçları")
            tap(item)
            compose.waitForText(page)
            compose.runOnUiThread { controller.popBackStack() }
            compose.waitForText("Karakter odası")
        }
    }

    @Test
    fun theRoomsHeaderReloadsTheRoomWithItsRefresh() {
        val (roomId, _) = hostWithViewer("Eski başlık")
        runBlocking { state.api.updateRoom(roomId, UpdateRoomBody(title = "Yeni başlık")) }
        // The header's "Yenile" (RoomPkEndedWrapper kind 5) loads the room again.
        compose.onAllNodes(hasText("Yenile") and hasClickAction())[0].performClick()
        compose.waitForText("Yeni başlık")
    }

    @Test
    fun theHostApprovesASeatApplicationFromTheToolsMenu() {
        val (_, viewer) = hostWithViewer("Başvuru odası")
        runBlocking { ApplySeatRequestJob(viewer, null)() }
        tap("Oda araçları")
        tap("Başvuru")
        compose.waitForText(viewerName)
        tap("Kabul")
        idleUntil { viewer.uiState.value.seats.any { it.userId == viewer.uiState.value.myId } }
        assertTrue(viewer.uiState.value.seats.any { it.userId == viewer.uiState.value.myId })
    }

    @Test
    fun theHostNamesAFollowerModeratorFromTheirPanelAndReportsThem() {
        val (roomId, viewer) = hostWithViewer("Yetkili odası")
        // The room's seat levels as the server answers them; the follow's room.updated reads the room again.
        synchronized(server) { server.rooms.getValue(roomId).apply { detail = detail.copy(levels = listOf(RoomLevelDto(2, 500, 12))) } }
        runBlocking { viewer.appContainer.api.followRoom(roomId) }
        tap("👥")
        compose.waitForText("Seviye 2: 12 koltuk") // the followers sheet's "Oda seviyeleri"
        tap("● $viewerName") // in the room
        tap("Yetkili yap")
        // The powers dialog's rows (the first commit's PermissionPickerContent; a row's tap is InvertFlagAction). With
        // none picked it says so and "Ver" is off (ThemedSurface); the host gives all but "Odadan çıkar".
        val others = listOf("Sesi kes / sesini aç", "Koltuğu kilitle, koltuktan indir", "Oda görseli ve koltuk sayısı", "Davet ve mikrofona çağır")
        (others + "Odadan çıkar").forEach(::tap)
        compose.waitForText("En az bir yetki seçmelisin.")
        compose.onAllNodes(hasText("Ver") and hasClickAction()).onLast().assertIsNotEnabled()
        others.forEach(::tap)
        tap("Ver")
        idleUntil { server.roomCore.moderators[roomId]?.isNotEmpty() == true }
        assertEquals(ModeratorPowers(kick = false), server.roomCore.moderators.getValue(roomId).values.single().powers)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Yetkiyi al")).fetchSemanticsNodes().isNotEmpty() }

        tap("Şikayet et")
        tap("Gönder")
        compose.waitForText("Şikayetin alındı")
        assertTrue(server.admin.reports.values.any { it.targetType == "user" && it.targetId == viewer.uiState.value.myId })
        // The tools menu's invite to the followers (InviteFollowersLambda): the one follower is in the room already.
        tap("Oda araçları")
        tap("Takipçileri davet et")
        compose.waitForText("Davet gönderilecek kimse yok")
    }

    @Test
    fun aViewerComingInAfterTheHostShowsInTheOpenViewerListWithTheirModerationCard() {
        val host = state.signInAsGuest("later-host").user
        val room = runBlocking { state.api.createRoom(CreateRoomBody("Sonradan gelen")).also { state.api.goLive(it.id) } }
        compose.setContent { RoomContent(state, room.id, AppNavigator(rememberNavController())) }
        compose.waitForText("Sonradan gelen")
        idleUntil { host.id in server.roomSocket.viewerIds(room.id) }
        tap("Oda araçları")
        tap("Kullanıcılar")
        compose.waitForText("👥 İzleyiciler · ")
        val viewerApp = AppState(app)
        val name = viewerApp.signInAsGuest("later-viewer").user.displayName
        RoomViewModel(viewerApp, room.id)
        // room.user_joined reads the viewers again (refreshStateJob): the open list shows the newcomer, whose card has
        // the host's moderation rows.
        tap(name)
        compose.waitForText("Sustur")
        compose.waitForText("Odadan at")
    }

    @Test
    fun theHostTakesAModeratorsPowersBackFromTheRoomsModerators() {
        val (roomId, viewer) = hostWithViewer("Yetki odası")
        runBlocking { state.api.addModerator(roomId, AddModeratorBody(viewer.uiState.value.myId!!, ModeratorPowers())) }
        tap("Oda araçları")
        tap("Yetkili / Yasaklı")
        tap("Oda yetkilileri")
        compose.waitForText(viewerName)
        // The row's "Yetkiyi al" (ModeratorActionRunner hands on the moderator; ModeratorToggle removes them).
        tap("Yetkiyi al")
        idleUntil { server.roomCore.moderators[roomId].isNullOrEmpty() }
        assertTrue(server.roomCore.moderators[roomId].isNullOrEmpty())
    }

    @Test
    fun theHostBansASitterWithAReasonFromTheirPanelAndLiftsTheBanThroughTheModeratorsAndBansChooser() {
        val (roomId, viewer) = hostWithViewer("Yasak odası")
        runBlocking { viewer.appContainer.api.followRoom(roomId); SeatRequestCall(viewer.uiState.value.seats[2], viewer.uiState.value, viewer)(viewer.viewModelScope) }
        // Off the seat, "Yasakla" with its reason (BanFromRoom).
        tap("👥")
        tap("● $viewerName")
        tap("Koltuktan indir")
        tap("Yasakla")
        tap("Taciz veya zorbalık")
        idleUntil { server.roomCore.bans[roomId]?.values?.any { it.reason == "Oda yasağı ($viewerName) · Taciz veya zorbalık" } == true }
        tap("Oda araçları")
        tap("Yetkili / Yasaklı")
        tap("Yasaklılar (yasağı kaldır)")
        compose.waitForText(viewerName)
        tap("Yasağı kaldır")
        idleUntil { runBlocking { state.api.roomBans(roomId) }.items.isEmpty() }
        assertTrue(runBlocking { state.api.roomBans(roomId) }.items.isEmpty())
    }

    @Test
    fun theHostClearsTheRoomsChatForEveryoneFromTheToolsMenu() {
        val (_, viewer) = hostWithViewer("Temiz oda")
        runBlocking { viewer.sendChatMessageJob("selam herkese") }
        compose.waitForText("selam herkese")
        tap("Oda araçları")
        tap("Yazıları sil")
        idleUntil { viewer.uiState.value.chat.isEmpty() }
        assertTrue(viewer.uiState.value.chat.isEmpty())
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("selam herkese", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theHostMutesTheSeatsFromTheToolsMenuAndTurnsTheirVoicesOnAgainWhileSeatsAreEmpty() {
        val (roomId, _) = hostWithViewer("Sessiz koltuklar")
        val seats = { server.rooms.getValue(roomId).detail.seats.filter { it.seatIndex != 0 } }
        // RoomMenuContent's seat items (bulkSeats): empty seats are muted too, so "Sesleri aç" follows at once.
        tap("Oda araçları")
        tap("Tümünü sustur")
        idleUntil { seats().all { it.isMuted } }
        tap("Sesleri aç")
        idleUntil { seats().none { it.isMuted } }
        assertTrue(seats().none { it.isMuted })
    }

    @Test
    @Config(qualifiers = "w411dp-h900dp") // a wide phone, where the dialog's text fields settle too
    fun theHostWritesTheRoomsNoticeAndBuysItsOwnBackgroundInItsSettings() {
        val (roomId, _) = hostWithViewer("Ayar odası")
        val host = server.accounts.getValue(hostId)
        host.me = host.me.copy(wallet = WalletDto(diamond = 70_000))
        tap("Oda araçları")
        tap("Oda Ayarları")
        compose.waitForText("Duyuru")
        // A blank title is refused in the app's words; a new one is saved with the notice.
        val title = compose.onAllNodes(hasSetTextAction() and hasText("Oda başlığı")).onLast()
        title.performTextReplacement("")
        tap("Kaydet")
        compose.waitForText("Oda başlığı boş olamaz.")
        title.performTextReplacement("Yeni ayar odası")
        compose.onAllNodes(hasSetTextAction() and hasText("Duyuru")).onLast().performTextReplacement("Bu akşam PK var")
        tap("Kaydet")
        idleUntil { runBlocking { state.api.room(roomId) }.announcement == "Bu akşam PK var" }
        assertEquals("Yeni ayar odası" to "Bu akşam PK var", runBlocking { state.api.room(roomId) }.let { it.title to it.announcement })
        // The seat mode's switch is saved at once (RoomSettingsSaveJob).
        compose.onAllNodes(isToggleable()).onLast().performClick()
        idleUntil { runBlocking { state.api.room(roomId) }.seatMode == "apply" }
        // The background for the offer's 60,000 diamonds, three days (PurchaseBackgroundCoroutine).
        tap("Özel arka plan al · 60000 💎")
        compose.waitForText("Özel arka plan 3 gün açıldı")
        assertEquals(10_000L, host.me.wallet.diamond)
        // The notice stands in the room's error, which goes 3.5 s later (ResetStateAfterDelayCoroutine).
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Özel arka plan 3 gün açıldı")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theSettingsRefreshReadsTheRoomAgain() {
        val (roomId, _) = hostWithViewer("Ayar başlığı")
        tap("Oda araçları")
        tap("Oda Ayarları")
        compose.waitForText("Duyuru")
        runBlocking { state.api.updateRoom(roomId, UpdateRoomBody(title = "Yeni ayar başlığı")) }
        // The settings' "Yenile" (ReloadRoomCoroutine): the room's header shows the new title under the open sheet.
        tap("Yenile")
        compose.waitForText("Yeni ayar başlığı")
    }

    @Test
    fun theHostTakesTheRoomsBackgroundOffInItsSettings() {
        val (roomId, _) = hostWithViewer("Arka plan odası")
        runBlocking { state.api.updateRoom(roomId, UpdateRoomBody(backgroundUrl = "https://example.invalid/bg.png")) }
        compose.onAllNodes(hasText("Yenile") and hasClickAction())[0].performClick()
        tap("Oda araçları")
        tap("Oda Ayarları")
        // Taken off (UpdateRoomSettingsCall), the room is read again and says so (FetchRoomDetailJob).
        tap("Arka planı kaldır")
        compose.waitForText("Arka plan kaldırıldı")
        assertNull(runBlocking { state.api.room(roomId) }.backgroundUrl)
        compose.waitForText("Özel arka plan al")
        // The notice is the room's message, which goes 12 s later (ResetStateAfterTimeoutCoroutine).
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Arka plan kaldırıldı")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aGiftPutsItsSenderOnTheLeaderboardAndAnEmptyWalletGetsTheTopUpPrompt() {
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        val (roomId, viewer) = hostWithViewer("Sıralama odası")
        idleUntil { viewer.uiState.value.sessionId != null }
        val viewerId = viewer.uiState.value.myId!!
        server.accounts.getValue(viewerId).apply { me = me.copy(wallet = WalletDto(diamond = 100)) }
        runBlocking { viewer.appContainer.api.sendGift(SendGiftBody(viewer.uiState.value.sessionId!!, 1, 1, null, "lb-1")) }
        tap("🏆")
        compose.waitForText(viewerName)
        compose.waitForText("💎 10")
        // The header's rank badge (roomRankBadge, reloaded with the leaderboard): the room now has a place in the race.
        compose.waitForText("🏅 #")
        // The week's contribution list (ActionReference kind 15, loadContribution).
        tap("Haftalık")
        compose.waitForText("1. $viewerName · 💎 10")
        tap("Kapat")

        tap("🎁")
        tap("Gül")
        // Five roses, one of the panel's preset counts (GiftConstants.PRESET_COUNTS).
        tap("x5")
        tap("🎁 Gönder")
        compose.waitForText("Yeterli elmasın yok")
        tap("Vazgeç")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Yeterli elmasın yok")).fetchSemanticsNodes().isEmpty() }
        // A leaderboard row (the first commit's ListItemContent ranking row) opens its sender's panel.
        tap("🏆")
        tap(viewerName)
        compose.waitForText("💬 Mesaj")
    }

    @Test
    fun theHostOpensTheRoomsOkeyTableFromTheToolsMenuThroughThePayPicker() {
        val (roomId, _) = hostWithViewer("Okey odası")
        tap("Oda araçları")
        tap("Okey masası")
        tap("Masayı aç")
        compose.waitForText("Boş")
        assertEquals(true, runBlocking { state.api.okeyState(roomId) }.table?.practice)
    }

    @Test
    fun theHostClosesTheRoomsOkeyTableFromTheToolsMenuAfterItsConfirm() {
        val (roomId, _) = hostWithViewer("Kapanan okey odası")
        tap("Oda araçları")
        tap("Okey masası")
        tap("Masayı aç")
        compose.waitForText("Boş")
        compose.onAllNodes(hasContentDescription("Küçült") and hasClickAction()).onLast().performClick()
        // With a table open, the tools' entry is the holder's menu; its "Masayı kapat" asks first (OKEY_TABLE_OPEN's path).
        tap("Oda araçları")
        tap("Okey masası")
        tap("Masayı kapat")
        tap("Kapat")
        idleUntil { runBlocking { state.api.okeyState(roomId) }.table == null }
        assertEquals(null, runBlocking { state.api.okeyState(roomId) }.table)
    }

    @Test
    @Config(qualifiers = "w1200dp-h900dp-land")
    fun inLandscapeTheRoomsActionSheetIsThePopupPanel() {
        hostWithViewer("Menü odası")
        val more = hasText("⋯") and hasClickAction()
        compose.waitUntil(30_000) { compose.onAllNodes(more).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(more).performSemanticsAction(SemanticsActions.OnClick)
        // The first commit's panel (RoomPkEndedWrapper kind 4): its heading over the sheet's rows.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Oda")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForText("🏁 Yarışlar")
    }
}
