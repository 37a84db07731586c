package app.okey;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Drag-end action. It reports the drop only when the drag went far enough, then always resets the
 * offset.
 */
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

    @Override
    public final Object invoke() {
        // Only a downward drag past the threshold triggers the callback.
        if (Float.intBitsToFloat((int) (((r0.b_2) this.dragOffset.getValue()).a & 0xffffffffL)) > this.threshold) {
            // The y half of the offset sits in the low 32 bits of the packed value.
            Function1 function1 = (Function1) this.onDrop.getValue();
            long j10 = ((r0.b_2) this.startOffset.getValue()).a;
            long j11 = ((r0.b_2) this.dragOffset.getValue()).a;
            function1.invoke(new r0.b_2(r0.b_2.h(j10, j11)));
        }
        // The reset also runs after short drags, so the next gesture starts from a zero offset.
        this.dragOffset.setValue(new r0.b_2(0L));
        return Unit.INSTANCE;
    }
}
