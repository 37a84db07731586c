// Stand-in for the SVGA player library (com.opensource.svgaplayer), which no registry serves. It cannot read the SVGA
// format, so every decode reports onError (on a background thread, as the library answers), and callers show nothing.
package com.opensource.svgaplayer

import android.content.Context
import java.net.URL
import kotlin.concurrent.thread

class SVGAParser(private var context: Context?) {
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun init(context: Context) {
        this.context = context
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        thread(name = "SVGAParser") { callback?.onError() }
    }

    companion object {
        private val shared = SVGAParser(null)

        @JvmStatic
        fun shareParser(): SVGAParser = shared
    }
}
