package app.login

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.session.Tokens
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.LoginBody
import com.pelvalin.app.data.net.RequestCodeBody
import com.pelvalin.app.data.net.RegisterBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.signupCode

/** The start path through the screen's own view model: log in (guest or with a password) and log out; register and reset run from their screens in AccountJobsTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFlowsTest : ServerTest() {
    // The session file outlives each test's Application (DataStore keeps one per process): each starts signed out.
    @Before
    fun signedOut() = runBlocking { state.deviceStore.loadTokens(); state.deviceStore.clearSession() }

    /** Lets the main looper run the view models' coroutines until [done] holds, for at most 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        com.pelvalin.app.idleUntil(done)
        assertTrue("timed out", done())
    }

    /** An account made straight through the API, as another device would. */
    private fun account(email: String, password: String) = runBlocking {
        state.api.requestSignupCode(RequestCodeBody(email = email))
        state.api.register(RegisterBody(email = email, password = password, displayName = "Ada", code = server.signupCode(email)))
        Unit
    }

    @Test
    fun loginChecksTheFormThenSignsInAndAGuestGetsItsOwnSession() {
        account("giris@example.com", "parola123")
        val vm = GuestViewModel(state)
        var done = false
        OtpInputLambda(vm, 1)("giris@example.com")
        OtpInputLambda(vm, 2)("kisa")
        SubmitLambda(vm, { done = true }, 1)()
        assertEquals("Şifre en az 8 karakter olmalı.", vm.phone.value)

        OtpInputLambda(vm, 2)("yanlis-parola")
        SubmitLambda(vm, { done = true }, 1)()
        idleUntil { !vm.loading.value }
        assertEquals("E-posta / telefon ya da şifre hatalı.", vm.phone.value)
        assertNull(state.deviceStore.tokens.value)

        OtpInputLambda(vm, 2)("parola123")
        SubmitLambda(vm, { done = true }, 1)()
        idleUntil { done }
        assertEquals("giris@example.com", runBlocking { state.api.me() }.email)

        runBlocking { state.deviceStore.clearSession() }
        val loading = mutableStateOf(true)
        var guest = false
        runBlocking { state.guestLoginFlow({ guest = true }, state.appContext, loading) }
        assertTrue(guest && !loading.value)
        assertTrue(runBlocking { state.api.me() }.guest)
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndClearsTheStoredTokens() {
        account("cikis@example.com", "parola123")
        val tokens = runBlocking { state.api.login(LoginBody(email = "cikis@example.com", password = "parola123")) }.tokens!!
        runBlocking { state.deviceStore.saveTokens(Tokens(tokens.accessToken, tokens.refreshToken)) }
        var done = false
        runBlocking { sessionRefreshBlock(state) { done = true } }
        assertTrue(done)
        assertNull(state.deviceStore.tokens.value)
        assertTrue(server.sessions.none { it.refreshToken == tokens.refreshToken })
    }
}
