/*
 * Handles a tap: it warns through the view model while the room state is invisible, and otherwise
 * raises the close flags once more than 900 ms have passed since the time stored in clock.
 */
package app.room3;

import android.os.SystemClock;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IdleAutoCloseAction implements Function0 {

    public final RoomViewModel viewModel;
    public final boolean autoClose;
    public final MutableState visibleState;
    public final androidx.compose.runtime.State clock;
    public final MutableState flagState;
    public final MutableState closeState;

    public IdleAutoCloseAction(RoomViewModel viewModel, boolean autoClose, MutableState visibleState, androidx.compose.runtime.State clock, MutableState flagState, MutableState closeState) {
        this.viewModel = viewModel;
        this.autoClose = autoClose;
        this.visibleState = visibleState;
        this.clock = clock;
        this.flagState = flagState;
        this.closeState = closeState;
    }

    @Override
    public final Object invoke() {
        // Reading the static field makes sure RoomScreenKt is initialized.
        float baseDp = RoomScreenKt.baseDp;
        RoomUiState state = (RoomUiState) visibleState.getValue();
        // An invisible state short-circuits the tap: neither flag is touched and the time check is
        // skipped.
        if (state.isInvisible()) {
            viewModel.gorunmezUyarisi();
        } else if (SystemClock.uptimeMillis() - ((androidx.compose.runtime.MutableLongState) clock).getLongValue() > 900L) {
            if (autoClose) {
                flagState.setValue(Boolean.TRUE);
            }
            RoomScreenKt.setScoreFlag(closeState, true);
        }
        return Unit.INSTANCE;
    }
}
