package app.family

import androidx.compose.runtime.MutableState

class VideoSizeListener(
    private val firstFrameShown: MutableState<Boolean>,
    private val skipSizing: Boolean,
    private val isTall: MutableState<Boolean>,
) : d2.S {
    override fun E(videoSize: d2.o0_2) {
        // skipSizing or a non-positive a or b leaves isTall unchanged.
        if (skipSizing || videoSize.a <= 0 || videoSize.b <= 0) return
        // Example: a=1080, b=1920, c=1 gives false.
        isTall.value = videoSize.a * videoSize.c >= videoSize.b
    }

    override fun u() {
        firstFrameShown.value = true
    }
}
