package app.feed

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's "Dünya" tab lists the other users from the server's planet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeTabTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun listsTheOtherUsers() {
        val otherName = signedIn("home-other").profileStateFlow.value!!.displayName
        val me = signedIn("home-me")
        compose.setContent { HomeScreens.HomeScreen(me, AppNavigator(rememberNavController()), {}, {}) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(otherName)).fetchSemanticsNodes().isNotEmpty() }
    }
}
