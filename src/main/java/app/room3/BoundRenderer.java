/*
 * Re-runs RoomScreenKt.RoomTopBar as a Function2 over a Composer and an int, with a room UI state,
 * six callbacks and an enabled flag captured at construction. Both switch arms make the same call,
 * so kind selects nothing. Two words of changed bits travel with the call: the first is forced and
 * normalised before use, and the second is passed on as given.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoundRenderer implements Function2 {
    public final Function0 onConfirm;
    public final RoomUiState uiState;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final Function1 onIndex;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean enabled;
    /**
     * This is the first changed-bits word. invoke ORs in bit 0, the force flag, then runs it
     * through updateChangedFlags.
     */
    public final int changedA;
    /**
     * This second bits word reaches RoomTopBar untouched, as its last argument.
     */
    public final int changedB;
    public final int kind;

    public BoundRenderer(RoomUiState roomUiState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function0 function05, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.uiState = roomUiState;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onDismiss = function03;
        this.onIndex = function1;
        this.onPrimary = function04;
        this.onSecondary = function05;
        this.enabled = z;
        this.changedA = i;
        this.changedB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
                boolean z = this.enabled;
                int i = this.changedB;
                // Arguments go out in constructor order, with enabled placed after the seven
                // references. Keep the constructor and this call in step when adding a parameter,
                // because neighbouring Function0 values would swap without a compile error.
                RoomScreenKt.RoomTopBar(this.uiState, this.onConfirm, this.onCancel, this.onDismiss, this.onIndex, this.onPrimary, this.onSecondary, z, composer, changedFlags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
                boolean z2 = this.enabled;
                int i2 = this.changedB;
                RoomScreenKt.RoomTopBar(this.uiState, this.onConfirm, this.onCancel, this.onDismiss, this.onIndex, this.onPrimary, this.onSecondary, z2, composer2, changedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
