package app.overlay

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/** Where overlay effects find the nodes they fly to: each registered id maps to its node's bounds in the root. */
class OverlayHost {
    val anchors = mutableStateMapOf<Long, Rect>()

    fun update(key: Long, anchor: OverlayAnchor) {
        anchor.bounds?.let { anchors[key] = it }
    }

    fun remove(key: Long) {
        anchors.remove(key)
    }
}

/** The last known bounds of one registered node. */
class OverlayAnchor {
    var bounds: Rect? = null
}

object OverlayLocals {
    /** The screen's overlay host; null where no overlay is shown. */
    val LocalOverlayHost = staticCompositionLocalOf<OverlayHost?> { null }
}

/**
 * (host, key, anchor): the effect that registers the anchor under key and removes it on dispose.
 * (anchor, host, key): the layout callback that records the node's bounds and updates the host.
 */
class OverlayCallback private constructor(
    private val host: OverlayHost,
    private val key: Long,
    private val anchor: OverlayAnchor,
    private val layoutCallback: Boolean,
) : (Any?) -> Any? {
    constructor(host: OverlayHost, key: Long, anchor: OverlayAnchor) : this(host, key, anchor, false)
    constructor(anchor: OverlayAnchor, host: OverlayHost, key: Long) : this(host, key, anchor, true)

    override fun invoke(arg: Any?): Any? {
        if (layoutCallback) {
            anchor.bounds = (arg as LayoutCoordinates).boundsInRoot()
            host.update(key, anchor)
            return Unit
        }
        host.update(key, anchor)
        return (arg as DisposableEffectScope).onDispose { host.remove(key) }
    }
}
