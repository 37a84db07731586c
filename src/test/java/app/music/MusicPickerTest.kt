/*
 * Renders musicTrackItems inside a LazyColumn, with a state list that records the picked rows. The
 * test taps rows by title, then hands that same list to addSelectedTracks and checks what reaches
 * its callback.
 */
package app.music

import android.app.Application
import android.net.Uri
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.room3.PhoneMusicTrack
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The room's phone-music picker on the first commit's track rows: a tapped track is picked and added, a second tap puts it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicPickerTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aTappedTrackIsPickedAndAdded() {
        // This builds two tracks whose URIs end in their index, 0 and 1. Each row is found by its
        // title.
        val tracks = listOf("Yağmur", "Deniz").mapIndexed { i, title -> PhoneMusicTrack(Uri.parse("content://media/$i"), title, null, 1000L, "$title.mp3") }
        val picked = mutableStateListOf<Any?>()
        compose.setContent { LazyColumn { musicTrackItems(tracks, picked) } }
        compose.onNodeWithText("Deniz").performClick()
        compose.onNodeWithText("Yağmur").performClick()
        // Trace: "Deniz" is tapped once and stays picked. "Yağmur" is tapped twice, picked and
        // then put back, so only tracks[1] remains.
        compose.onNodeWithText("Yağmur").performClick()
        compose.waitForIdle()
        var added: List<*>? = null
        // Besides the callback, the picked list and the full track list, held in a state, are
        // passed in. The callback receives the tracks that were added.
        addSelectedTracks({ added = it }, picked, mutableStateOf(tracks))
        assertEquals(listOf(tracks[1]), added)
    }
}
