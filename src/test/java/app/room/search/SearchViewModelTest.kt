/*
 * Checks that the search view model finds a guest both by a lowercased display name and by a
 * public id written with a prefix and spaces, and that a one-letter query is flagged as too short
 * and never searched. One LuckyServer serves every test in the class. Each test gets its own
 * AppState, and its stored session is cleared afterwards. The settle helper starts a search and
 * runs the main looper until the state settles.
 */
package app.room.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.GuestLoginBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LuckyServer

/** The search screen's view model against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
    companion object {
        /**
         * Held in the companion so that it is started once before the first test and closed after
         * the last.
         */
        private val server = LuckyServer()

        @BeforeClass @JvmStatic
        fun startServer() { server.start() }

        @AfterClass @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * JUnit creates a new instance for each test, so each test builds a new AppState.
     */
    private val app = AppState(ApplicationProvider.getApplicationContext<Application>())

    // the session store outlives the test: leave no tokens for the next test's AppState
    @After
    fun signOut() = runBlocking { app.deviceStore.clearSession() }

    /**
     * Returns the state as it stands once the wait ends, even after the 10 s deadline, so a stuck
     * search fails the asserts instead of hanging.
     */
    private fun SearchViewModel.settle(query: String): SearchState {
        performSearch(0, query)
        val end = System.currentTimeMillis() + 10_000
        do {
            // Robolectric's main looper stays paused until it is idled, so the view model's posted
            // updates only land here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((state.value.loading || !state.value.searched) && !state.value.tooShort && System.currentTimeMillis() < end)
        return state.value
    }

    @Test
    fun findsUsersByNameAndByAnIdWrittenLoosely() {
        // The guest's display name and ids are what both searches look for.
        val guest = runBlocking { app.api.guestLogin(GuestLoginBody("search-1")).user }
        val vm = SearchViewModel(app)
        assertEquals(listOf(guest.id), vm.settle(guest.displayName.lowercase()).results.map { it.userId })
        // "ID: 100 001" is read as the public id 100001
        val spaced = "ID: " + guest.publicUid.toString().chunked(3).joinToString(" ")
        assertEquals(listOf(guest.id), vm.settle(spaced).results.map { it.userId })
    }

    @Test
    fun oneLetterIsTooShortAndIsNotSent() {
        val state = SearchViewModel(app).settle("a")
        assertTrue(state.tooShort)
        assertFalse(state.searched)
    }
}
