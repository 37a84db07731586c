package app.admin

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.ui.screen.ActionDispatcher
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.AdminBotService
import com.pelvalin.app.data.net.BotDispatchBody
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.VitrinDto
import com.pelvalin.app.data.net.WithdrawalBody
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.admin
import stubs.server.flagRisk
import stubs.server.setWallet

/** Admin panel B: reviewing withdrawals in the hub, closing a refund page's risk flag, sending bots into a room, the bots' screen (settings, a dispatch ended, a room's preview, read again every 15 s, the service's last sign of life counting on) the showcase screen opened from the hub, and a user's card from the route admin/user/{id}, a Noka character given from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminPanelBTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun rejectedWithdrawalGivesTheGoldBackAndCannotBeReviewedTwice() {
        val user = signedIn("host-device")
        val userId = user.profileStateFlow.value!!.id
        server.setWallet(userId, gold = 500, diamond = 0)
        runBlocking { user.api.requestWithdrawal(WithdrawalBody(300, idempotencyKey = "w1")) }
        val vm = AdminViewModel(signedIn("admin-device", admin = true))
        vm.updateActiveCase(0, "pending")
        idleUntil { vm.uiState.value.withdrawals.isNotEmpty() }
        val row = vm.uiState.value.withdrawals.single()
        assertEquals(userId to 300L, row.userId to row.goldAmount)

        val results = mutableListOf<Boolean>()
        vm.submitRecordAction(row.id, "eksik belge") { results += it }
        idleUntil { results.size == 1 }
        assertEquals(500L, runBlocking { user.api.me() }.wallet.gold)
        vm.submitRecordAction(row.id, "eksik belge") { results += it }
        idleUntil { results.size == 2 }
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun riskFlagClosedFromTheRefundsListLeavesIt() {
        val flagged = signedIn("buyer-device").profileStateFlow.value!!.id
        val risk = server.flagRisk(flagged, "refund_abuse", severity = 3)
        val vm = AdminRefundsViewModel(signedIn("admin-device", admin = true))
        vm.viewModelScope.launch(block = RefundsFetchJob(vm))
        idleUntil { !vm.stateFlow.value.loading }
        assertEquals(listOf(risk.id), vm.stateFlow.value.view.risks.map { it.id })
        ActionDispatcher(vm, 13, vm.stateFlow.value.view.risks.single()).invoke()
        // The list reloads once the flag is closed, and the flag is gone from it.
        idleUntil { vm.stateFlow.value.view.risks.isEmpty() }
        assertEquals(emptyList<Any>(), vm.stateFlow.value.view.risks)
        // Closing it again is refused by the server, whose reason becomes the message.
        ActionDispatcher(vm, 13, risk).invoke()
        idleUntil { vm.stateFlow.value.message != null }
        assertEquals("Bulunamad\u0131.", vm.stateFlow.value.message)
    }

    @Test
    fun botsSentToALiveRoomJoinTheViewAndMoreThanTheFreeOnesAreRefused() {
        val host = signedIn("host-device")
        val room = runBlocking { host.api.createRoom(CreateRoomBody("audio", "Sohbet")).also { host.api.goLive(it.id) } }
        val roomId = room.id
        val vm = BotRoomViewModel(signedIn("admin-device", admin = true))
        vm.fetchConfig()
        idleUntil { !vm.uiState.value.loading }
        val preview = runBlocking { vm.repository.api.botRoomPreview(room.publicRoomId) }
        vm.uiState.value = vm.uiState.value.copy(onizleme = preview)
        // 5 bots for 30 minutes, 2 of them seated, 1 chatting.
        BotRoomPreviewAction(vm)(5, 30, 2, 1)
        idleUntil { !vm.uiState.value.gonderiyor }
        assertEquals(listOf(roomId to 5), vm.uiState.value.view!!.dispatches.map { it.roomId to it.count })
        assertEquals(null, vm.uiState.value.onizleme)

        vm.uiState.value = vm.uiState.value.copy(onizleme = preview)
        BotRoomPreviewAction(vm)(500, null, 0, 0)
        idleUntil { !vm.uiState.value.gonderiyor }
        assertEquals("Yeterli bo\u015f bot yok." to preview, vm.uiState.value.let { it.gonderimHata to it.onizleme })
    }

    @Test
    fun showcaseCardPointsAtARoomOnlyInRoomMode() {
        val roomId = runBlocking { signedIn("host-device").api.createRoom(CreateRoomBody("audio", "Sohbet")).id }
        val admin = signedIn("admin-device", admin = true)
        val saved = mutableStateOf<VitrinDto?>(null)
        val message = mutableStateOf<String?>(null)
        runBlocking { saveVitrinCoroutine(admin, "kart1", roomId, mutableStateOf("oda"), mutableStateOf(true), saved, message) }
        assertEquals(Triple("oda", roomId, "Sohbet"), saved.value!!.card1.let { Triple(it.mode, it.roomId, it.room?.title) })
        // Another mode drops the room id, and every user's home page reads what was saved.
        runBlocking { saveVitrinCoroutine(admin, "kart1", roomId, mutableStateOf("canli"), mutableStateOf(true), saved, message) }
        assertEquals("canli" to null, runBlocking { signedIn("user-device").api.vitrin() }.card1.let { it.mode to it.roomId })
    }

    @Test
    fun showcaseOpenedFromTheHubPointsTheFirstCardAtARoom() {
        val room = runBlocking { signedIn("host-device").api.createRoom(CreateRoomBody("audio", "Sohbet")) }
        compose.setContent { AdminScreen(signedIn("admin-device", admin = true), AppNavigator(rememberNavController())) }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Vitrin"))
        compose.onNodeWithText("Vitrin").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("\uD83C\uDFE0 Oda modu kutusu")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Varsay\u0131lan (kart\u0131n kendi yeri)")[0].performClick()
        compose.onNodeWithText("\uD83C\uDFE0 Oda ID ile").performClick()
        compose.onNodeWithText("Hedef oda ID").performTextInput(room.id.toString())
        compose.onAllNodesWithText("Kaydet")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("\u015eu an: Sohbet", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The card's save (the first commit's modActionLauncher, SaveVitrinAction) confirms under the card.
        compose.onNodeWithText("Kaydedildi").assertExists()
    }

    @Test
    fun theUserRouteOpensThatUsersCard() {
        val target = runBlocking { signedIn("route-target").api.me() }
        // Route admin/user/{id}: the hub opens the user once (the first commit's StartTimerCoroutine).
        compose.setContent { AdminScreen(signedIn("admin-device", admin = true), AppNavigator(rememberNavController()), openRoomId = target.id) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("ID ${target.publicUid} •", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theBotServicesLastSignOfLifeCountsOnWhileTheBotsScreenShows() {
        val admin = signedIn("admin-device", admin = true)
        server.admin.bots = server.admin.bots.copy(service = AdminBotService(seenAt = java.time.Instant.now().minusSeconds(30).toString()))
        compose.setContent { AdminScreen(admin, AppNavigator(rememberNavController())) }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Botlar"))
        compose.onNodeWithText("Botlar").performClick()
        fun serviceLine() = compose.onAllNodes(hasText("sn önce", substring = true)).fetchSemanticsNodes().firstOrNull()?.config?.getOrNull(SemanticsProperties.Text)?.joinToString()
        compose.waitUntil(10_000) { serviceLine() != null }
        val first = serviceLine()
        // Two seconds on, the screen's clock moves at the next 5 s of the first commit's PeriodicTimeUpdater.
        Thread.sleep(2_000)
        compose.mainClock.advanceTimeBy(5_000)
        compose.waitUntil(10_000) { serviceLine() != first }
    }

    @Test
    fun botsOpenedFromTheHubSaveOneMoreBotEndADispatchAndPreviewItsRoom() {
        val host = signedIn("host-device")
        val room = runBlocking { host.api.createRoom(CreateRoomBody("audio", "Sohbet")).also { host.api.goLive(it.id) } }
        val roomId = room.id
        val admin = signedIn("admin-device", admin = true)
        runBlocking { admin.api.adminBotDispatch(BotDispatchBody(roomId, 3, null, 0, 0)) }
        compose.setContent { AdminScreen(admin, AppNavigator(rememberNavController())) }
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Botlar"))
        compose.onNodeWithText("Botlar").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Toplam bot")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Bot servisi: bağlı değil").assertExists()
        val total = server.admin.bots.config.total
        compose.onAllNodesWithText("+")[0].performScrollTo().performClick()
        compose.onNodeWithText("Kaydet").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kaydedildi", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(total + 1, server.admin.bots.config.total)

        // The dispatch listed on the screen is ended on the server, and the room's preview then shows its bots gone.
        compose.onNodeWithText("Bitir").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("G\u00f6nderim bitirildi", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(emptyList<Any>(), server.admin.bots.dispatches)
        // The room is found by the public id the dispatch rows show.
        compose.onNodeWithText("Oda ID").performScrollTo().performTextInput(room.publicRoomId.toString())
        compose.onNodeWithText("\u00d6nizle").performScrollTo().performClick()
        val preview = runBlocking { admin.api.botRoomPreview(room.publicRoomId) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("${preview.title} \u00b7 ${preview.ownerName} \u00b7 ${preview.viewers} izleyici")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Sohbet" to 0, preview.title to preview.activeCount)
        // Two bots sent into the previewed room from the screen (BotRoomPreviewAction).
        compose.onNodeWithText("Bot sayısı", substring = true).performScrollTo().performTextInput("2")
        compose.onNodeWithText("Gönder").performScrollTo().performClick()
        compose.waitUntil(10_000) { server.admin.bots.dispatches.any { it.roomId == roomId && it.count == 2 } }
        // One more sent from elsewhere shows once the screen reads its settings again, 15 s on (the first commit's RefreshLoop).
        runBlocking { admin.api.adminBotDispatch(BotDispatchBody(roomId, 1, null, 0, 0)) }
        compose.mainClock.advanceTimeBy(15_000)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("· 1 bot", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aNokaCharacterIsGivenFromAUsersCardForTheDaysTyped() {
        val target = signedIn("gift-target")
        val targetId = runBlocking { target.api.me() }.id
        compose.setContent { AdminScreen(signedIn("admin-device", admin = true), AppNavigator(rememberNavController()), openRoomId = targetId) }
        // The products on sale load into the card's picker (the first commit's LoadProductsCoroutine); "Can" is picked there.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Karakter seç") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Karakter seç") and isEnabled()).performScrollTo().performClick()
        compose.onNodeWithText("Can · 30 gün").performClick()
        compose.onNodeWithText("Gün").performScrollTo().performTextInput("3")
        // Sent by LaunchAction kind 2 (SendGiftJob): the answer's days in the card, the rental in the user's shop.
        compose.onNodeWithText("Karakteri gönder").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Karakter gönderildi (3 gün)")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf(2L to 3), runBlocking { target.api.nokaShop() }.rentals.map { it.productId to it.remainingDays })
    }
}
