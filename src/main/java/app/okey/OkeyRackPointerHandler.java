/*
 * Pointer-input handler for dragging one tile on the rack. It connects Compose's drag detector to
 * four callbacks that share the activeDrag and dragOffset states. NavDispatchLambda runs on start
 * with the dragged tile, GestureStateUpdater adds the deltas, and ResetStateAction2 runs on
 * cancel. On end, OkeyTileDropAction turns the final offset into a discard, a drop above the rack,
 * or a reorder. The geometry floats go to that drop action unchanged.
 */
package app.okey;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.room3.GestureStateUpdater;
import app.room3.ResetStateAction2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.navigation.NavDispatchLambda;

public final class OkeyRackPointerHandler implements PointerInputEventHandler {
    public final Integer draggedTile;
    public final MutableState activeDrag;
    public final MutableState dragOffset;
    public final float cellWidth;
    public final float rowHeight;
    public final float rowTop;
    public final float tileHeight;
    public final float tileWidth;
    public final MutableState draggedIndex;
    public final MutableState discardBounds;
    public final MutableState rackOrigin;
    public final MutableState onDiscard;
    public final MutableState onDropAbove;
    public final MutableState onReorder;

    /**
     * The first three states here are activeDrag, dragOffset and draggedIndex.
     * OkeyTileDropAction's constructor takes them in a different order, and the call below matches
     * it.
     */
    public OkeyRackPointerHandler(float f, float f_2, float f_3, float f_4, float f_5, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, Integer num) {
        this.draggedTile = num;
        this.activeDrag = mutableState;
        this.dragOffset = mutableState2;
        this.cellWidth = f;
        this.rowHeight = f_2;
        this.rowTop = f_3;
        this.tileHeight = f_4;
        this.tileWidth = f_5;
        this.draggedIndex = mutableState3;
        this.discardBounds = mutableState4;
        this.rackOrigin = mutableState5;
        this.onDiscard = mutableState6;
        this.onDropAbove = mutableState7;
        this.onReorder = mutableState8;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Integer draggedTile = this.draggedTile;
        MutableState activeDrag = this.activeDrag;
        MutableState dragOffset = this.dragOffset;
        // The tile captured when the handler was built is the one reported on drag start.
        NavDispatchLambda onDragStart = new NavDispatchLambda(12, activeDrag, draggedTile, dragOffset);
        // The arguments are onDragStart, onDragEnd, onDragCancel and onDrag, in that order.
        Object objE = androidx.compose.foundation.gestures.DragGestureDetectorKt.detectDragGestures(pointerInputScope, (kotlin.jvm.functions.Function1) onDragStart, new OkeyTileDropAction(this.cellWidth, this.rowHeight, this.rowTop, this.tileHeight, this.tileWidth, this.draggedIndex, dragOffset, activeDrag, this.discardBounds, this.rackOrigin, this.onDiscard, this.onDropAbove, this.onReorder, draggedTile), new ResetStateAction2(activeDrag, dragOffset, 1),
                new GestureStateUpdater(1, dragOffset), continuation);
        // The suspended marker is passed back as is; otherwise the result is Unit.
        return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : Unit.INSTANCE;
    }
}
