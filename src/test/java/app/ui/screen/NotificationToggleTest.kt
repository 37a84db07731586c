package app.ui.screen

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.NotificationSettingsDto
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A notification switch of the settings screen, flipped through its toggle as the screen hands it on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationToggleTest : ServerTest() {
    @Test
    fun aSwitchIsSavedOnTheServerAndItsAnswerShown() {
        val user = signedIn("cihaz-bildirim")
        val settings = mutableStateOf<NotificationSettingsDto?>(null)
        val error = mutableStateOf<String?>("eski hata")
        // Variant 2 is the direct-message switch; the other switches stay as they were.
        NotificationToggleLambda(2, settings, error, user, user.coroutineScope).invoke(false)
        idleUntil { settings.value != null }
        assertEquals(NotificationSettingsDto(dm = false), settings.value)
        assertNull(error.value)
        assertEquals(false, runBlocking { user.api.notificationSettings() }.dm)
    }
}
