/*
 * A Player.Listener that sets firstFrameShown on the first rendered frame and updates isTall from
 * each reported video size.
 */
package app.family

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

class VideoSizeListener(
    private val firstFrameShown: MutableState<Boolean>,
    private val skipSizing: Boolean,
    private val isTall: MutableState<Boolean>,
) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (skipSizing || videoSize.width <= 0 || videoSize.height <= 0) return
        // Uses the display width, pixel width times pixelWidthHeightRatio: 1920x1080 at ratio 1
        // gives true, and 1080x1920 gives false.
        isTall.value = videoSize.width * videoSize.pixelWidthHeightRatio >= videoSize.height
    }

    override fun onRenderedFirstFrame() {
        firstFrameShown.value = true
    }
}
