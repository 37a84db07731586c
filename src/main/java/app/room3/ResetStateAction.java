/*
 * Asks AppState to sync gifts and then turns on an overlay flag held in a Compose state.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {

    public final int variant;
    public final AppState room;
    public final MutableState visibleState;

    public ResetStateAction(AppState room, MutableState visibleState, int variant) {
        this.variant = variant;
        this.room = room;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // Every variant, listed or not, runs the same two steps in the same order, calling
        // syncGifts before the overlay flag is set.
        switch (variant) {
            case 0:
            case 1:
            case 2:
            case 3:
                room.syncGifts();
                RoomScreenKt.setShowOverlay(visibleState, true);
                return Unit.INSTANCE;
            default:
                room.syncGifts();
                RoomScreenKt.setShowOverlay(visibleState, true);
                return Unit.INSTANCE;
        }
    }
}
