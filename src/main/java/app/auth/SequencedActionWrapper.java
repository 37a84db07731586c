/*
 * Runs a wrapped action; for kinds 3 and 4 it then sets SheetFlags.primaryShown or
 * SheetFlags.secondaryShown to true. The flag is written only after the action returns, so if the
 * action throws, the sheet is not marked shown. Every other kind, listed or not, only runs the
 * action.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import app.social.SheetFlags;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequencedActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public SequencedActionWrapper(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        MutableState sheetState;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            default:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                // Runs the action first so that whatever it sets up is in place before the sheet
                // flag turns true.
                this.action.invoke();
                sheetState = SheetFlags.sheetState;
                SheetFlags.primaryShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                sheetState = SheetFlags.sheetState;
                SheetFlags.secondaryShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
