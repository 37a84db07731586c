package com.pelvalin.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LuckyServer

/** The launcher activity starts in PelvaLinApp; the splash gives way to the welcome route, and a guest reaches the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        private lateinit var server: LuckyServer

        // Before Robolectric creates PelvaLinApp, so its AppState reads this server's address.
        @BeforeClass @JvmStatic
        fun startServer() { server = LuckyServer().start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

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
        // The session is saved before a frame drops the signed-out landing, and the button's scope with it,
        // as when the disk write is quick: the frames wait meanwhile.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Misafir olarak gir").performClick()
        idleUntil { app.container.deviceStore.tokens.value != null }
        val written = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > written }
        compose.mainClock.autoAdvance = true
        waitFor("Mesajlar")
        compose.onNodeWithText("Odam").assertExists()
        assertNotNull(app.container.deviceStore.tokens.value)
        assertTrue(app.container.profileState.value?.id != null)
    }
}
