package com.pelvalin.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher activity starts in PelvaLinApp; the splash gives way to the welcome route, and a guest reaches the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : ServerPerClassTest() {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun guestGoesFromTheWelcomeRouteToTheMainScreen() {
        val activity = compose.activity
        val launcher = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!
        assertEquals(MainActivity::class.java.name, launcher.component!!.className)
        val app = activity.application as PelvaLinApp

        waitFor("Giriş yap")
        compose.onNodeWithText("Kayıt ol").assertExists()
        // The guest entry shows once the app config from the server allows it.
        waitFor("Misafir olarak gir")
        compose.onNodeWithText("Misafir olarak gir").performClick()
        waitFor("Mesajlar")
        compose.onNodeWithText("Odam").assertExists()
        assertNotNull(app.container.deviceStore.tokens.value)
        assertTrue(app.container.profileState.value?.id != null)
    }
}
