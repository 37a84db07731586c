/*
 * Handles SVGA parse results for one key: on success it stores the entity and runs the callbacks
 * queued under that key; on error it drops them uncalled.
 */
package app.feature

import android.util.Log
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

internal class SvgaLoadCallback(
    private val cacheKey: String
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        Log.i("TarzSvga", "cozuldu: ${videoItem.frames} kare, ${videoItem.videoSize.width}x${videoItem.videoSize.height}")
        ImageCacheHolder.decodedCache[cacheKey] = videoItem
        // Taking the list out under the shared lock lets callbacks run outside it, and a later
        // completion finds nothing.
        val callbacks = synchronized(ImageCacheHolder.instance) {
            ImageCacheHolder.colorCache.remove(cacheKey)
        } as List<(SVGAVideoEntity) -> Unit>?
        callbacks.orEmpty().forEach { it.invoke(videoItem) }
    }

    override fun onError() {
        Log.w("TarzSvga", "cozulemedi: $cacheKey")
        synchronized(ImageCacheHolder.instance) {
            ImageCacheHolder.colorCache.remove(cacheKey)
        }
    }
}
