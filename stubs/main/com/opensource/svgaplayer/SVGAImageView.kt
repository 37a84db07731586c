// Stand-in for the SVGA player library (com.opensource.svgaplayer), which no registry serves: an ImageView that keeps
// the item and the play state the app sets; it draws nothing of its own.
package com.opensource.svgaplayer

import android.content.Context
import android.widget.ImageView

open class SVGAImageView(context: Context) : ImageView(context) {
    var loops: Int = 0
    var clearsAfterStop: Boolean = true
    var isAnimating: Boolean = false
        private set
    private var videoItem: SVGAVideoEntity? = null

    fun setVideoItem(item: SVGAVideoEntity?) {
        videoItem = item
    }

    fun startAnimation() {
        isAnimating = videoItem != null
    }

    fun stopAnimation(clear: Boolean) {
        isAnimating = false
        if (clear) videoItem = null
    }

    fun stepToFrame(frame: Int, andPlay: Boolean) {
        isAnimating = andPlay && videoItem != null
    }
}
