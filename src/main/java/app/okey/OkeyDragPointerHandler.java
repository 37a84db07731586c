/*
 * Pointer-input handler that runs Compose's drag detector over a surface. The drag callback
 * (GestureStateUpdater) adds deltas to the shared dragOffset state. OffsetStateLambda is the
 * cancel callback. On drag end, DragSettleAction decides whether to fire the drop callback and
 * then zeroes the offset.
 */
package app.okey;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.room3.GestureStateUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OkeyDragPointerHandler implements PointerInputEventHandler {
    public final float threshold;
    public final MutableState onDrop;
    public final MutableState dragOffset;
    public final MutableState startOffset;

    public OkeyDragPointerHandler(float f, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.threshold = f;
        this.onDrop = mutableState;
        this.dragOffset = mutableState2;
        this.startOffset = mutableState3;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // The detector's arguments are onDragStart (a no-op here), onDragEnd, onDragCancel and
        // onDrag. All three real callbacks share this one dragOffset, so the end action reads what
        // onDrag wrote.
        MutableState dragOffset = this.dragOffset;
        // All three callbacks share the same dragOffset state, so the end action reads what the
        // updaters wrote.
        // detectDragGestures with its onDragStart left at its default, which does nothing (R8's mask 1).
        Object objF = androidx.compose.foundation.gestures.DragGestureDetectorKt.detectDragGestures(pointerInputScope, start -> Unit.INSTANCE, new DragSettleAction(this.threshold, this.onDrop, dragOffset, this.startOffset), new OffsetStateLambda(4, dragOffset), new GestureStateUpdater(2, dragOffset), continuation);
        // The detector suspends while gestures last. The suspended marker is passed back so the
        // coroutine can resume; otherwise the result is Unit.
        return objF == CoroutineSingletons.COROUTINE_SUSPENDED ? objF : Unit.INSTANCE;
    }
}
