package app.crash

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.data.net.CokmeBody
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.makeAdmin
import kotlin.concurrent.thread

/**
 * A crash reaches the server through PelvaLinApp's CrashHandler (at once, or kept and sent on the next start), and the
 * admin reads it in the panel's crash list: MainActivity, the profile menu's "Yönetim", the hub's "Çökmeler" tab.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest : MainActivityTest() {

    @Test
    fun aCrashIsReportedAndTheAdminsCrashListShowsIt() {
        server.makeAdmin(state.signInAsGuest("cokme-yonetici").user.id)
        // A worker thread crashes: the handler reports it before the process would end.
        val crash = IllegalStateException("Sahne çöktü")
        thread { CrashHandler(null, state.appContext).uncaughtException(Thread.currentThread(), crash) }.join()
        assertFalse(CrashHandler.pendingFile(state.appContext).exists())
        // A crash kept by a run that could not send it goes out with the next start.
        CrashHandler.pendingFile(state.appContext).writeText(Json.encodeToString(CokmeBody.serializer(),
            CokmeBody("Önceki çökme", "at app.Eski", "Pixel", "14", null)))
        runBlocking { CrashHandler.sendPending(state.appContext, state.api) }
        assertFalse(CrashHandler.pendingFile(state.appContext).exists())

        launchMain()
        compose.waitForText("Mesajlar")
        compose.onNodeWithText("Ben").performClick()
        compose.onNodeWithContentDescription("Menü").performClick()
        compose.onNodeWithText("Yönetim").performScrollTo().performClick()
        compose.waitForText("Kullanıcılar")
        // The tab menu's last entry, below the fold.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Çökmeler"))
        compose.onNodeWithText("Çökmeler").performClick()
        compose.waitForText("Önceki çökme")
        compose.onNodeWithText("java.lang.IllegalStateException: Sahne çöktü").performClick()
        compose.waitForText("CrashReportTest")
    }
}
