/*
 * One callback class serves two Compose roles, with the kind fixed by the constructor used; both
 * kinds share the holder, cache and key.
 */
package app.room3

import androidx.compose.ui.layout.LayoutCoordinates
import app.effects.DisposeCallback

/**
 * kind 0: DisposableEffect gövdesi, temizlik için [DisposeCallback] döndürür.
 * Diğer: gelen koordinatları tutucuya yazar ve [key] ile önbelleğe koyar.
 */
class SessionEffect private constructor(
    private val kind: Int,
    private val holder: ViewModelHolder,
    private val cache: ItemCache,
    private val key: Long?
) : (Any?) -> Any {
    /**
     * The argument order (cache, key, holder) selects kind 0, while the other constructor takes
     * the same types reordered for kind 1.
     */
    constructor(cache: ItemCache, key: Long?, holder: ViewModelHolder) : this(0, holder, cache, key)

    constructor(holder: ViewModelHolder, cache: ItemCache, key: Long?) : this(1, holder, cache, key)

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> DisposeCallback(cache, key, holder, 5)
            else -> {
                val coordinates = arg as LayoutCoordinates
                holder.state = coordinates
                cache.tertiaryMap.put(key, coordinates)
                // Unit is returned because the function type needs a non-null result.
                Unit
            }
        }
    }
}
