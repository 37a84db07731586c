/*
 * Guards an action by elapsed time: an invisible room state triggers the view model's
 * gorunmezUyarisi, and otherwise setScoreFlag raises flag once the clock value is more than 900 ms
 * old.
 */
package app.room3;

import android.os.SystemClock;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleCheckAction implements Function0 {

    public final int variant;
    public final RoomViewModel viewModel;
    /**
     * Read as a RoomUiState on each call; any other value type fails the cast.
     */
    public final MutableState stateHolder;
    /**
     * Holds a timestamp that invoke reads as a long.
     */
    public final androidx.compose.runtime.State clock;
    public final MutableState flag;

    public IdleCheckAction(RoomViewModel viewModel, MutableState stateHolder, androidx.compose.runtime.State clock, MutableState flag, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.clock = clock;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Both variants run identical steps, so variant has no effect on the outcome.
        switch (variant) {
            case 0: {
                // Reading the static field makes sure RoomScreenKt is initialized.
                float baseDp = RoomScreenKt.baseDp;
                // The state is read at call time, not at construction, so the current invisibility
                // setting decides the branch.
                RoomUiState state = (RoomUiState) stateHolder.getValue();
                if (state.isInvisible()) {
                    viewModel.gorunmezUyarisi();
                } else {
                    long now = SystemClock.uptimeMillis();
                    // The cast fails with ClassCastException if clock is any other androidx.compose.runtime.State. d()
                    // must be on the uptimeMillis base for the difference to hold.
                    androidx.compose.runtime.MutableLongState counter = (androidx.compose.runtime.MutableLongState) clock;
                    long elapsed = now - counter.getLongValue();
                    // The comparison is strictly greater: with the clock at 5000, a tap at 5900
                    // leaves flag alone and a tap at 5901 sets it.
                    if (elapsed > 900L) {
                        RoomScreenKt.setScoreFlag(flag, true);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                float baseDp = RoomScreenKt.baseDp;
                RoomUiState state = (RoomUiState) stateHolder.getValue();
                if (state.isInvisible()) {
                    viewModel.gorunmezUyarisi();
                } else {
                    long now = SystemClock.uptimeMillis();
                    androidx.compose.runtime.MutableLongState counter = (androidx.compose.runtime.MutableLongState) clock;
                    long elapsed = now - counter.getLongValue();
                    if (elapsed > 900L) {
                        RoomScreenKt.setScoreFlag(flag, true);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
