/*
 * Checks AdminState's power rule and then drives the admin view models against a LuckyServer, one
 * per test instance, so each test starts from empty server data. Every account comes from signIn,
 * which builds a fresh AppState, logs in a guest, optionally promotes it on the server, stores its
 * tokens and loads its profile. View models are started by calling their methods and then polled
 * with await (AdminViewModel) or idleUntil, both of which let main-looper coroutines run.
 * Assertions read the view state and also the server's own records (server.admin, accountState,
 * diamonds). tearDown clears the session of the last app built and then closes the server.
 */
package app.admin

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.idleUntil
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.BannerCreateBody
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.EarningSettingsDto
import com.pelvalin.app.data.net.GrantRoleBody
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.KycBody
import com.pelvalin.app.data.net.OrgApplicationBody
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.ReportBody
import com.pelvalin.app.data.net.SalaryPolicyBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LuckyServer
import stubs.server.accountState
import stubs.server.admin
import stubs.server.diamonds
import stubs.server.giveDiamonds
import stubs.server.makeAdmin

/** The admin panel: its power check, and the hub AdminViewModel driving the jobs against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminStateTest {
    /**
     * JUnit creates a new instance of the class for each test method, so this runs once per test
     * and no data carries over between tests.
     */
    private val server = LuckyServer().start()

    /**
     * Updated by each signIn call, so in a test with several sign-ins it holds only the last app
     * built.
     */
    private var last: AppState? = null

    // The session store outlives the test: a stored session would sign the next test's app in with tokens this server gave.
    @After
    fun tearDown() {
        // The safe call skips clearing when the test never signed anyone in.
        runBlocking { last?.deviceStore?.clearSession() }
        server.close()
    }

    /** The app as PelvaLinApp builds it, signed in as a new guest on [device]; [admin] has the operator make it admin first. */
    private fun signIn(device: String, admin: Boolean = false): AppState {
        // A new AppState per call, recorded in last before anything else happens to it.
        val app = AppState(ApplicationProvider.getApplicationContext()).also { last = it }
        runBlocking {
            // Each device string gets its own guest; the dashboard and analytics tests count
            // exactly two users after two sign-ins with different devices.
            val auth = app.api.guestLogin(GuestLoginBody(device))
            // The role is granted on the server before me() is fetched below, so the profile
            // handed to setProfile already carries it.
            if (admin) server.makeAdmin(auth.user.id)
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            // setProfile fills profileStateFlow, which the tests read with !! right after signing
            // in.
            app.setProfile(app.api.me())
        }
        return app
    }

    /** The admin panel's view model once its first load is over. */
    private fun hub(app: AppState) = AdminViewModel(app).also { vm -> vm.await { !it.loading } }

    /** Runs the main looper until [done] holds (the view model's coroutines resume there). */
    private fun AdminViewModel.await(done: (AdminState) -> Boolean): AdminState {
        // At most 200 rounds with a 20 ms sleep each, so about four seconds of sleeping plus
        // looper work before the wait gives up.
        repeat(200) {
            // The Robolectric main looper does not run queued work by itself; idle runs everything
            // queued so far, including coroutines resumed after a server reply.
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked after each drain, and the state that satisfied it is
            // returned so callers can assert on that exact snapshot.
            if (done(uiState.value)) return uiState.value
            Thread.sleep(20)
        }
        // The last state is put in the message so a timeout shows how far loading got.
        throw AssertionError("Timed out; state: ${uiState.value}")
    }

    @Test
    fun powerCheckLetsAdminsThroughAndModeratorsOnlyToTheirPowers() {
        // The admin flag alone grants a key that no power object lists.
        assertTrue(AdminState(isAdmin = true).hasPower("ban"))
        // Only the reports power is set; every other power is left at its default.
        val moderator = AdminState(powers = PlatformModeratorPowers(reports = true))
        assertTrue(moderator.hasPower("reports"))
        assertFalse(moderator.hasPower("ban"))
        // A key that names no power is denied rather than raising an error.
        assertFalse(moderator.hasPower("no-such-power"))
        // A user with no admin role and no powers is denied every key.
        assertFalse(AdminState().hasPower("reports"))
    }

    @Test
    fun usersJobFindsAUserOpensItAndSanctionsIt() {
        val target = signIn("target-device").profileStateFlow.value!!
        val vm = hub(signIn("admin-device", admin = true))
        // hub only waits for loading to end; this also waits until the state records the admin
        // role.
        assertTrue(vm.await { it.isAdmin }.isAdmin)
        // The panel first lists every user; the search replaces that list.
        assertEquals(2, vm.uiState.value.users.size)
        // The query has spaces on both sides; the single match expected below shows they do not
        // stop the lookup.
        vm.setSearchQuery(" ${target.displayName} ")
        // sendReply is what starts the search here; the await below waits for loading to end with
        // exactly one user left.
        vm.sendReply()
        assertEquals(listOf(target.id), vm.await { !it.loading && it.users.size == 1 }.users.map { it.id })

        // The arguments are the target id, the kind, the reason and 24; the kind and the reason
        // are read back below from the opened user.
        vm.applySanction(target.id, "mute", "spam", 24)
        assertEquals("Yapt\u0131r\u0131m uyguland\u0131", vm.await { !it.busy }.message)
        // markItem opens that user's detail; the await needs both a detail and busy being over so
        // that the sanctions have loaded too.
        vm.markItem(target.id)
        val opened = vm.await { it.detail != null && !it.busy }
        // The active sanctions come from the detail, while the reasons come from the state's
        // sanctions list.
        assertEquals(listOf("mute"), opened.detail!!.activeSanctions.map { it.kind })
        assertEquals(listOf("spam"), opened.sanctions.map { it.reason })
    }

    @Test
    fun backClosesTheOpenUserThenWalksTheTabHistoryToTheMenuAndThenLeaves() {
        val app = signIn("admin-device", admin = true)
        val vm = hub(app)
        // From the menu a fresh history starts; a tab chosen again drops its older entry: history [0, 7] on tab 2.
        listOf(0, 2, 7, 2).forEach(vm::changeTab)
        // The admin opens its own user only because its id is at hand; any id would serve to show
        // a detail.
        vm.markItem(app.profileStateFlow.value!!.id)
        vm.await { it.detail != null }
        // The first back only closes the detail and reports that it was handled; the tab stays 2.
        assertTrue(vm.handleBack())
        assertEquals(null to 2, vm.uiState.value.let { it.detail to it.tab })
        // The history pops newest first: from tab 2 back goes to 7, then to 0.
        assertEquals(listOf(7, 0), List(2) { vm.handleBack(); vm.uiState.value.tab })
        // With the history used up, back still returns true and lands on the menu instead of
        // leaving.
        assertTrue(vm.handleBack())
        assertTrue(vm.uiState.value.menu)
        // Back on the menu leaves the panel (SessionCheckAction then goes back in the route graph).
        assertFalse(vm.handleBack())
    }

    @Test
    fun aUserWithoutTheAdminRoleIsRefused() {
        // No admin flag, so the server holds no role for this account.
        val vm = AdminViewModel(signIn("plain-device"))
        val state = vm.await { !it.loading }
        assertFalse(state.isAdmin)
        // A refused load lists no users and leaves a message rather than throwing.
        assertTrue(state.users.isEmpty())
        assertNotNull(state.message)
    }

    @Test
    fun aModeratorIsLetInToTheTabsItsPowersAllowOnly() {
        // Only the id is kept from this first sign-in; the moderator signs in again below to pick
        // up its new role.
        val moderatorId = signIn("moderator-device").profileStateFlow.value!!.id
        val admin = signIn("admin-device", admin = true)
        runBlocking {
            // The moderator role is granted with only the reports power.
            admin.api.adminGrantRole(moderatorId, GrantRoleBody("moderator", PlatformModeratorPowers(reports = true)))
            // The stored session is the admin's: a new AppState's own start must not read the profile with it.
            admin.deviceStore.clearSession()
        }
        // Signed in again, the moderator's profile carries the role and the powers granted.
        val vm = AdminViewModel(signIn("moderator-device"))
        val opened = vm.await { !it.loading }
        // The profile's powers grant reports even though the account is not an admin.
        assertEquals(false to true, opened.isAdmin to opened.hasPower("reports"))
        // The first tab's user list needs the profile power: refused, nothing listed.
        assertTrue(opened.users.isEmpty())
        assertNotNull(opened.message)
        // Tab 2 lists reports, which this power allows, so its load ends without a message and the
        // earlier refusal does not carry over.
        vm.changeTab(2)
        assertNull(vm.await { !it.loading }.message)
    }

    @Test
    fun grantingTheModeratorRoleIsConfirmedAfterTheModeratorsReload() {
        val target = signIn("target-device").profileStateFlow.value!!
        val vm = hub(signIn("admin-device", admin = true))
        // The panel's user list has to include the target before the grant is run, since the
        // action takes the listed user.
        val user = vm.await { it.users.any { u -> u.id == target.id } }.users.single { it.id == target.id }
        // The moderators tab's grant (LambdaDispatcher kind 6): the role, then the moderators reloaded.
        vm.viewModelScope.launch { ModeratorUpdateAction(vm, user, PlatformModeratorPowers(reports = true))() }
        // The wait is for the moderators list to reload with the target in it, after which the
        // confirmation message is checked.
        val granted = vm.await { !it.loading && it.moderators.any { m -> m.userId == target.id } }
        assertEquals("${user.displayName} moderat\u00f6r yap\u0131ld\u0131", granted.message)
    }

    @Test
    fun moderationJobListsOpenReportsAndHandlesThem() {
        val reporter = signIn("reporter-device")
        val reportId = runBlocking { reporter.api.report(ReportBody("user", 42L, "spam")) }.id
        val vm = hub(signIn("admin-device", admin = true))
        // Tab 2 is the reports list; the await also checks the tab so that a state left over from
        // the first tab cannot satisfy it.
        vm.changeTab(2)
        assertEquals(listOf(reportId), vm.await { !it.loading && it.tab == 2 && it.reports.isNotEmpty() }.reports.map { it.id })

        // loadMessages with "dismissed" sets that status on the report, as the server record read
        // below shows.
        vm.loadMessages(reportId, "dismissed")
        vm.await { !it.busy }
        assertEquals("dismissed", server.admin.reports.getValue(reportId).status)
        // loadMore reloads the list, and the dismissed report is no longer in it.
        vm.loadMore()
        assertTrue(vm.await { !it.loading }.reports.isEmpty())
    }

    @Test
    fun kycReviewQueueShowsPendingSubmissions() {
        val user = signIn("kyc-device")
        runBlocking { user.api.submitKyc(KycBody("Ali Veli", iban = "TR00 0001")) }
        val vm = hub(signIn("admin-device", admin = true))
        // This call both filters by "pending" and switches the panel to tab 11, as the last
        // assertion checks.
        vm.updateActiveCase(1, "pending")
        val queue = vm.await { !it.loading && it.kycQueue.isNotEmpty() }.kycQueue
        assertEquals(listOf("Ali Veli" to "pending"), queue.map { it.realName to it.status })
        assertEquals(11, vm.uiState.value.tab)
    }

    @Test
    fun dashboardJobCountsWhatTheServerHolds() {
        val user = signIn("user-device")
        runBlocking { user.api.report(ReportBody("user", 7L, "spam")) }
        val vm = hub(signIn("admin-device", admin = true))
        vm.changeTab(6)
        val dashboard = vm.await { it.dashboard != null && !it.loading }.dashboard!!
        // The two users are the reporter and the admin.
        assertEquals(2, dashboard.totalUsers)
        // The one report filed above is still open, so it is counted.
        assertEquals(1, dashboard.openReports)
        // Both hold a session, so both are online.
        assertEquals(2, dashboard.onlineUsers)
    }

    @Test
    fun analyticsJobCountsTheWeeksNewcomers() {
        signIn("guest-device")
        val vm = AdminPeriodViewModel(signIn("admin-device", admin = true))
        // Both guests signed in during this test, so each counts as a member and as a new guest
        // within the week, giving 2 and 2.
        vm.selectPeriod("week")
        idleUntil { !vm.uiState.value.loading }
        val data = vm.uiState.value.veri!!
        assertEquals(Triple("week", 2L, 2L), Triple(data.period, data.totalMembers, data.newGuests))
    }

    @Test
    fun socialLinksSwitchIsSavedAndReported() {
        val vm = ModeratorViewModel(signIn("admin-device", admin = true))
        // refresh(true) switches the social links on; the confirmation text ends up in the state's
        // loadError field, which is where the assertion reads it.
        vm.refresh(true)
        idleUntil { !vm.state.value.saving }
        assertEquals(true to "Sosyal hesaplar a\u00e7\u0131ld\u0131.", vm.state.value.let { it.sosyal?.enabled to it.loadError })
        assertTrue(server.admin.socialLinks)
    }

    @Test
    fun botsJobLoadsTheConfigAndSavesADraft() {
        val vm = BotRoomViewModel(signIn("admin-device", admin = true))
        vm.fetchConfig()
        idleUntil { !vm.uiState.value.loading }
        val shown = vm.uiState.value.view!!.config
        // The draft starts from the config shown, with only enabled and total changed; sendBots
        // saves this draft.
        vm.uiState.value = vm.uiState.value.copy(draft = shown.copy(enabled = false, total = 20))
        vm.sendBots()
        idleUntil { !vm.uiState.value.saving }
        assertEquals("Kaydedildi. Botlar 1-2 dk i\u00e7inde kapan\u0131r.", vm.uiState.value.message)
        // After this single save the server reports version "1" and the new total.
        assertEquals(20 to "1", server.admin.bots.let { it.config.total to it.version })
    }

    @Test
    fun broadcastJobSendsTextAndListsIt() {
        signIn("user-device")
        val vm = hub(signIn("admin-device", admin = true))
        var sent = false
        // onError throws, so a failure reported through the callback fails the test at once.
        vm.submitText("Bak\u0131m 22:00", onSuccess = { sent = true }, onError = { throw AssertionError(it) })
        vm.await { !it.busy }
        assertTrue(sent)
        vm.changeTab(13)
        val listed = vm.await { !it.loading && it.broadcasts.isNotEmpty() }.broadcasts.single()
        // Two accounts exist and the listed broadcast counts 1 recipient.
        assertEquals("Bak\u0131m 22:00" to 1L, listed.body to listed.recipients)
    }

    @Test
    fun payoutJobShowsTheSalaryPolicy() {
        val vm = hub(signIn("admin-device", admin = true))
        // save runs to completion inside runBlocking, so the message is already set and needs no
        // await.
        runBlocking { SalaryPolicySaver(vm, SalaryPolicyBody(minUsd = 40)).save() }
        assertEquals("Gold \u00e7ekim politikas\u0131 kaydedildi", vm.uiState.value.message)
        // Switching to tab 3 loads the policy; the await waits for it to be non-null and then
        // checks the saved minimum of 40.
        vm.updateActiveCase(3, "")
        assertEquals(40, vm.await { it.salaryPolicy != null }.salaryPolicy!!.minUsd)
    }

    @Test
    fun phoneJobSetsAUsersPhoneAndTheDetailShowsIt() {
        val target = signIn("target-device").profileStateFlow.value!!
        val vm = hub(signIn("admin-device", admin = true))
        // The number is passed with spaces around it and stored trimmed; the detail is already set
        // when the call returns, so no await is needed.
        runBlocking { AdminPhoneUpdater(vm, target.id, "destek talebi", " +905551112233 ")() }
        assertEquals("+905551112233", vm.uiState.value.detail!!.phone)
    }

    @Test
    fun earningSwitchSaveTurnsTheAppsWithdrawGateOff() {
        val app = signIn("admin-device", admin = true)
        // An empty config is put in place first so that the save has a config to update, and the
        // assertion at the end reads features.earning from it.
        app.pendingAction.value = AppConfigDto()
        val status = mutableStateOf<String?>(null)
        val saving = mutableStateOf(true)
        // The settings are saved in the runBlocking scope; saving starts true and must end false,
        // with status set to the saved text.
        runBlocking { LoadAndSaveEarningSettings(app, EarningSettingsDto(withdraw = false), mutableStateOf(null), mutableStateOf(null), status, saving)(this) }
        assertEquals("Kaydedildi" to false, status.value to saving.value)
        assertFalse(server.admin.earning.withdraw)
        // The app's own config is updated to the new earning switch, with no reload from the
        // server.
        assertEquals(EarningFeatureDto(withdraw = false), app.pendingAction.value!!.features!!.earning)
    }

    @Test
    fun bannerJobPointsABannerAtARoom() {
        val vm = hub(signIn("admin-device", admin = true))
        // The banner is created through the API first, so the update below only sets where it
        // points.
        val banner = runBlocking { vm.appContainer.api.adminCreateBanner(BannerCreateBody("https://img.example/b.png")) }
        runBlocking { SaveDestinationUpdate(vm, banner.id, "oda-7") }
        val saved = vm.await { it.banners.isNotEmpty() && !it.loading }.banners.single()
        // The stored link is the menu scheme prefix followed by the target, "oda-7".
        assertEquals("pelvalin://menu/oda-7", saved.linkUrl)
        // the home page's showcase reads the same link back as its menu target
        val shown = runBlocking { vm.appContainer.api.banners("home") }.items.single()
        // extractMenuTarget turns the stored link back into "oda-7", the same target that was
        // saved.
        assertEquals("oda-7", app.feature.VitrinUi.extractMenuTarget(shown))
    }

    @Test
    fun applicationsJobListsPendingApplicationsAndRejectsOne() {
        val filed = runBlocking { signIn("founder-device").api.submitOrgApplication(OrgApplicationBody("agency", "Y\u0131ld\u0131z Ajans")) }
        val vm = ApplicationsViewModel(signIn("admin-device", admin = true))
        vm.reload()
        idleUntil { !vm.uiState.value.loading }
        assertEquals(listOf(filed.id), vm.uiState.value.items.map { it.id })
        var done = false
        // The action runs in the runBlocking scope and calls the first lambda when it has
        // finished, so done is true once the call returns.
        runBlocking { RejectOrgApplicationAction({ done = true }, vm, filed, "eksik belge")(this) }
        assertTrue(done)
        assertEquals(emptyList<Any>() to "Ba\u015fvuru reddedildi", vm.uiState.value.let { it.items to it.message })
        // The server keeps the rejection together with the reason that was typed.
        assertEquals("rejected" to "eksik belge", server.accountState.applications.single().let { it.status to it.rejectReason })
    }

    @Test
    fun diamondSendMovesDiamondsAndAnEmptyWalletIsRefused() {
        val target = signIn("target-device").profileStateFlow.value!!
        val adminApp = signIn("admin-device", admin = true)
        val vm = hub(adminApp)
        vm.markItem(target.id)
        val detail = vm.await { it.detail != null && !it.busy }.detail!!
        val amount = mutableStateOf("500")
        // The two state objects are the amount field and the note field; the action reads and
        // clears the amount on each run.
        val send = AdminActionRunner2(vm, detail, amount, mutableStateOf<Any?>("\u00f6d\u00fcl"), 0)
        // The admin holds no diamonds yet, so this first send of 500 is refused.
        send()
        assertEquals("Bakiyen yetmiyor", vm.await { !it.busy }.message)
        // The amount field is cleared after each try.
        assertEquals("", amount.value)

        // 800 given, 500 sent, leaving 300 in the sender's balance, as the expected message
        // states.
        server.giveDiamonds(adminApp.profileStateFlow.value!!.id, 800L)
        amount.value = "500"
        send()
        // The condition skips the earlier refusal text, so a stale message cannot end the wait
        // early.
        assertEquals("G\u00f6nderildi. Senin bakiyen: 300", vm.await { !it.busy && it.message != "Bakiyen yetmiyor" }.message)
        assertEquals(500L, server.diamonds(target.id))
    }
}
