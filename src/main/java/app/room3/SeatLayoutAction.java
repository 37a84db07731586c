/*
 * Stores one seat with its width and three display flags, and on restart calls
 * RoomScreenKt.drawSeatItem with them and the supplied composer.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.data.net.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes RoomScreenKt.drawSeatItem with updated changed flags.
public final class SeatLayoutAction implements Function2 {

    public final SeatDto seat;
    public final float width;
    public final boolean selected;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Change bits for the five captured parameters, remapped with the force bit on every restart.
     */
    public final int changedBits;

    public SeatLayoutAction(SeatDto seat, float width, boolean selected, boolean enabled, boolean visible, int changedBits) {
        this.seat = seat;
        this.width = width;
        this.selected = selected;
        this.enabled = enabled;
        this.visible = visible;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
        // The fields are final, so these locals pass the same values the constructor received.
        SeatDto currentSeat = seat;
        float currentWidth = width;
        boolean currentSelected = selected;
        boolean currentEnabled = enabled;
        boolean currentVisible = visible;
        RoomScreenKt.drawSeatItem(currentSeat, currentWidth, currentSelected, currentEnabled, currentVisible, composer, changed);
        return Unit.INSTANCE;
    }
}
