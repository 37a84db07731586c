/*
 * Turns one untyped callback into view-model updates, chosen by the kind fixed at construction;
 * the value's type must match that kind, or the cast throws.
 */
package app.okey

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

/** Sürükleme konumlarını ve sınırlarını görünüm modeline iletir. */
internal class EventDispatch(
    private val controller: OkeyTableViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> controller.drawTile("discard", value as Offset)
            1 -> controller.deckBounds = value as Rect
            2 -> controller.deckBounds = value as Rect
            3 -> controller.drawTile("pile", value as Offset)
            else -> {
                // Rack bounds are this layout's clipped box, measured in root coordinates.
                val coordinates = value as LayoutCoordinates
                controller.rackBounds = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
            }
        }
    }
}
