package app.earn

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import app.nav.AppNavigator
import com.pelvalin.app.ServerTest
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.signInAsGuest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile tab's menu sheet: a guest sees the sign-up banner, and the version tile checks for an update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileMenuSheetTest : ServerTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theVersionTileChecksForAnUpdate() {
        state.signInAsGuest("profil-menu")
        state.setProfile(runBlocking { state.api.me() })
        val vm = ProfileViewModel(state)
        val update = mutableStateOf<UpdateInfo2?>(null)
        val checking = mutableStateOf(false)
        val dialog = mutableStateOf(false)
        compose.setContent {
            val sheet = ProfileMenuSheet(
                state.profileStateFlow.collectAsState(), AppNavigator(rememberNavController()), false, EarningFeatureDto(), app,
                mutableStateOf(null), rememberCoroutineScope(), state, vm, vm.stateFlow.collectAsState(), mutableStateOf(false),
                mutableStateOf(false), mutableStateOf(0), update, checking, dialog, mutableStateOf(false),
            )
            @Suppress("UNCHECKED_CAST")
            Column { (sheet as @Composable ColumnScope.() -> Unit)(this) }
        }
        compose.onNodeWithText("Misafir olarak geziyorsun").assertExists()
        compose.onNodeWithText("Sürüm").performScrollTo().performClick()
        assertTrue(dialog.value)
        compose.waitUntil(5_000) { !checking.value }
        assertEquals("1.4.70" to false, update.value!!.let { it.latestVersion to it.hasUpdate })
    }
}
