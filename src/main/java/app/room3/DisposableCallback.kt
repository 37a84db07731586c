/*
 * One function class serves two roles, and the secondary constructor that is used chooses the
 * role. The holder-first constructor builds a layout-coordinates callback, and the flag-first
 * constructor builds a DisposableEffect body. Both roles share flag, cache, key and holder. In the
 * layout role, flag decides whether coordinates go into secondaryMap or primaryMap.
 */
package app.room3

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.layout.LayoutCoordinates

// kind 0: DisposableEffect body; otherwise: layout-coordinates callback
internal class DisposableCallback private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val cache: ItemCache,
    private val key: Long?,
    private val holder: ViewModelHolder
) : (Any?) -> Any? {

    constructor(holder: ViewModelHolder, flag: Boolean, cache: ItemCache, key: Long?) :
        this(1, flag, cache, key, holder)

    constructor(flag: Boolean, cache: ItemCache, key: Long?, holder: ViewModelHolder) :
        this(0, flag, cache, key, holder)

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                p as DisposableEffectScope
                // A wrong argument type throws here; the returned CleanupDisposable (kind 0) is the effect's
                // dispose result.
                return CleanupDisposable(flag, cache, key, holder, 0)
            }
            else -> {
                val coordinates = p as LayoutCoordinates
                // The coordinates are kept on the holder and also stored under key in one cache
                // map, so both hold the latest layout.
                holder.state = coordinates
                if (flag) cache.secondaryMap.put(key, coordinates)
                else cache.primaryMap.put(key, coordinates)
                return Unit
            }
        }
    }
}
