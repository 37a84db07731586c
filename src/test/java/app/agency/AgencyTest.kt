package app.agency

import androidx.compose.ui.test.performScrollToNode
import android.app.Application
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import app.navigation.NavDispatchLambda
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.AgencyDto
import com.pelvalin.app.data.net.CreateRoomBody
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.InviteHostBody
import com.pelvalin.app.data.net.JoinAgencyBody
import com.pelvalin.app.data.net.SendGiftBody
import com.pelvalin.app.data.net.UpdateAgencyBody
import com.pelvalin.app.data.net.UserDto
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.makeAgency
import stubs.server.roomCore
import stubs.server.setWallet

/**
 * The agency screen's jobs through AgencyViewModel: find an agency by its code, apply and take it back; the owner's
 * dashboard; accept; leave; invite a host found by its ID; the owner's sent invites and a host's applications taken back; the agency's settings. And a member host's centre, then its settlement on the owner's screen, opened as the route "host/center" of the app's route graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgencyTest : ServerTest() {
    /** A guest account; [signIn] makes it this state's session. */
    private fun guest(device: String, signIn: Boolean): Pair<UserDto, Tokens> = runBlocking {
        val auth = state.api.guestLogin(GuestLoginBody(device))
        val tokens = Tokens(auth.tokens.accessToken, auth.tokens.refreshToken)
        if (signIn) state.deviceStore.saveTokens(tokens)
        auth.user to tokens
    }

    @get:Rule
    val compose = createComposeRule()

    private fun AgencyViewModel.loaded(): AgencyUiState {
        idleUntil { !uiState.value.loading }
        return uiState.value
    }

    @Test
    fun aHostFindsAnAgencyByItsCodeAppliesAndTakesItBack() {
        val (owner) = guest("ajans-sahibi", signIn = false)
        server.makeAgency(owner.id, "Yıldız Ajans", "YLDZ")
        val (host) = guest("ajans-host", signIn = true)
        val vm = AgencyViewModel(state)
        assertNull(vm.loaded().me!!.agency)

        vm.lookup("YOK1")
        idleUntil { vm.uiState.value.lookupError != null }
        assertEquals("Bu ID ile ajans bulunamadı.", vm.uiState.value.lookupError)
        vm.lookup("yldz")
        idleUntil { vm.uiState.value.lookup != null }
        assertEquals("Yıldız Ajans" to "none", vm.uiState.value.lookup!!.let { it.name to it.status })

        runBlocking { vm.joinAgency(" yldz", "  ") }
        assertEquals("Başvurun ajansa iletildi", vm.uiState.value.status)
        val lookup = vm.uiState.value.lookup!!
        assertEquals("pending", lookup.status)
        runBlocking { vm.joinAgency("yldz", "") }
        assertTrue(vm.uiState.value.status!!.isNotEmpty() && vm.uiState.value.lookup!!.status == "pending")

        runBlocking { vm.cancelRequest("apply", lookup.requestId!!, host.id) }
        assertEquals("Başvurun iptal edildi", vm.uiState.value.status)
        assertEquals("none", vm.uiState.value.lookup!!.status)
        idleUntil { vm.uiState.value.requests.isEmpty() }
        assertTrue(vm.uiState.value.requests.isEmpty())
    }

    @Test
    fun theOwnerAcceptsAHostWhoThenLeaves() {
        val (owner, ownerTokens) = guest("sahip-2", signIn = false)
        server.makeAgency(owner.id, "Ay Ajans", "AYAJ")
        val (host, hostTokens) = guest("host-2", signIn = true)
        runBlocking { state.api.joinAgency(JoinAgencyBody("AYAJ")) }

        runBlocking { state.deviceStore.saveTokens(ownerTokens) }
        val vm = AgencyViewModel(state)
        idleUntil { vm.uiState.value.dashboard != null }
        val request = vm.uiState.value.requests.single()
        assertEquals(host.id, request.userId)
        runBlocking { vm.acceptAgencyRequestContinuation(request)() }
        vm.refresh()
        idleUntil { vm.uiState.value.members.isNotEmpty() }
        assertEquals(listOf(host.id), vm.uiState.value.members.map { it.userId })
        assertEquals(1, vm.uiState.value.dashboard!!.totals.activeHosts)
        vm.selectRange("last_month")
        idleUntil { !vm.uiState.value.statsLoading }
        assertEquals(listOf(host.id), vm.uiState.value.hosts.map { it.userId })
        // A host's row opens its days of the selected month.
        vm.showHostDetails(vm.uiState.value.hosts.single())
        idleUntil { vm.uiState.value.hostDaily != null }
        assertEquals(java.time.YearMonth.now().minusMonths(1).toString() to host.id, vm.uiState.value.hostDaily!!.let { it.period to it.hostUserId })

        // The member host's screen: the first commit's membership card and note; then the host leaves.
        runBlocking { state.deviceStore.saveTokens(hostTokens) }
        agencyRoute()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kazanç ve komisyon")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Üyesisin", substring = true).assertExists()
        compose.onNodeWithText("Ajanstan ayrıl").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ajanstan ayrıldın")).fetchSemanticsNodes().isNotEmpty() }
        assertNull(runBlocking { state.api.myAgency() }.agency)
    }

    /** The owner's agency page once its second load (the period's totals, hosts, members) is in: it shifts the rows under it. */
    private fun ownersPage() {
        agencyRoute()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Yayın süresi")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The agency route of the app's route graph. */
    private fun agencyRoute() = compose.setContent {
        val nav = rememberNavController()
        val actions = remember(nav) { AppNavigator(nav) }
        @Suppress("UNCHECKED_CAST")
        NavHost(nav, "agency", builder = remember(nav) { NavDispatchLambda(state, nav, actions, 4) } as NavGraphBuilder.() -> Unit)
    }

    @Test
    fun theOwnersScreenListsEachAcceptedHostAtOnceWithWhenTheyJoined() {
        val (owner, ownerTokens) = guest("sahip-4", signIn = false)
        server.makeAgency(owner.id, "Deniz Ajans", "DNZ1")
        val hosts = listOf("host-4a", "host-4b").map { device ->
            guest(device, signIn = true).first.also { runBlocking { state.api.joinAgency(JoinAgencyBody("DNZ1")) } }
        }
        runBlocking { state.deviceStore.saveTokens(ownerTokens) }
        agencyRoute()
        for ((accepted, host) in hosts.withIndex()) {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kabul et")).fetchSemanticsNodes().size == hosts.size - accepted }
            // The request cards (AgencyRequestItemContent) have a list of their own: the page scrolls to the members' label under it.
            compose.onNodeWithText("Üyeler").performScrollTo()
            compose.onAllNodes(hasText("Kabul et"))[0].performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(host.displayName)).fetchSemanticsNodes().size == 2 }
        }
        // Each host is listed among the hosts and the members, a member on the first commit's row with its commission and
        // how long ago it joined (app.admin.ListItemContent kind 2).
        assertEquals(2, compose.onAllNodes(hasText("Yayıncı %100 · komisyon %0 · az önce")).fetchSemanticsNodes().size)
        assertEquals(2, compose.onAllNodes(hasText(hosts[0].displayName)).fetchSemanticsNodes().size)
        // The owner's agency card (RoomPanelItem kind 6) and the period's totals in the first commit's rows.
        compose.onNodeWithText("Ajans sahibisin").assertExists()
        compose.onNodeWithText("Yayın süresi").assertExists()
        // The hosts' analysis (RoomPanelItem kind 7) unfolds a row per host under its header and folds on "Kapat".
        compose.onNodeWithText("Yayıncı analizi", substring = true).performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("gün · 💎", substring = true)).fetchSemanticsNodes().size == 4 }
        // (the panel's foot lies below the fold, where the page's scroll is not brought by performScrollTo: a click by its action)
        compose.onNodeWithText("Kapat").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("gün · 💎", substring = true)).fetchSemanticsNodes().size == 2 }
        // A host's row (AgencyHostRemoveAction: a host not live) opens the host's days of the period.
        compose.onAllNodes(hasText("gün · 💎", substring = true))[0].performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kapat")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(hosts.any { host -> compose.onAllNodes(hasText("${host.displayName} · ", substring = true)).fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun theOwnerInvitesAHostFoundByIdWhoTakesTheInvite() {
        val (host, hostTokens) = guest("davetli-host", signIn = false)
        val (owner) = guest("davet-sahibi", signIn = true)
        server.makeAgency(owner.id, "Işık Ajans", "ISIK")
        ownersPage()
        // The first commit's owner row opens the host search.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Yayıncı davet et")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Yayıncı davet et").performScrollTo().performClick()
        // The search runs once the typing stops (debouncedStateCallback).
        compose.onNodeWithText("Ad ya da ID ile ara").performScrollTo().performTextInput(host.publicUid.toString())
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Davet et")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Davet et").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("${host.displayName} ajansa davet edildi")).fetchSemanticsNodes().isNotEmpty() }

        // The invite waits among the host's requests; taken, it makes the host a member.
        runBlocking { state.deviceStore.saveTokens(hostTokens) }
        val vm = AgencyViewModel(state)
        compose.idleUntil { !vm.uiState.value.loading }
        vm.acceptRequest(vm.uiState.value.requests.single())
        compose.idleUntil { runBlocking { state.api.myAgency() }.membership != null }
        assertEquals("Işık Ajans", runBlocking { state.api.myAgency() }.membership!!.agency.name)
    }

    @Test
    fun theOwnerTakesBackAnInviteListedAmongTheSentOnes() {
        val (host) = guest("geri-alinan", signIn = false)
        val (owner) = guest("geri-alan", signIn = true)
        val agency = server.makeAgency(owner.id, "Bulut Ajans", "BLUT")
        runBlocking { state.api.inviteToAgency(agency.id, InviteHostBody(host.id)) }
        ownersPage()
        // AgencyRequestItemContent section 1 under the first commit's "Gönderdiğin davetler".
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Gönderdiğin davetler")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(host.displayName).assertExists()
        // The cards have a list of their own: the page scrolls to the members' label under it.
        compose.onNodeWithText("Üyeler").performScrollTo()
        compose.onNodeWithText("Geri al").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Davet geri alındı")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(runBlocking { state.api.agencyRequests() }.sent.isEmpty())
    }

    @Test
    fun aHostCancelsItsApplicationListedUnderItsApplications() {
        val (owner) = guest("basvuru-sahibi", signIn = false)
        server.makeAgency(owner.id, "Kum Ajans", "kum1")
        guest("basvuran", signIn = true)
        runBlocking { state.api.joinAgency(JoinAgencyBody("KUM1")) }
        agencyRoute()
        // AgencyRequestItemContent section 2 under the first commit's "Başvurularım": the agency's name and code.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Başvurularım")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Kum Ajans · ID: KUM1").assertExists()
        compose.onNodeWithText("İptal et").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Başvurun iptal edildi")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(runBlocking { state.api.agencyRequests() }.sent.isEmpty())
    }

    @Test
    fun theOwnerSavesTheAgencysNameCommissionAndQuota() {
        val (owner) = guest("ayar-sahibi", signIn = true)
        server.makeAgency(owner.id, "Eski Ajans", "ESKI")
        // The commission and quota are the owner's to change (canEditTerms): the app knows its profile.
        runBlocking { state.setProfile(state.api.me()) }
        ownersPage()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ajans ayarları")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ajans ayarları").performScrollTo().performClick()
        compose.onNodeWithText("Ajans adı").performTextReplacement("Yeni Ajans")
        compose.onNodeWithText("Ajans komisyonu (%)").performTextReplacement("12,5")
        compose.onNodeWithText("Yayıncı kontenjanı").performTextReplacement("20")
        compose.onNodeWithText("Kaydet").performClick()
        // ActionDispatcher2 kind 2's checks, then SaveAgencySettings (updateAgencyJob).
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ajans ayarları kaydedildi")).fetchSemanticsNodes().isNotEmpty() }
        val agency = runBlocking { state.api.myAgency() }.agency!!
        assertEquals(Triple("Yeni Ajans", 1250, 20), Triple(agency.name, agency.agencyShareBp, agency.maxHosts))
    }

    /** The agency [name] ([code]) of a guest "[prefix]-sahibi", whose request from "[prefix]-host" it took; the owner is signed in. */
    private fun agencyWithAMember(prefix: String, name: String, code: String): Pair<AgencyDto, UserDto> {
        val (owner, ownerTokens) = guest("$prefix-sahibi", signIn = false)
        val agency = server.makeAgency(owner.id, name, code)
        val (host) = guest("$prefix-host", signIn = true)
        runBlocking {
            state.api.joinAgency(JoinAgencyBody(code))
            state.deviceStore.saveTokens(ownerTokens)
            state.api.acceptAgencyRequest(state.api.agencyRequests().requests.single().id)
        }
        return agency to host
    }

    @Test
    fun theOwnerMakesAMemberAnAssistantAndTakesItOutThroughItsRow() {
        val (agency, host) = agencyWithAMember("uye", "Rüzgar Ajans", "RZGR")
        agencyRoute()
        // The member rows have a list of their own: the page scrolls to the owner's row under it.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("⭐ Asistan yap")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ajans ayarları").performScrollTo()
        compose.onNodeWithText("⭐ Asistan yap").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("⭐ Asistan · kaldır")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Yayıncı kaldır").performClick()
        compose.onNodeWithText("Kaldır").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("${host.displayName} ajanstan çıkarıldı")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(runBlocking { state.api.agencyMembers(agency.id) }.items.isEmpty())
    }

    @Test
    fun theOwnerSetsAMembersCommissionInPercentThroughItsRow() {
        val (agency, host) = agencyWithAMember("komisyon", "Komisyon Ajans", "KMSN")
        runBlocking {
            state.api.updateAgency(agency.id, UpdateAgencyBody(agencyShareBp = 2000))
            state.setProfile(state.api.me())
        }
        agencyRoute()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Komisyon")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ajans ayarları").performScrollTo()
        compose.onNodeWithText("Komisyon").performClick()
        // LambdaDispatcher kind 16: a comma decimal, checked against the agency's 20 %, sent in basis points.
        compose.onNodeWithText("Ajans komisyonu (%)").performTextReplacement("12,5")
        compose.onNodeWithText("Kaydet").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("${host.displayName} komisyonu güncellendi")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1250, runBlocking { state.api.agencyMembers(agency.id) }.items.single().agencyShareBp)
    }

    @Test
    fun theTypedAgencyIdIsCleanedAndAnEditDropsTheAgencyFound() {
        val (owner) = guest("kod-sahibi", signIn = false)
        server.makeAgency(owner.id, "Kod Ajans", "KOD-1")
        guest("kod-host", signIn = true)
        agencyRoute()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ajans ID")).fetchSemanticsNodes().isNotEmpty() }
        // LambdaDispatcher kind 17: upper case, letters, digits, '_' and '-' alone.
        compose.onNodeWithText("Ajans ID").performTextInput("kod-1 !")
        compose.onNodeWithText("KOD-1").assertExists()
        compose.onNodeWithText("Ara").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kod Ajans")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("KOD-1").performTextInput("2")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kod Ajans")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theOwnersHostsAreListedTheMostGiftedFirst() {
        val (owner, ownerTokens) = guest("sira-sahibi", signIn = false)
        server.makeAgency(owner.id, "Sıra Ajans", "SIRA")
        guest("sira-a", signIn = true).also { runBlocking { state.api.joinAgency(JoinAgencyBody("SIRA")) } }
        val (gifted) = guest("sira-b", signIn = true)
        val session = runBlocking {
            state.api.joinAgency(JoinAgencyBody("SIRA"))
            state.api.goLive(state.api.createRoom(CreateRoomBody("audio", "Sıra odası")).id).sessionId
        }
        runBlocking {
            state.deviceStore.saveTokens(ownerTokens)
            state.api.agencyRequests().requests.forEach { state.api.acceptAgencyRequest(it.id) }
        }
        // A viewer sends the second host three 10-diamond gifts.
        val (viewer) = guest("sira-izleyici", signIn = true)
        server.roomCore.gifts += GiftDto(id = 2, code = "yildiz", nameTr = "Yıldız", priceDiamond = 10)
        server.setWallet(viewer.id, gold = 0, diamond = 100)
        runBlocking { state.api.sendGift(SendGiftBody(session, 2, 3, gifted.id, "sira-1")) }
        runBlocking { state.deviceStore.saveTokens(ownerTokens) }
        agencyRoute()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("gün · 💎", substring = true)).fetchSemanticsNodes().size == 2 }
        assertEquals(listOf("0/0 gün · 💎 30", "0/0 gün · 💎 0"), compose.onAllNodes(hasText("gün · 💎", substring = true)).fetchSemanticsNodes().map { node ->
            node.config[androidx.compose.ui.semantics.SemanticsProperties.Text].map { it.text }.single { "💎" in it }
        })
    }

    @Test
    fun theHostCentreShowsTheGiftsFollowersGoldAndAgencyOfTheHost() {
        val (owner, ownerTokens) = guest("sahip-3", signIn = false)
        server.makeAgency(owner.id, "Güneş Ajans", "GNES")
        val (host, hostTokens) = guest("host-3", signIn = true)
        val session = runBlocking {
            state.api.joinAgency(JoinAgencyBody("GNES"))
            state.api.goLive(state.api.createRoom(CreateRoomBody("audio", "Host odası")).id).sessionId
        }
        runBlocking { state.deviceStore.saveTokens(ownerTokens) }
        runBlocking { state.api.acceptAgencyRequest(state.api.agencyRequests().requests.single().id) }
        // A viewer follows the host and sends three 10-diamond gifts in the host's room.
        val (viewer) = guest("izleyici-3", signIn = true)
        server.roomCore.gifts += GiftDto(id = 1, code = "gul", nameTr = "Gül", priceDiamond = 10)
        server.setWallet(viewer.id, gold = 0, diamond = 100)
        runBlocking {
            state.api.follow(host.id)
            state.api.sendGift(SendGiftBody(session, 1, 3, host.id, "host-center-1"))
        }

        runBlocking { state.deviceStore.saveTokens(hostTokens) }
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            val actions = remember(nav) { AppNavigator(nav) }
            @Suppress("UNCHECKED_CAST")
            NavHost(nav, "host/center", builder = remember(nav) { NavDispatchLambda(state, nav, actions, 4) } as NavGraphBuilder.() -> Unit)
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Takipçi: 1")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Hediye Merkezi").assertExists()
        // The first commit's list: the gift diamonds, and the gold earned and the gold balance, are the 30 diamonds; one follower.
        compose.onNodeWithText("💎 30").assertExists()
        assertEquals(2, compose.onAllNodesWithText("🪙 30").fetchSemanticsNodes().size)
        compose.onNodeWithText("Takipçi: 1").assertExists()
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Güneş Ajans"))

        // The owner's agency screen lists the host's settlement of the month in the first commit's row (ListItemContent kind 0).
        runBlocking { state.deviceStore.saveTokens(ownerTokens) }
        compose.runOnUiThread { nav.navigate("agency") }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Hesaplaşmalar")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("${java.time.YearMonth.now()} · Yayıncı · ${java.time.LocalDate.now()}").performScrollTo()
        compose.onNodeWithText("🪙 30").assertExists()
    }
}
