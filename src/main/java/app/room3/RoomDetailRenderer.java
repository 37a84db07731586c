/*
 * Re-runs RoomScreenKt.showRoomDetailOverlay as a Function2 over a Composer and an int, with a
 * room UI state, a RoomDetail and five callbacks, and no kind switch.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.data.net.RoomDetail;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomDetailRenderer implements Function2 {
    public final Function1 onGift;
    public final Function0 onReport;
    public final RoomUiState uiState;
    public final int changed;
    public final RoomDetail roomDetail;
    public final Function0 onBack;
    public final Function1 onSend;
    public final Function0 onDismiss;

    /**
     * Two Function1 arguments sit side by side: the first becomes onGift and the second onSend.
     * invoke passes them in that same order.
     */
    public RoomDetailRenderer(RoomUiState roomUiState, RoomDetail roomDetail, Function0 function0, Function1 function1, Function1 function12, Function0 function02, Function0 function03, int i) {
        this.uiState = roomUiState;
        this.roomDetail = roomDetail;
        this.onBack = function0;
        this.onGift = function1;
        this.onSend = function12;
        this.onDismiss = function02;
        this.onReport = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0, the force flag, is ORed into changed before updateChangedFlags. For example, a
        // changed value of 0 becomes 1.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RoomScreenKt.showRoomDetailOverlay(this.uiState, this.roomDetail, this.onBack, this.onGift, this.onSend, this.onDismiss, this.onReport, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
