package app.admin

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateSanctionBody
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The admin route's screen: tab menu, the users tab's list from the server, a user opened from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminScreenTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun usersTabListsUsersAndOpensOne() {
        val target = signedIn("target-device").profileStateFlow.value!!
        val admin = signedIn("admin-device", admin = true)
        compose.setContent { AdminScreen(admin, AppNavigator(rememberNavController())) }
        compose.onNodeWithText("Kullanıcılar").performClick()
        val row = hasText(target.displayName, substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(row).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Kapat")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(target.displayName).assertExists()
    }

    @Test
    fun moderationPanelCountsTheSanctionsEachStaffMemberIssued() {
        val target = signedIn("target-device").profileStateFlow.value!!
        val admin = signedIn("admin-device", admin = true)
        runBlocking { admin.api.adminCreateSanction(CreateSanctionBody(target.id, "ban", "spam")) }
        compose.setContent { ModerationPanel(admin) {} }
        val summary = hasText("1 ki\u015fiye yetki kulland\u0131 \u00b7 toplam 1 i\u015flem", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(summary).fetchSemanticsNodes().isNotEmpty() }
    }
}
