/*
 * Re-runs one of three RoomScreenKt composables as a Function2 over a Composer and an int, with
 * the same room UI state and two Function1 callbacks. kind picks the target: 0 draws SeatGrid, 1
 * and 2 both draw RoomSeatsSection, and any other value draws RoomMembersList.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchRenderer implements Function2 {
    public final Function1 onSelect;
    public final RoomUiState uiState;
    public final Function1 onToggle;
    public final int changed;
    /**
     * kind is set once at construction. An unknown value falls through to RoomMembersList instead
     * of failing.
     */
    public final int kind;

    public SwitchRenderer(RoomUiState roomUiState, Function1 function1, Function1 function12, int i, int i2) {
        this.kind = i2;
        this.uiState = roomUiState;
        this.onSelect = function1;
        this.onToggle = function12;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Every arm sets bit 0, the force flag, before updateChangedFlags.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // onSelect and onToggle go in constructor order to all three targets.
                RoomScreenKt.SeatGrid(this.uiState, this.onSelect, this.onToggle, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.RoomSeatsSection(this.uiState, this.onSelect, this.onToggle, composer2, changedFlags2);
                return Unit.INSTANCE;
            // This makes the same call as case 1, so both values lead to RoomSeatsSection.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.RoomSeatsSection(this.uiState, this.onSelect, this.onToggle, composer3, changedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.RoomMembersList(this.uiState, this.onSelect, this.onToggle, composer4, changedFlags4);
                return Unit.INSTANCE;
        }
    }
}
