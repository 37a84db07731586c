package app.admin

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.nav.AppNavigator
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CreateSanctionBody
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.LuckyServer
import stubs.server.makeAdmin

/** The admin route's screen: tab menu, the users tab's list from the server, a user opened from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val server = LuckyServer().start()
    private val apps = ArrayList<AppState>()

    @After
    fun tearDown() {
        runBlocking { apps.forEach { it.deviceStore.clearSession() } }
        server.close()
    }

    private fun signIn(device: String, admin: Boolean = false): AppState {
        val app = AppState(ApplicationProvider.getApplicationContext()).also { apps += it }
        runBlocking {
            val auth = app.api.guestLogin(GuestLoginBody(device))
            if (admin) server.makeAdmin(auth.user.id)
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            app.setProfile(app.api.me())
        }
        return app
    }

    @Test
    fun usersTabListsUsersAndOpensOne() {
        val target = signIn("target-device").profileStateFlow.value!!
        val admin = signIn("admin-device", admin = true)
        compose.setContent { AdminScreen(admin, AppNavigator(rememberNavController())) }
        compose.onNodeWithText("Kullanıcılar").performClick()
        val row = hasText(target.displayName, substring = true)
        compose.waitUntil(5_000) { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(row).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Kapat")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(target.displayName).assertExists()
    }

    @Test
    fun moderationPanelCountsTheSanctionsEachStaffMemberIssued() {
        val target = signIn("target-device").profileStateFlow.value!!
        val admin = signIn("admin-device", admin = true)
        runBlocking { admin.api.adminCreateSanction(CreateSanctionBody(target.id, "ban", "spam")) }
        compose.setContent { ModerationPanel(admin) {} }
        val summary = hasText("1 ki\u015fiye yetki kulland\u0131 \u00b7 toplam 1 i\u015flem", substring = true)
        compose.waitUntil(5_000) { compose.onAllNodes(summary).fetchSemanticsNodes().isNotEmpty() }
    }
}
