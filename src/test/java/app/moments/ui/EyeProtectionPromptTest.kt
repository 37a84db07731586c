/*
 * Renders EyeProtectionPrompt on its own and taps its "Aç" button once. It then checks three
 * effects of that single tap: the prompt's "Göz koruma" text leaves the tree,
 * EyeProtection.eyeProtectionFlow holds true, and the "goz_koruma" preferences record "soruldu".
 */
package app.moments.ui

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.feature.EyeProtection
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's eye-protection question: asked once, "Aç" turns the protection on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EyeProtectionPromptTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun answeringTurnsItOnAndIsNotAskedAgain() {
        compose.setContent { EyeProtectionPrompt() }
        compose.onNodeWithText("Aç").performClick()
        compose.onNodeWithText("Göz koruma").assertDoesNotExist()
        assertTrue(EyeProtection.eyeProtectionFlow.value)
        // The preferences are read through the same application context the prompt runs in, and
        // the false default makes a key that was never written fail the check.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("goz_koruma", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("soruldu", false))
    }
}
