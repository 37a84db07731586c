package app.room3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {

    public final int variant;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public ResetStateAction2(MutableState primaryState, MutableState secondaryState, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke() {
        // Both paths clear primaryState first. Variant 0 then goes through setVisibleState, while
        // variant 1 and unknown values store Offset(0L) directly.
        switch (variant) {
            case 0: {
                // Reading the static field makes sure RoomScreenKt is initialized.
                float baseDp = RoomScreenKt.baseDp;
                primaryState.setValue(null);
                RoomScreenKt.setVisibleState(secondaryState, true);
                return Unit.INSTANCE;
            }
            case 1:
            default: {
                primaryState.setValue(null);
                // A new instance is created per call.
                secondaryState.setValue(app.admin.LayoutBridge.offset(0L));
                return Unit.INSTANCE;
            }
        }
    }
}
