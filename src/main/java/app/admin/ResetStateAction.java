/*
 * Click handler that sets the captured flag state to false and then asks the view model to fetch
 * its config.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final BotRoomViewModel repository;
    public final androidx.compose.runtime.MutableState flagState;

    public ResetStateAction(BotRoomViewModel repository, androidx.compose.runtime.MutableState flagState, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same two steps, so kind does not change behaviour. The flag is
        // cleared before fetchConfig runs, so observers see false first.
        switch (kind) {
            case 0:
                flagState.setValue(Boolean.FALSE);
                repository.fetchConfig();
                return Unit.INSTANCE;
            default:
                flagState.setValue(Boolean.FALSE);
                repository.fetchConfig();
                return Unit.INSTANCE;
        }
    }
}
