package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.room3.ItemCache
import app.room3.ViewModelHolder

/**
 * The dispose step of a seat's coordinates effect (SessionEffect kind 0): the entry under [key] in
 * the cache's third map goes only while it still holds [holder]'s coordinates, so a newer entry
 * under the same key stays. [kind] is the effect kind that SessionEffect hands on (5).
 */
class DisposeCallback(
    private val cache: ItemCache,
    private val key: Long?,
    private val holder: ViewModelHolder,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        if (cache.tertiaryMap[key] === holder.state) cache.tertiaryMap.remove(key)
    }
}
