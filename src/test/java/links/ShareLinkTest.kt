package links

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.actions.openGuarded
import app.family.momentsScreen
import app.login.LoadAppConfigCoroutine
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.CreateMomentBody
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A moment's share link, sent from the main screen's moments tab (momentsScreen): the card's share button runs the
 * list's share action (rememberOpenAction → openGuarded → ShareMomentJob), a chooser over a plain-text ACTION_SEND that
 * links the moment and the app's download page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareLinkTest : ServerTest() {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private val author = CardDto(5, "Ayşe")
    // The list shares from its screen: the context is the activity's.
    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Runs the share action for [moment] and returns the text of the ACTION_SEND it started, or null. */
    private fun share(moment: MomentDto, busy: Boolean = false): Intent? {
        val running = mutableStateOf(busy)
        openGuarded(moment, running, state.coroutineScope, screen, state)
        if (!busy) idleUntil { !running.value }
        return sent(shadowOf(screen).nextStartedActivity ?: return null)
    }

    private fun sent(chooser: Intent): Intent {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun theMomentsTabSharesAMomentWithItsLinkAndTheDownloadLink() {
        val moment = runBlocking { signedIn("share-author").api.createMoment(CreateMomentBody(body = "Merhaba")) }
        val me = signedIn("share-reader")
        runBlocking { LoadAppConfigCoroutine(me) }
        compose.setContent { momentsScreen(me, AppNavigator(rememberNavController())) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Merhaba").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("↗ Paylaş").performClick()
        compose.waitUntil(10_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val sent = sent(shadowOf(compose.activity).nextStartedActivity)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("text/plain", sent.type)
        // The stand-in's configuration names no store page: the download link is the default site.
        assertEquals(
            "Demo App'da ${moment.author.displayName} bir durum paylaştı!\n\n\"Merhaba\"\n\n" +
                "👉 Durumu gör: https://demoapp.example/m/${moment.id}\n📲 Demo App'ı indir: https://demoapp.example/",
            sent.getStringExtra(Intent.EXTRA_TEXT),
        )
    }

    @Test
    fun aPhotoMomentGoesOutWithItsImageWrittenByShareImageTask() {
        // The photo, as a file the image loader reads; the share writes its JPEG through the first commit's ShareImageTask.
        val photo = java.io.File(screen.cacheDir, "foto.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val sent = share(MomentDto(12, author, imageUrl = Uri.fromFile(photo).toString(), shareUrl = "https://demoapp.example/m/12"))!!
        assertEquals("image/jpeg", sent.type)
        @Suppress("DEPRECATION")
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(stream.toString(), stream.toString().endsWith("/durum-12.jpg"))
        assertTrue(java.io.File(java.io.File(screen.cacheDir, "paylas"), "durum-12.jpg").length() > 0)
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
