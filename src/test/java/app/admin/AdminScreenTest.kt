/*
 * Signs in a target and an admin against the test server that ServerTest provides, has the admin
 * issue one ban through the API, then renders ModerationPanel and waits up to ten seconds for its
 * per-staff summary line to report one person affected and one action in total.
 */
package app.admin

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createComposeRule
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.CreateSanctionBody
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The moderation panel's analysis of the sanctions each staff member issued (the hub and its tabs: AdminHubRoutesTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdminScreenTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun moderationPanelCountsTheSanctionsEachStaffMemberIssued() {
        val target = signedIn("target-device").profileStateFlow.value!!
        val admin = signedIn("admin-device", admin = true)
        // The ban is issued before the panel is composed, so the panel's first load already sees
        // it; this single sanction is why both expected counts are 1.
        runBlocking { admin.api.adminCreateSanction(CreateSanctionBody(target.id, "ban", "spam")) }
        compose.setContent { ModerationPanel(admin) {} }
        val summary = hasText("1 ki\u015fiye yetki kulland\u0131 \u00b7 toplam 1 i\u015flem", substring = true)
        compose.waitUntil(10_000) { compose.onAllNodes(summary).fetchSemanticsNodes().isNotEmpty() }
    }
}
