// Stand-in for the SVGA player library (com.opensource.svgaplayer, not served by any registry): fetches the file on a
// background thread and hands it on as an SVGAVideoEntity; a failed fetch reports onError.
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
        thread(name = "SVGAParser") {
            val bytes = runCatching { url.openStream().use { it.readBytes() } }.getOrNull()
            if (bytes != null) callback?.onComplete(SVGAVideoEntity(bytes)) else callback?.onError()
        }
    }

    companion object {
        private val shared = SVGAParser(null)

        @JvmStatic
        fun shareParser(): SVGAParser = shared
    }
}
