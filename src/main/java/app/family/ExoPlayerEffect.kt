/*
 * Serves as one of two callbacks, picked by the constructor used: player setup that wires
 * listeners and returns a disposable, or a lazy list body. The mode field selects the branch in
 * invoke, and the untyped fields are cast back to what each constructor stored in them.
 */
package app.family

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.nav.AppNavigator
import app.room.LifecycleDisposable

/** SAM: player listener and lifecycle observer setup, or the lazy list content */
internal class ExoPlayerEffect private constructor(
    private val mode: Int,
    private val content: Any?,
    private val emptyState: MutableState<Boolean>,
    private val retryState: MutableState<Boolean>,
    private val flag: Boolean,
    private val extra: Any?,
    private val playerState: Any?,
) : Function1<Any?, Any> {

    /**
     * Mode 0 stores the player in content, the owner in extra and gateState in playerState.
     */
    constructor(
        player: ExoPlayer,
        lifecycleOwner: LifecycleOwner,
        emptyState: MutableState<Boolean>,
        retryFlag: Boolean,
        retryState: MutableState<Boolean>,
        gateState: MutableState<Boolean>,
    ) : this(0, player, emptyState, retryState, retryFlag, lifecycleOwner, gateState)

    constructor(
        emptyState: MutableState<Boolean>,
        retryState: MutableState<Boolean>,
        messageId: Long?,
        ids: List<Long>,
        navigator: AppNavigator?,
        loading: Boolean,
    ) : this(1, ids, emptyState, retryState, loading, messageId, navigator)

    override operator fun invoke(p1: Any?): Any {
        if (mode == 0) {
            val p = content as ExoPlayer
            val listener = VideoSizeListener(emptyState, flag, retryState)
            p.addListener(listener)
            // Kind 0 makes the adapter resume play on ON_RESUME only while gateState is false.
            val observer = LifecycleObserverAdapter(0, p, playerState!!)
            (extra as LifecycleOwner).lifecycle.addObserver(observer)
            return LifecycleDisposable(extra, observer, p, listener)
        }
        val scope = p1 as LazyListScope
        val ids = content as List<Long>
        val messageId = extra as Long?
        val navigator = playerState as AppNavigator?
        if (emptyState.value && ids.isEmpty()) {
            // Shown only when emptyState is true and ids is empty.
            scope.item { EmptyListItem(retryState) }
        }
        // Each id is its own key, so duplicate ids break the lazy list's unique-key rule.
        scope.items(ids, key = { it }) { id -> ListItemRow(id, messageId, navigator) }
        // The footer always follows the rows.
        scope.item { ListFooter(flag) }
        return Unit
    }
}
