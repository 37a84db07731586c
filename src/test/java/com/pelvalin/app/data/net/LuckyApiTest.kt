/*
 * Exercises LuckyApi as a fresh AppState wires it, against the LuckyServer shared by the whole
 * class. A POST must deliver its body and decode the answer, a GET must deliver its query, and
 * failures must come out of ApiErrors.executeRequest as ApiException codes with the text shown to
 * the user.
 */
package com.pelvalin.app.data.net

import app.social2.ApiException
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerPerClassTest
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The data layer as AppState builds it (OkHttp with the app's interceptors, Retrofit, the app's Json) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LuckyApiTest : ServerPerClassTest() {
    /**
     * The server lives for the whole class, so guests made by one test remain for the next; each
     * test therefore uses its own device id.
     */
    private val api: LuckyApi = AppState(ApplicationProvider.getApplicationContext<Application>()).api

    @Test
    fun postSendsItsBodyAndTheAnswerDecodesIntoTheDto() = runBlocking {
        val first = api.guestLogin(GuestLoginBody("device-1"))
        val again = api.guestLogin(GuestLoginBody("device-1"))
        val other = api.guestLogin(GuestLoginBody("device-2"))
        // the server read the deviceId from the body: the same device is the same guest
        assertEquals(first.user.id, again.user.id)
        assertTrue(first.user.id != other.user.id)
        // The same device gets the same user but a new access token on each login.
        assertTrue(first.tokens.accessToken != again.tokens.accessToken)
    }

    @Test
    fun getSendsItsQueryAndUnknownFieldsAreIgnored() = runBlocking {
        // the server's own search (GameRoutes.kt) reads q and limit from the query
        val guest = api.guestLogin(GuestLoginBody("device-search")).user
        // single() also asserts that the search matches exactly one user.
        val result = api.searchUsers(guest.displayName, 30)
        assertEquals(guest.id, result.items.single().userId)
        assertEquals(guest.displayName, result.items.single().displayName)
    }

    @Test
    fun nonSuccessAnswerIsRaisedAndMappedToTheUsersMessage() = runBlocking {
        // Restored in finally because the other tests share this server and need guest login on.
        server.guestLogin = false
        try {
            // The raw Retrofit call surfaces the HTTP 403, while executeRequest maps the same
            // failure to the code in the server's answer.
            val raw = runCatching { api.guestLogin(GuestLoginBody("device-3")) }.exceptionOrNull()
            assertEquals(403, (raw as HttpException).code())
            val mapped = ApiErrors.executeRequest { api.guestLogin(GuestLoginBody("device-3")) }.exceptionOrNull() as ApiException
            assertEquals("GUEST_LOGIN_DISABLED", mapped.code)
            assertEquals("Misafir girişi şu an kapalı.", ApiErrors.userMessage(mapped))
        } finally {
            server.guestLogin = true
        }
    }

    @Test
    fun errorsWithoutAnEnvelopeOrWithoutAnAnswerGetTheirOwnCodes() = runBlocking {
        // The server has no route for the avatar catalog, so it answers 404 with no envelope of
        // its own, and the code is derived instead.
        val unknownRoute = ApiErrors.executeRequest { api.avatarCatalog() }.exceptionOrNull() as ApiException
        assertEquals(404, unknownRoute.status)
        assertEquals("ROUTE_NOT_FOUND", unknownRoute.code)
        // With no HTTP answer at all, the status is 0 and the code is NETWORK.
        val offline = ApiErrors.executeRequest<Unit> { throw java.io.IOException("down") }.exceptionOrNull() as ApiException
        assertEquals("NETWORK", offline.code)
        assertEquals(0, offline.status)
        // An exception that is not an ApiException gets the generic text, never its own message.
        assertEquals("Beklenmeyen bir hata oluştu.", ApiErrors.userMessage(RuntimeException("internal detail")))
    }
}
