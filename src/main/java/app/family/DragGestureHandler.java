/*
 * Installs transform-gesture detection on a pointer input scope. Each invoke builds a
 * GestureStateUpdater over the scope, the float state and the two mutable states. The detector
 * then feeds pan and zoom events to that updater for as long as its gesture loop runs. The three
 * states are shared with whoever built the handler, so values the updater writes are seen by that
 * composition.
 */
package app.family;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler implements PointerInputEventHandler {

    public final MutableState firstState;

    public final MutableState secondState;

    public final androidx.compose.runtime.MutableFloatState scopeState;

    public DragGestureHandler(androidx.compose.runtime.MutableFloatState scopeState, MutableState mutableState, MutableState mutableState2) {
        this.scopeState = scopeState;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        androidx.compose.runtime.MutableFloatState scopeState = this.scopeState;
        GestureStateUpdater gestureStateUpdater = new GestureStateUpdater(pointerInputScope, scopeState, this.firstState, this.secondState, 1);
        // detectTransformGestures with panZoomLock off: its gesture loop hands each pan and zoom to the updater.
        Object result = androidx.compose.foundation.gestures.TransformGestureDetectorKt.detectTransformGestures(pointerInputScope, false, gestureStateUpdater, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (result != coroutineSingletons) {
            result = unit;
        }
        // The detector normally suspends, and the suspension marker must be returned unchanged so
        // the coroutine can resume. Any completed result is reported as Unit.
        return result == coroutineSingletons ? result : unit;
    }
}
