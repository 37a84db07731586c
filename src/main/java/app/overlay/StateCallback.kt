package app.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/**
 * Callbacks of the draggable modifier: kind 22 records the node's position in the root into
 * [state]; kind 23 is the graphics block that moves the node by the drag offset held in [state].
 */
class StateCallback(private val kind: Int, private val state: MutableState<Offset>) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        if (kind == 22) {
            state.value = (arg as LayoutCoordinates).positionInRoot()
        } else {
            val layer = arg as GraphicsLayerScope
            layer.translationX = state.value.x
            layer.translationY = state.value.y
        }
    }
}
