/*
 * Re-runs RoomScreenKt.RoomContent as a Function2 over a Composer and an int, with a room UI
 * state, an overlay item, a nullable index and the view model. Both switch arms make the same
 * call.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import app.overlay.OverlayItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmRenderer implements Function2 {
    /**
     * This is a boxed Integer, so it may be null, and it is handed to RoomContent as is.
     */
    public final Integer index;
    public final RoomUiState uiState;
    public final OverlayItem item;
    public final RoomViewModel viewModel;
    public final int changed;
    public final int kind;

    public ConfirmRenderer(RoomUiState roomUiState, OverlayItem overlayItem, Integer num, RoomViewModel roomViewModel, int i, int i2) {
        this.kind = i2;
        this.uiState = roomUiState;
        this.item = overlayItem;
        this.index = num;
        this.viewModel = roomViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0, the force flag, is ORed in before updateChangedFlags. For example, a
                // changed value of 6 becomes 7.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Arguments follow the constructor order, not the order the fields are declared
                // in.
                RoomScreenKt.RoomContent(this.uiState, this.item, this.index, this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.RoomContent(this.uiState, this.item, this.index, this.viewModel, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
