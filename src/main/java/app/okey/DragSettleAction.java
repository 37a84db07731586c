/*
 * Handles the end of a drag. When the vertical part of the drag offset is past the threshold, it
 * passes the start offset plus the drag offset to the current drop callback. It then resets the
 * drag offset to zero in every case.
 */
package app.okey;

import androidx.compose.runtime.MutableState;
import app.admin.LayoutBridge;
import app.common.IntStatesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DragSettleAction implements Function0 {
    public final float threshold;
    public final MutableState onDrop;
    public final MutableState dragOffset;
    public final MutableState startOffset;

    public DragSettleAction(float f, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.threshold = f;
        this.onDrop = mutableState;
        this.dragOffset = mutableState2;
        this.startOffset = mutableState3;
    }

    /**
     * The y value sits in the low 32 bits of the packed offset as float bits. For example, a 120
     * px downward drag against a threshold of 80 fires the callback; a 50 px drag does not.
     */
    @Override
    public final Object invoke() {
        // Only a downward drag past the threshold triggers the callback.
        if (Float.intBitsToFloat((int) (IntStatesKt.extractAmount(this.dragOffset) & 0xffffffffL)) > this.threshold) {
            // The callback is read from its state on each call, so the latest one is used.
            Function1 function1 = (Function1) this.onDrop.getValue();
            long j10 = IntStatesKt.extractAmount(this.startOffset);
            long j11 = IntStatesKt.extractAmount(this.dragOffset);
            function1.invoke(LayoutBridge.offset(LayoutBridge.offsetPlus(j10, j11)));
        }
        // The reset runs whether or not the callback fired, so the next drag starts from zero and
        // a short drag snaps back.
        this.dragOffset.setValue(LayoutBridge.offset(0L));
        return Unit.INSTANCE;
    }
}
