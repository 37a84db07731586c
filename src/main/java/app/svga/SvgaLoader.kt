package app.svga

import android.content.Context
import app.feature.ImageCacheHolder
import app.feature.SvgaLoadCallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Hands [onLoaded] the decoded animation at [url]: a cached entity at once, otherwise after the one decode per URL that
 * the first caller starts (later callers wait in ImageCacheHolder's pending list; SvgaLoadCallback caches the entity
 * and calls them). A decode that cannot start drops the pending list, so the next request tries again.
 */
fun loadSvgaEntity(context: Context, url: String, onLoaded: (SVGAVideoEntity) -> Unit) {
    (ImageCacheHolder.decodedCache[url] as SVGAVideoEntity?)?.let { onLoaded(it); return }
    synchronized(ImageCacheHolder.instance) {
        (ImageCacheHolder.decodedCache[url] as SVGAVideoEntity?)?.let { onLoaded(it); return }
        @Suppress("UNCHECKED_CAST")
        val pending = ImageCacheHolder.colorCache[url] as MutableList<(SVGAVideoEntity) -> Unit>?
        if (pending != null) {
            pending.add(onLoaded)
            return
        }
        ImageCacheHolder.colorCache[url] = mutableListOf(onLoaded)
    }
    val parser = SVGAParser.shareParser()
    if (!ImageCacheHolder.isInitialized) {
        parser.init(context.applicationContext)
        ImageCacheHolder.isInitialized = true
    }
    runCatching { parser.decodeFromURL(URL(url), SvgaLoadCallback(url)) }.onFailure {
        synchronized(ImageCacheHolder.instance) { ImageCacheHolder.colorCache.remove(url) }
    }
}
