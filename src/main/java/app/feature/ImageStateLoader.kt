/*
 * Fills a Compose state with crop info for a URL, reading BitmapCropper's cache first, else
 * loading on the IO dispatcher; null on failure.
 */
package app.feature

import androidx.compose.runtime.MutableState
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageStateLoader(
    private val context: Context,
    private val key: String
) {
    suspend fun load(stateHolder: MutableState<CropInfo?>) {
        val cached = BitmapCropper.cache[key]
        val value = cached ?: withContext(Dispatchers.IO) { CachedImageLoader(this, context, key).load() }
        stateHolder.value = value
    }
}
