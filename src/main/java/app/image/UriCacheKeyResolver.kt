/*
 * Builds Coil cache keys from Uri data; android.resource URIs get the night-mode bits appended,
 * e.g. "-32" in night mode, so light and dark variants cache separately.
 */
package app.image

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyResolver: Keyer<Any> {

    override fun key(data: Any, options: Options): String {
        val uri = data as Uri
        return when(uri.scheme) {
            // Resource URIs are keyed per night-mode setting.
            "android.resource" -> {
                uri.toString() + "-" +
                        (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            }
            else ->uri.toString()
        }
    }
}
