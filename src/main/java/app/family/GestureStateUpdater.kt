/*
 * Acts as a four-argument callback whose meaning depends on kind, with each argument cast to the
 * type that branch expects. With kind 0 it takes four strings, marks the LiveViewModel's UI state
 * as creating and launches CreateFamilyFlow in the view model's scope. Any other kind handles a
 * transform gesture: it scales the MutableFloatState within 1 to 5 and stores a new Offset in
 * first, passed through clampOffset with the size state in second.
 */
package app.family

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.unit.IntSize
import app.nav.AppNavigator
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GestureStateUpdater(
    private val owner: Any,
    private val state: Any,
    private val first: MutableState<Any>,
    private val second: MutableState<Any>,
    private val kind: Int
) : (Any, Any, Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        when (kind) {
            0 -> {
                val name = p1 as String
                val tag = p2 as String
                val notice = p3 as String
                val key = p4 as String
                val listContent = LazyListContent(state as AppNavigator, first, 3)
                val telratraCallback = TelratraCallback(first, second, 5)
                val viewModel = owner as LiveViewModel
                // The flag is set synchronously before the launch, so the state reads creating
                // before the flow starts running.
                viewModel.uiStateFlow.update { it.copy(creating = true) }
                viewModel.viewModelScope.launch {
                    CreateFamilyFlow(viewModel, listContent, telratraCallback, name, tag, notice, key)()
                }
            }
            else -> {
                val centroid = p1 as Offset
                val pan = p2 as Offset
                val zoomChange = p3 as Float
                val scaleState = state as MutableFloatState
                val size = (owner as PointerInputScope).size
                val center = Offset(size.width / 2f, size.height / 2f)
                // Example: scale 2 and zoomChange 3 give 6, which is coerced to 5.
                val nextScale = (scaleState.floatValue * zoomChange).coerceIn(1f, 5f)
                // This is the ratio of the step actually taken, read before floatValue is
                // overwritten; going from 2 to 5 it is 2.5.
                val scaleRatio = nextScale / scaleState.floatValue
                // Zoom around the gesture centroid, then apply the pan
                val nextOffset = (centroid - center) * (1f - scaleRatio) +
                    (first.value as Offset) * scaleRatio + pan
                first.value = clampOffset(second as MutableState<IntSize>, nextOffset, nextScale)
                scaleState.floatValue = nextScale
            }
        }
    }
}
