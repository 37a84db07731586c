package push

import android.app.Application
import com.pelvalin.app.ServerTest
import com.pelvalin.app.idleUntil
import com.pelvalin.app.signInAsGuest
import java.util.Locale
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.PushDevices

/** Push registration through the app's own PushManager (AppState.roomRepository) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushManagerTest : ServerTest() {
    private val devices = PushDevices(server)
    private val push get() = state.roomRepository

    /** Runs one sync on the app's scope and lets the main looper run until it ends. */
    private fun sync(token: String) {
        val before = push.scope.coroutineContext.job.children.toSet()
        push.syncPushToken(token)
        val job = (push.scope.coroutineContext.job.children.toSet() - before).singleOrNull()
        idleUntil { job?.isCompleted != false }
    }

    @Test
    fun registersTheKnownTokenWithTheDeviceLocale() {
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        val auth = state.signInAsGuest("cihaz-1")

        sync("fcm-token-1")

        assertEquals("fcm-token-1", push.token)
        val device = devices.byAccount.getValue(auth.user.id).getValue("fcm-token-1")
        assertEquals("android", device.platform)
        assertEquals("tr-TR", device.locale)
        // Firebase has no configuration in this build: the start (StartupLoader) skips the sync and
        // a logout's refresh leaves the registration alone.
        assertFalse(push.isConfigured)
        runBlocking { push.refreshPushToken() }
        assertEquals(setOf("fcm-token-1"), devices.byAccount.getValue(auth.user.id).keys)
    }

    @Test
    fun aRefusedRegistrationLeavesNoToken() {
        // No session: the server answers 401.
        sync("fcm-token-2")
        assertNull(push.token)
        assertEquals(emptyMap<Long, Any>(), devices.byAccount)
    }
}
