/*
 * A callback that writes one fixed value into a MutableState, chosen by `$r8$classId`. Ids 9, 12,
 * 22, 23 and 27 write true, and ids 0, 1, 6, 10, 13, 15, 25, 26 and 28 write false. Ids 2, 3, 4,
 * 5, 7, 11, 14, 16 to 21 and 24 write null, and id 8 writes an empty string. Any id not listed,
 * such as 29 or -1, writes the string tumuye.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final MutableState $state;
    public final int $r8$classId;

    /**
     * The id comes first in this constructor, unlike the sibling actions that take it last. For
     * example, new StateResetAction(8, s) sets s to an empty string.
     */
    public StateResetAction(int classId, MutableState mutableState) {
        this.$r8$classId = classId;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                // Example: new StateResetAction(0, s) followed by invoke leaves s holding false,
                // and invoking it again changes nothing further.
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // A null written here means that whatever reads this state must accept null as
                // well as its usual value.
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                // Id 8 writes an empty string rather than null, so a text state keeps a value that
                // is not null.
                this.$state.setValue("");
                return Unit.INSTANCE;
            case 9:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.$state.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any id not matched above reaches this line, for example 29 or -1.
                this.$state.setValue("tumuye");
                return Unit.INSTANCE;
        }
    }
}
