/*
 * Runs the shell's account and wallet jobs (email code send and bind, JeToN crediting, daily
 * check-in sync and gift claim, profile editing) straight through their own functions, passing in
 * plain Compose state holders and reading them back afterwards. Each test instance starts its own
 * LuckyServer, clears any stored session, builds an AppState and saves a fresh guest's tokens, so
 * the jobs run signed in as that guest. Results are checked twice: in the passed state, and on the
 * server, through the API or the server's accounts map keyed by userId.
 */
package app.ui.screen

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.session.AuthRepository
import app.session.Tokens
import android.content.Context
import app.ui.rows.BalanceUpdater
import app.ui.rows.claimGiftJob
import app.ui.rows.dailyCheckinSync
import androidx.compose.runtime.mutableLongStateOf
import com.pelvalin.app.data.net.CheckinInfo
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.JetonDto
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.AppFeaturesDto
import com.pelvalin.app.data.net.SocialLinksFeatureDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer
import stubs.server.emailCode

/** Jobs of the shell's account and wallet pieces, through their own code, against the server stand-in, signed in as a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShellJobsTest {
    /**
     * A field initialiser, so JUnit's new instance per test gives each test its own server.
     */
    private val server = LuckyServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // A session an earlier test stored is not valid on this server: signed out, the start-up load leaves the tokens alone.
    init { runBlocking { AuthRepository(context).clearSession() } }

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so this AppState is built
     * only after the init block above has cleared the stored session.
     */
    private val app = AppState(context)
    /**
     * The guest's id keys the server-side lookups below, such as the emailed code and the account
     * whose profile is edited.
     */
    private val userId = runBlocking {
        val auth = app.api.guestLogin(GuestLoginBody("cihaz-kabuk"))
        app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        auth.user.id
    }

    @After
    fun tearDown() {
        // The session is cleared before the server closes, so the next test's AppState does not
        // start with tokens its new server never issued.
        runBlocking { app.deviceStore.clearSession() }
        server.close()
    }

    @Test
    fun emailCodeIsSentOnceAndOnlyTheRightCodeWithAValidPasswordBindsTheEmail() {
        val loading = mutableStateOf(true)
        val codeSent = mutableStateOf(false)
        val cooldown = mutableIntStateOf(0)
        val message = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        // The first request sends a code, turns loading off and starts a 60-second cooldown.
        runBlocking { ResendEmailCodeAction(app, "ada@ornek.com", loading, codeSent, cooldown, message, error) }
        assertTrue(codeSent.value)
        assertFalse(loading.value)
        assertEquals(60, cooldown.intValue)
        assertEquals("Kod e-postana gönderildi. Gelen kutunu ve spam klasörünü kontrol et.", message.value)
        // Asking again: the code already sent stands, and the text says when a new one may be asked for.
        runBlocking { ResendEmailCodeAction(app, "ada@ornek.com", loading, codeSent, cooldown, message, error) }
        // The second request inside the cooldown sends nothing new and only rewrites the message.
        assertTrue(message.value!!.endsWith("sonra isteyebilirsin."))
        // The code is read from the server's record for this guest; the !! fails the test if none
        // was stored.
        val code = server.emailCode(userId)!!

        val email: MutableState<String?> = mutableStateOf("ada@ornek.com")
        val codeState: MutableState<String?> = mutableStateOf(code)
        // The server refuses this password, so this call takes the failure path.
        val password: MutableState<String?> = mutableStateOf("123")
        val failure = mutableStateOf<String?>(null)
        var bound: String? = null
        var done = false
        // A password the server refuses clears the password field and shows the error; nothing is bound.
        runBlocking { EmailCodeSubmitAction(app, { bound = it }, { done = true }, email, codeState, password, loading, failure) }
        assertEquals("", password.value)
        assertNotNull(failure.value)
        assertNull(bound)
        assertFalse(done)

        // The failure is reset so that the assertNull below checks only this second call.
        password.value = "gizli-parola"
        failure.value = null
        runBlocking { EmailCodeSubmitAction(app, { bound = it }, { done = true }, email, codeState, password, loading, failure) }
        assertEquals("ada@ornek.com", bound)
        assertTrue(done)
        assertNull(failure.value)
        val me = runBlocking { app.api.me() }
        assertEquals("ada@ornek.com", me.email)
        assertTrue(me.emailVerified)
    }

    @Test
    fun creditedJetonsShowTheirMessageAndReloadTheJetonCard() {
        val busy = mutableStateOf<Any?>(true)
        val error = mutableStateOf<Any?>("eski hata")
        val message = mutableStateOf<Any?>(null)
        val jeton = mutableStateOf<JetonDto?>(null)
        var finished = false
        // Dispatchers.Main runs on the Robolectric main looper, so whatever BalanceUpdater
        // launches here runs only while idleUntil idles the looper.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        // The busy, error, message and finished values are asserted right after invoke returns, so
        // they are set synchronously; only the JeToN card reload is left to the scope. 1500 shows
        // as "+1.500", grouped with a dot.
        BalanceUpdater({ finished = true }, scope, busy, error, message, app, jeton, 0).invoke(1500L)
        assertEquals(false, busy.value)
        assertNull(error.value)
        assertEquals("+1.500 JeToNs", message.value)
        assertTrue(finished)
        idleUntil { jeton.value != null }
        // The card must match a fresh read from the server, not just be non-null.
        assertEquals(runBlocking { app.api.jetons() }, jeton.value)
    }

    @Test
    fun dailyRewardIsOfferedOncePerDayAndItsClaimGoesToTheWallet() {
        val prefs = context.getSharedPreferences("gunluk", Context.MODE_PRIVATE)
        val checkinReward = mutableIntStateOf(0)
        val jetonReward = mutableLongStateOf(0L)
        val dropReward = mutableIntStateOf(0)
        val info = mutableStateOf<CheckinInfo?>(null)
        val available = mutableStateOf(false)
        // The first sync of the day fills the rewards (10 and 50) from the server and marks the
        // gift available, recording the offer in prefs.
        runBlocking { dailyCheckinSync(userId, prefs, app, checkinReward, jetonReward, dropReward, info, available) }
        assertEquals(10, checkinReward.intValue)
        assertEquals(50L, jetonReward.longValue)
        assertTrue(available.value)
        // The same day is not offered twice: nothing is fetched or changed.
        checkinReward.intValue = -1
        runBlocking { dailyCheckinSync(userId, prefs, app, checkinReward, jetonReward, dropReward, info, available) }
        assertEquals(-1, checkinReward.intValue)

        // Restored because claimGiftJob builds its message from these reward states.
        checkinReward.intValue = 10
        val claiming = mutableStateOf(true)
        val message = mutableStateOf<String?>(null)
        runBlocking { claimGiftJob(app, checkinReward, dropReward, jetonReward, claiming, message) }
        assertFalse(claiming.value)
        assertEquals("+10 \uD83D\uDC8E   +50 JeToNs", message.value)
        // The wallet read confirms that the server credited the 10.
        assertEquals(10L, runBlocking { app.api.wallet() }.diamond)
        // A second claim the same day is refused by the server: nothing is added and the fallback text shows.
        runBlocking { claimGiftJob(app, checkinReward, dropReward, jetonReward, claiming, message) }
        assertEquals("Hediye şu an alınamadı. Görevler ve Cüzdan'dan tekrar dene.", message.value)
        assertEquals(10L, runBlocking { app.api.wallet() }.diamond)
    }

    @Test
    fun profileEditLoadsTheProfileAndSavesNameBirthDateAndANewSocialHandle() {
        // The account is set to have no birth date and editable socials before the view model
        // loads it.
        server.accounts.getValue(userId).let { it.me = it.me.copy(birthDate = null, socialsEditable = true) }
        app.pendingAction.value = AppConfigDto(features = AppFeaturesDto(socialLinks = SocialLinksFeatureDto(enabled = true)))
        val viewModel = ProfileViewModel(app)
        // The cast lets the test edit the form fields directly, as the screen would.
        val state = viewModel.profileState as MutableStateFlow<EditProfileState>
        idleUntil { state.value.sosyalAcik }
        assertTrue(state.value.sosyalDuzenlenebilir)

        // A name outside 2..25 characters, a date not in GG.AA.YYYY and a bad handle each stop the save with a message.
        state.update { it.copy(displayName = " a ") }
        viewModel.submitProfile { }
        assertEquals("Adın 2-25 karakter olmalı", state.value.message)
        state.update { it.copy(displayName = "Deniz", birthDate = "1990/13/40") }
        viewModel.submitProfile { }
        assertEquals("Doğum tarihini GG.AA.YYYY biçiminde gir", state.value.message)
        // With the name and date now valid, only the handle fails, and saving stays false because
        // no request started.
        state.update { it.copy(birthDate = "05.03.1990", tiktok = "Bad Name") }
        viewModel.submitProfile { }
        assertNotNull(state.value.tiktokHata)
        assertFalse(state.value.saving)

        var saved = false
        // The leading @ is dropped: the server stores "deniz.tt".
        state.update { it.copy(tiktok = "@deniz.tt") }
        viewModel.submitProfile { saved = true }
        idleUntil { saved }
        val me = server.accounts.getValue(userId).me
        assertEquals("Deniz", me.displayName)
        // The GG.AA.YYYY input 05.03.1990 reaches the server as year-month-day.
        assertEquals("1990-03-05", me.birthDate)
        assertEquals("deniz.tt", me.socials?.tiktok)
        assertEquals("deniz.tt", state.value.tiktokKayitli)
        assertFalse(state.value.saving)
    }
}
