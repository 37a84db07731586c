package com.pelvalin.app

import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import stubs.server.LuckyServer

/**
 * Base of the test classes that run against one server stand-in for the whole class: it starts before Robolectric
 * creates the application (PelvaLinApp's AppState, like a test's own, reads this server's address), and stops after
 * the class.
 */
abstract class ServerPerClassTest {
    companion object {
        lateinit var server: LuckyServer

        @BeforeClass @JvmStatic
        fun startServer() { server = LuckyServer().start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }
}

/**
 * Base of the tests that launch MainActivity in PelvaLinApp against that server: [launchMain] starts it, and after each
 * test the activity closes and the app's session is cleared. The rule is compose's v2 one: the screens' own coroutines
 * resume on the main thread, as in the app, and run while compose idles.
 */
abstract class MainActivityTest(@get:Rule val compose: ComposeTestRule = createEmptyComposeRule()) : ServerPerClassTest() {
    protected val state = ApplicationProvider.getApplicationContext<PelvaLinApp>().container
    protected var activity: ActivityScenario<MainActivity>? = null

    protected fun launchMain(intent: Intent = Intent(state.appContext, MainActivity::class.java)) {
        activity = ActivityScenario.launch(intent)
    }

    @After
    fun closeActivity() {
        activity?.close()
        val cleared = state.coroutineScope.launch { state.deviceStore.clearSession() }
        idleUntil { cleared.isCompleted }
    }
}
