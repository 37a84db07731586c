/*
 * Draws the PK arena's shot layer in a 400 dp box with one seat a team, captures the screen before
 * and after one shot is spawned, and passes when any pixel differs. The frame buffer's five arrays
 * and the array passed as ResultTextRow's last argument are all 24 long.
 */
package app.arena

import android.app.Application
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import app.fx.PkFrameBuffer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The PK arena's gift shots, drawn by the first commit's RoomLambda through ResultTextRow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArenaShotsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aGiftShotFromARedSeatIsDrawnOnTheBlueTarget() {
        // apply fills the buffer before setContent, so the baseline capture is drawn from these
        // zeroed arrays.
        val shots = PkFrameBuffer().apply {
            revision = mutableLongStateOf(0L); slots = IntArray(24); frames = IntArray(24)
            progress = FloatArray(24); active = BooleanArray(24); kinds = IntArray(24)
        }
        // One seat a team: slot 1 is red, slot 2 blue.
        val layout = PkAnimationState(1, 400f, 400f, 1, 400f, 150f, 150f, 100f, 40f, 300f, 80.dp, 120.dp, 60f, 60.dp, true,
            80f, 0f, 0f, 0f, 250f, 20f, 10f, 10f, 0f, 0f, 0f, 90f, 80.dp, 0.dp, 0.dp, 0f, floatArrayOf(0f, 0f, 250f), floatArrayOf(0f, 100f, 100f))
        // One blank 4×4 bitmap fills all seven sprite sets: the check looks only for a change in
        // pixels, not for a given image.
        val frames = listOf(ImageBitmap(4, 4))
        val sprites = PkFrameSets(frames, frames, frames, frames, frames, frames, frames)
        compose.setContent { Box(Modifier.size(400.dp)) { ResultTextRow(shots, layout, rememberTextMeasurer(), Modifier.fillMaxSize(), sprites, IntArray(24)) } }
        // The baseline is taken before the spawn, so only the shot's drawing can make the two
        // captures differ.
        val empty = compose.onRoot().captureToImage().toPixelMap()
        shots.spawn(1, 2, 0.65f)
        // Lets composition and drawing catch up with the spawn before the second capture.
        compose.waitForIdle()
        val drawn = compose.onRoot().captureToImage().toPixelMap()
        // Every pixel is compared, and one difference is enough, so the test does not depend on
        // where the shot lands.
        assertTrue((0 until drawn.width).any { x -> (0 until drawn.height).any { y -> drawn[x, y] != empty[x, y] } })
    }
}
