package app.palette

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvalin.app.MainActivityTest
import com.pelvalin.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sound.TapFeedback

/**
 * The tap feedback over MainActivity's UI (AppRoot's ViewPointerModifier): a tap a control takes plays the tap sound
 * and gives the haptic while the settings have them on, and neither once they are switched off.
 */
@RunWith(RobolectricTestRunner::class)
class TapFeedbackTest : MainActivityTest() {
    private fun View.tree(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).tree() } } ?: emptySequence())

    private fun haptics(): List<Int> {
        var codes = emptyList<Int>()
        activity!!.onActivity { a -> codes = a.window.decorView.tree().map { shadowOf(it).lastHapticFeedbackPerformed() }.filter { it >= 0 }.toList() }
        return codes
    }

    @Test
    fun aTakenTapSoundsAndVibratesAsTheSettingsSay() {
        launchMain()
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Kayıt ol")).fetchSemanticsNodes().isNotEmpty() }
        val pool = shadowOf(TapFeedback.soundPool)
        // The device reports the tap sound loaded.
        pool.notifyResourceLoaded(R.raw.tik, true)
        state.setTouchSound(false)
        state.setHaptic(false)
        compose.onNodeWithText("Kayıt ol").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Devam")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(pool.wasResourcePlayed(R.raw.tik))
        assertEquals(emptyList<Int>(), haptics())

        state.setTouchSound(true)
        state.setHaptic(true)
        // The sign-up form's first step, with nothing typed in.
        compose.onNodeWithText("Devam").performClick()
        compose.waitForIdle()
        assertTrue(pool.wasResourcePlayed(R.raw.tik))
        assertEquals(listOf(4), haptics())
    }
}
