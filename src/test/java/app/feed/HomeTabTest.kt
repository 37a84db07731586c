package app.feed

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.UpdateMeBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    /**
     * The planet over the list puts the user who shares my interests, though listed after another, in front at its
     * centre, where a tap takes them; half a width's drag sideways turns them to the far side, where it doesn't.
     */
    @Test
    fun thePlanetPutsTheBestMatchInFrontAndTurnsByADrag() {
        signedIn("planet-stranger")
        val interests = UpdateMeBody(interests = listOf("müzik", "oyun"))
        val match = signedIn("planet-match").also { runBlocking { it.api.updateMe(interests) } }.profileStateFlow.value!!.displayName
        val me = signedIn("planet-me").also { runBlocking { it.api.updateMe(interests) } }
        compose.setContent { HomeScreens.HomeScreen(me, AppNavigator(rememberNavController()), {}, {}) }
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(match)).fetchSemanticsNodes().isNotEmpty() }
        val width = compose.onRoot().fetchSemanticsNode().boundsInRoot.width
        val user = compose.onNode(hasContentDescription(match))
        user.assertHasClickAction()
        assertEquals(width / 2, user.fetchSemanticsNode().boundsInRoot.center.x, 1f)
        user.performTouchInput { down(center); repeat(4) { moveBy(Offset(width / 8 + 4f, 0f)) }; up() }
        compose.onNode(hasContentDescription(match)).assertHasNoClickAction()
    }
}
