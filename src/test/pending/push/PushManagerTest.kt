package push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.pelvalin.app.data.net.GuestLoginBody
import com.pelvalin.app.data.net.LuckyApi
import http.ApiMediaType
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.server.LuckyServer
import stubs.server.PushDevices

/** Push registration: the token goes to the server stand-in under the signed-in account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushManagerTest {
    private val server = LuckyServer().start()
    private val devices = PushDevices(server)
    @Volatile private var accessToken: String? = null

    // The app's Retrofit set-up (AppState), with the bearer token of the session.
    private val api: LuckyApi = Retrofit.Builder()
        .baseUrl(System.getProperty(LuckyServer.API_URL_PROPERTY)!!)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            accessToken?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(server.json.asConverterFactory(ApiMediaType.JSON))
        .build()
        .create(LuckyApi::class.java)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val manager = PushManager(ApplicationProvider.getApplicationContext(), api, scope)

    @After
    fun tearDown() = server.close()

    private fun awaitIdle() = runBlocking { scope.coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() } }

    @Test
    fun registersTheKnownTokenWithTheDeviceLocale() {
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        val auth = runBlocking { api.guestLogin(GuestLoginBody("cihaz-1")) }
        accessToken = auth.tokens.accessToken

        manager.syncPushToken("fcm-token-1")
        awaitIdle()

        assertEquals("fcm-token-1", manager.token)
        val device = devices.byAccount.getValue(auth.user.id).getValue("fcm-token-1")
        assertEquals("android", device.platform)
        assertEquals("tr-TR", device.locale)
        // Firebase has no configuration in this build, so refreshing leaves the registration alone.
        runBlocking { manager.refreshPushToken() }
        assertFalse(manager.isConfigured)
        assertEquals(setOf("fcm-token-1"), devices.byAccount.getValue(auth.user.id).keys)
    }

    @Test
    fun aRefusedRegistrationLeavesNoToken() {
        // No session: the server answers 401.
        manager.syncPushToken("fcm-token-2")
        awaitIdle()
        assertNull(manager.token)
        assertEquals(emptyMap<Long, Any>(), devices.byAccount)
    }
}
