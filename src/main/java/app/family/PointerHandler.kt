package app.family

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.social.DispatchFunction
import app.room3.GestureStateUpdater
import kotlin.jvm.internal.Ref

/**
 * Pointer input handler; [kind] selects what a drag does: 0 closes past a downward swipe (the story viewer's
 * [ActionDispatcher] when the drag ends, over [FloatAccumulator]'s total), 1 hands each step to the callback, others
 * move an IntOffset state.
 */
class PointerHandler(private val kind: Int, private val captured: Any) : PointerInputEventHandler {
  /**
   * kind decides which type captured is cast to, so a mismatched pair throws ClassCastException
   * when input handling starts.
   */
  override suspend fun PointerInputScope.invoke() {
    when (kind) {
      0 -> {
        // Drag distance shared by the drag and end callbacks
        val dragTotal = Ref.FloatRef()
        // A new FloatRef is made on every run of this block, so a restarted handler starts its
        // drag total at zero.
        detectDragGestures(onDragEnd = ActionDispatcher(dragTotal, 0, captured as Function0<Unit>), onDrag = FloatAccumulator(dragTotal, 0))
      }
      1 -> detectDragGestures(onDrag = DispatchFunction(7, captured as Function1<Any?, Any?>) as (PointerInputChange, Offset) -> Unit)
      else -> detectDragGestures(onDrag = GestureStateUpdater(0, captured as MutableState<Any>))
    }
  }
}
