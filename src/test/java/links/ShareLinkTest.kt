package links

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import app.actions.openGuarded
import app.login.LoadAppConfigCoroutine
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A moment's share link, sent as the moments list's share action sends it (rememberOpenAction → openGuarded →
 * ShareMomentJob): a chooser over a plain-text ACTION_SEND that links the moment and the app's download page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareLinkTest : ServerTest() {
    private val author = CardDto(5, "Ayşe")
    // The list shares from its screen: the context is the activity's.
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the share action for [moment] and returns the text of the ACTION_SEND it started, or null. */
    private fun share(moment: MomentDto, busy: Boolean = false): Intent? {
        val running = mutableStateOf(busy)
        openGuarded(moment, running, state.coroutineScope, screen, state)
        if (!busy) idleUntil { !running.value }
        val chooser = shadowOf(screen).nextStartedActivity ?: return null
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)
    }

    @Test
    fun aMomentIsSharedWithItsLinkAndTheDownloadLink() {
        runBlocking { LoadAppConfigCoroutine(state) }
        val sent = share(MomentDto(7, author, body = "Merhaba", shareUrl = " https://demoapp.example/m/7 "))!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        // The stand-in's configuration names no store page: the download link is the default site.
        assertEquals(
            "Demo App'da Ayşe bir durum paylaştı!\n\n\"Merhaba\"\n\n👉 Durumu gör: https://demoapp.example/m/7\n" +
                "📲 Demo App'ı indir: https://demoapp.example/",
            sent.getStringExtra(Intent.EXTRA_TEXT),
        )
    }

    @Test
    fun aPendingMomentGoesOutWithoutItsLinkAndASecondShareWaitsForTheFirst() {
        val text = share(MomentDto(8, author, shareUrl = "https://demoapp.example/m/8", reviewState = "pending"))!!
            .getStringExtra(Intent.EXTRA_TEXT)!!
        assertFalse(text.contains("/m/8"))
        assertTrue(text.endsWith("\n\n📲 Demo App'ı indir: https://demoapp.example/"))

        assertNull(share(MomentDto(9, author, shareUrl = "https://demoapp.example/m/9"), busy = true))
    }
}
