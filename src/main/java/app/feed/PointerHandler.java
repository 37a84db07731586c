package app.feed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.runtime.MutableFloatState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final MutableFloatState pointerState;
    public final int mode;

    public PointerHandler(MutableFloatState state, int i) {
        this.mode = i;
        this.pointerState = state;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, kotlin.coroutines.Continuation continuation) {
        int i = 7;
        // Mode 0 goes through Q_2.g. Every other mode goes through Q_2.f, with the handler's
        // arguments in reverse order.
        // R8's A.Q_2 merges the gesture detectors, its letters in their names' order: f a float drag
        // (detectHorizontalDragGestures, the drag the float state takes), g detectTapGestures; mask 7 leaves the
        // three callbacks before the handler at their defaults (null, or doing nothing; R8 passed the third no more).
        switch (this.mode) {
            case 0:
                Object awaitDrag = TapGestureDetectorKt.detectTapGestures(pointerInputScope, null, null, (press, offset, cont) -> kotlin.Unit.INSTANCE, new DragChangeHandler(this.pointerState, pointerInputScope), continuation);
                // The suspended marker is passed back unchanged; any other result becomes unit.
                return awaitDrag == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? awaitDrag : kotlin.Unit.INSTANCE;
            default:
                Object awaitTap = DragGestureDetectorKt.detectHorizontalDragGestures(pointerInputScope, start -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE, new DragChangeHandler(pointerInputScope, this.pointerState), continuation);
                return awaitTap == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? awaitTap : kotlin.Unit.INSTANCE;
        }
    }
}
