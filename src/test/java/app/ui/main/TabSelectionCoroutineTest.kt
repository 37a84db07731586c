package app.ui.main

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's tab effect: each change of the bottom tab goes through TabSelectionCoroutine, as MainScreen runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabSelectionCoroutineTest {
    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())
    private val history = mutableStateListOf<Int>()
    private val current = mutableIntStateOf(0)
    private val previous = mutableIntStateOf(0)
    private val backPressed = mutableStateOf(false)

    @Suppress("UNCHECKED_CAST")
    private fun select(tab: Int) = runBlocking {
        current.intValue = tab
        val effect = TabSelectionCoroutine(app, history, current, previous, backPressed, null) as suspend CoroutineScope.() -> Unit
        effect()
    }

    @Test
    fun tabChangesBuildABackHistoryWithoutRepeats() {
        select(2)
        select(4)
        // Returning to a tab moves it out of the history, so it is never listed twice.
        select(2)
        assertEquals(listOf(0, 4), history.toList())
        assertEquals(2, previous.intValue)
        assertEquals(2, app.retryCount)

        for (tab in listOf(1, 3, 0, 4, 1, 3, 0, 4, 1)) select(tab)
        // Each tab left is listed once, most recent last; the shown tab is not listed.
        assertEquals(listOf(2, 3, 0, 4), history.toList())
    }

    @Test
    fun aChangeMadeByBackIsNotRecordedAndClearsTheFlag() {
        select(3)
        backPressed.value = true
        select(0)
        assertEquals(listOf(0), history.toList())
        assertFalse(backPressed.value)
        // The same tab again is no change: nothing is recorded and the flag stays as set.
        backPressed.value = true
        select(0)
        assertEquals(listOf(0), history.toList())
        assertEquals(true, backPressed.value)
        assertEquals(0, app.retryCount)
    }
}
