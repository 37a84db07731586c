/*
 * Serves as a one-argument callback in two modes set by its constructor. In kind 0 it takes layout
 * coordinates and keeps the video controller's visibility entry for one item. In kind 1 it takes
 * an id picked in a selection dialog. The shared fields hold a different object in each mode, and
 * invoke casts them back by kind.
 */
package app.family

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlin.math.abs
import kotlin.math.roundToInt
import selection.SelectionModel

/**
 * kind 0: öğenin görünür oranını ve üst konumunu oynatıcı denetleyicisine yazar.
 * kind 1: seçim penceresini kapatır; farklı bir id seçildiyse onu bildirir.
 */
class PlaybackProgressHandler : Function1<Any?, Unit> {
    val kind: Int
    val id: Long
    val target: Any
    val extra: Any

    constructor(id: Long, selection: SelectionModel, visible: MutableState<Boolean>) {
        kind = 1
        this.id = id
        target = selection
        extra = visible
    }

    constructor(controller: VideoPlayerController, id: Long, key: String) {
        kind = 0
        target = controller
        this.id = id
        extra = key
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates
                val controller = target as VideoPlayerController
                val key = extra as String
                // The media key is recorded under the id on every call, even when the item is not
                // measured or is detached.
                controller.urlByMediaId.put(id, key)
                val height = coordinates.size.height
                val stateMap = controller.queue
                // A zero-height or detached item loses its queue entry, so the controller no
                // longer sees it as on screen.
                if (height > 0 && coordinates.isAttached) {
                    val bounds = coordinates.boundsInWindow()
                    val bottom = bounds.bottom
                    val top = bounds.top
                    // Görünür oran 0.05'lik adımlara yuvarlanır.
                    val visibleRatio = ((bottom - top) / height * 20.0f).roundToInt() / 20.0f
                    val itemPosition = stateMap[id]
                    // The entry is rewritten only when the ratio step changes or the top has moved
                    // more than 48 pixels. Small scrolls leave the map untouched.
                    if (itemPosition == null || itemPosition.offsetX != visibleRatio || abs(itemPosition.offsetY - top) > 48.0f) {
                        stateMap.put(id, Offset2D(visibleRatio, top))
                    }
                } else {
                    stateMap.remove(id)
                }
            }
            else -> {
                val selectedId = p1 as Long
                @Suppress("UNCHECKED_CAST")
                val dialogVisible = extra as MutableState<Boolean>
                dialogVisible.value = false
                // Picking the already current id only closes the dialog.
                if (selectedId != id) {
                    (target as SelectionModel).select(selectedId)
                }
            }
        }
    }
}
