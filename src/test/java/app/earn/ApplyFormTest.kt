/*
 * Tests the organisation application form as a "family" application, both through its composable
 * screen and directly through ApplyFormViewModel, against the class-wide test server. The screen
 * test checks the cost notice, an empty application list and the refusal shown for too few
 * diamonds. The view model test checks input trimming, the diamond check, the listing of a new
 * application and the clearing of the form. A guest must be signed in through app before either
 * the screen or the view model is built, so that their first load uses that session.
 */
package app.earn

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import app.login.ApplyScreen
import app.nav.AppNavigator
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerPerClassTest
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.setWallet

/** The family application form: a founder short of diamonds is told so; one who has them gets the application listed first and the form cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplyFormTest : ServerPerClassTest() {
    /**
     * One AppState is shared by both tests, and its saved tokens decide whose applications are
     * loaded and sent.
     */
    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())

    /**
     * A do-while idles the looper at least once, because submit may not have set sending yet when
     * settle is called. It then waits until neither loading nor sending is set, for up to 10
     * seconds.
     */
    private fun ApplyFormViewModel.settle(): OrgApplyState {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((state.value.loading || state.value.sending) && System.currentTimeMillis() < end)
        return state.value
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theFamilyScreenSaysTheCostListsNoApplicationYetAndShowsARefusal() {
        runBlocking {
            val auth = app.api.guestLogin(GuestLoginBody("aile-ekrani"))
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
        }
        // The "family" kind selects the family form and its cost notice.
        compose.setContent { ApplyScreen(app, "family", AppNavigator(rememberNavController())) }
        // The first commit's SlotContentRenderer slots and ApplyFormItem's form.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ad (zorunlu)")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("onaylanınca bakiyenden düşer", substring = true).assertExists()
        compose.onNodeWithText("Ad (zorunlu)").performTextInput("Kartallar")
        // The first scrollable node is the screen's list, and the later scrolls use it to bring
        // rows into composition.
        val list = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        list.performScrollToNode(hasText("Başvur"))
        compose.onNodeWithText("Başvur").performClick()
        // performScrollToNode throws while no node matches, so the retry waits for the refusal row
        // to appear.
        compose.waitUntil(10_000) { runCatching { list.performScrollToNode(hasText("Aile kurmak için 500.000 💎 gerekir; bakiyen yetersiz.")) }.isSuccess }
        // After the refusal the list still holds its empty-applications row.
        list.performScrollToNode(hasText("Henüz başvurun yok"))
    }

    @Test
    fun aFamilyApplicationNeedsTheDiamondsAndThenIsListed() {
        val user = runBlocking {
            val auth = app.api.guestLogin(GuestLoginBody("aile-kurucu"))
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            auth.user
        }
        val vm = ApplyFormViewModel(app, "family")
        // Waits for the initial load, so that submit does not overlap it.
        vm.settle()
        // Family names stop at 24 characters; tags keep letters and digits, upper-cased.
        vm.setName("Yıldızlar Ailesi ve Dostları")
        vm.setTag("yz-1x")
        // The name is cut to its first 24 characters ("Yıldızlar Ailesi ve Dost").
        assertEquals("Yıldızlar Ailesi ve Dost", vm.state.value.name)
        vm.submit()
        // A new guest has no diamonds, so the submit is refused with the cost.
        assertEquals("Aile kurmak için 500.000 💎 gerekir; bakiyen yetersiz.", vm.settle().message)

        // Exactly 500,000 diamonds are enough for the submit to pass.
        server.setWallet(user.id, gold = 0, diamond = 500_000)
        vm.submit()
        val after = vm.settle()
        assertEquals("Başvurun alındı; yönetim inceleyecek", after.message)
        assertEquals(listOf("Yıldızlar Ailesi ve Dost" to "family"), after.items.map { it!!.name to it.kind })
        // A successful submit clears the name field.
        assertEquals("", after.name)
        // The tag "yz-1x" loses its hyphen and is upper-cased to "YZ1X", read back from the
        // server's stored application.
        assertEquals("YZ1X", runBlocking { app.api.myOrgApplications() }.items.single().getDetail("tag"))
    }
}
