package app.family

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.social.DispatchFunction
import app.room3.GestureStateUpdater
import kotlin.jvm.internal.Ref

/** Pointer input handler; [kind] selects drag or tap detection. */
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
        app.gesture.PointerGestures.detectDrag(this, onDrag = ActionDispatcher(dragTotal, 0, captured as Function0<Unit>), onEnd = FloatAccumulator(dragTotal, 0))
      }
      1 -> app.gesture.PointerGestures.detectTap(this, onSingleTap = DispatchFunction(7, captured as Function1<Any?, Any?>))
      else -> app.gesture.PointerGestures.detectTap(this, onSingleTap = GestureStateUpdater(0, captured as MutableState<Any?>))
    }
  }
}
