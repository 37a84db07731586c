/*
 * Re-runs RoomScreenKt.showGiftPicker as a Function2 over a Composer and an int. It passes a room
 * UI state, a room id, a list of items, five callbacks, a Dp value and an enabled flag, with no
 * kind switch.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomContentRenderer implements Function2 {
    public final Function0 onClose;
    public final RoomUiState uiState;
    public final int changed;
    public final long roomId;
    /**
     * The same ArrayList reference is stored and handed on at each invoke.
     */
    public final ArrayList items;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function2 onLongPress;
    public final Function2 onEvent;
    public final androidx.compose.ui.unit.Dp modifier;
    public final boolean enabled;

    /**
     * The constructor order is the call order: the second Function2 becomes onLongPress and goes
     * after onEvent.
     */
    public RoomContentRenderer(RoomUiState roomUiState, long j, ArrayList arrayList, Function0 function0, Function0 function02, Function1 function1, Function2 function2, Function2 function22, androidx.compose.ui.unit.Dp modifierValue, boolean z, int i) {
        this.uiState = roomUiState;
        this.roomId = j;
        this.items = arrayList;
        this.onRetry = function0;
        this.onClose = function02;
        this.onSelect = function1;
        this.onEvent = function2;
        this.onLongPress = function22;
        this.modifier = modifierValue;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0, the force flag, is set before updateChangedFlags. For example, a changed value of
        // 8 becomes 9.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RoomScreenKt.showGiftPicker(this.uiState, this.roomId, this.items, this.onRetry, this.onClose, this.onSelect, this.onEvent, this.onLongPress, this.modifier, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
