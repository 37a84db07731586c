/*
 * Holds six untyped references and a flags word. On invoke it casts them to the parameter types of
 * one of two composables, chosen by kind. Kind 0 re-runs RoomScreenKt.showEndSessionDialog, and
 * every other kind re-runs GameComposablesKt.ResultTextRow. The casts happen only at invoke time,
 * so a mismatch between kind and the stored objects shows up there as a ClassCastException, not at
 * construction.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import app.arena.GameComposablesKt;
import app.arena.PkAnimationState;
import app.arena.PkFrameSets;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingRenderer implements Function2 {
    /**
     * For kind 0, target is the room UI state; for other kinds it is the frame buffer. arg1 to
     * arg5 change meaning with kind in the same way.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final int flags;
    public final int kind;

    public DelegatingRenderer(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.arg4 = obj5;
        this.arg5 = obj6;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both arms take the same step: bit 0 is set on flags, then the result goes
                // through updateChangedFlags.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RoomScreenKt.showEndSessionDialog((RoomUiState) this.target, (Function0) this.arg1, (Function1) this.arg2, (Function3) this.arg3, (Function3) this.arg4, (Function2) this.arg5, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                GameComposablesKt.ResultTextRow((app.fx.PkFrameBuffer) this.target, (PkAnimationState) this.arg1, (androidx.compose.ui.text.TextMeasurer) this.arg2, (androidx.compose.ui.Modifier) this.arg3, (PkFrameSets) this.arg4, (int[]) this.arg5, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
