package app.dealer

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.signInAsGuest
import com.pelvalin.app.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gold withdrawal screen (route "withdraw") against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithdrawScreenTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theScreensStartLoadsWhatCanBeDrawn() {
        state.signInAsGuest("cekim-ekrani")
        compose.setContent { withdrawScreen(state, AppNavigator(rememberNavController())) }
        // the form shows only once the screen's start (ResetSuspendLambda → RequestViewModel.start) has the config
        compose.waitForText("Çekim talebi gönder")
    }
}
