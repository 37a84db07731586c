package app.earn

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.Tokens
import com.pelvalin.app.AppState
import com.pelvalin.app.ServerPerClassTest
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())

    private fun ApplyFormViewModel.settle(): OrgApplyState {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((state.value.loading || state.value.sending) && System.currentTimeMillis() < end)
        return state.value
    }

    @Test
    fun aFamilyApplicationNeedsTheDiamondsAndThenIsListed() {
        val user = runBlocking {
            val auth = app.api.guestLogin(GuestLoginBody("aile-kurucu"))
            app.deviceStore.saveTokens(Tokens(auth.tokens.accessToken, auth.tokens.refreshToken))
            auth.user
        }
        val vm = ApplyFormViewModel(app, "family")
        vm.settle()
        // Family names stop at 24 characters; tags keep letters and digits, upper-cased.
        vm.setName("Yıldızlar Ailesi ve Dostları")
        vm.setTag("yz-1x")
        assertEquals("Yıldızlar Ailesi ve Dost", vm.state.value.name)
        vm.submit()
        assertEquals("Aile kurmak için 500.000 💎 gerekir; bakiyen yetersiz.", vm.settle().message)

        server.setWallet(user.id, gold = 0, diamond = 500_000)
        vm.submit()
        val after = vm.settle()
        assertEquals("Başvurun alındı; yönetim inceleyecek", after.message)
        assertEquals(listOf("Yıldızlar Ailesi ve Dost" to "family"), after.items.map { it!!.name to it.kind })
        assertEquals("", after.name)
        assertEquals("YZ1X", runBlocking { app.api.myOrgApplications() }.items.single().getDetail("tag"))
    }
}
