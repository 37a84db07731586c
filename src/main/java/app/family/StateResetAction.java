/*
 * One callback class for many small state writes. invoke picks a constant by kind and writes it to
 * the shared MutableState, so the same class clears a value to null, sets a toggle to true or
 * false, empties a text field, or sets a flag through RoomScreenKt.setFlag. Any kind above 28, or
 * any negative kind, instead treats the state as holding a Function0 and invokes it.
 */
package app.family;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

// kind selects the value written to the state
public final class StateResetAction implements Function0 {

    /**
     * The value type of this state depends on kind: nullable for the null cases, Boolean for the
     * true and false cases, String for kind 20, and a Function0 for the default.
     */
    public final MutableState state;

    public final int kind;

    public StateResetAction(int i, MutableState mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 to 5, 7, 8, 15 and 24 to 28 all write null, resetting a nullable
                // value.
                mutableState.setValue(null);
                return unit;
            case 1:
                // Kinds 1, 9, 11 to 14, 18, 19 and 21 write false; kinds 6, 10, 22 and 23 write
                // true.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(null);
                return unit;
            case 3:
                mutableState.setValue(null);
                return unit;
            case 4:
                mutableState.setValue(null);
                return unit;
            case 5:
                mutableState.setValue(null);
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(null);
                return unit;
            case 16:
                // Kinds 16 and 17 go through setFlag instead of setValue, with true and false
                // respectively.
                app.room3.RoomScreenKt.setFlag(mutableState, true);
                return unit;
            case 17:
                app.room3.RoomScreenKt.setFlag(mutableState, false);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                // Kind 20 writes an empty string, so the state must hold a String for this
                // instance.
                mutableState.setValue("");
                return unit;
            case 21: {
                List avatarGradients = MomentAuthorUiKt.getAvatarGradients();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 22: {
                List avatarGradients = MomentAuthorUiKt.getAvatarGradients();
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 23: {
                List avatarGradients = MomentAuthorUiKt.getAvatarGradients();
                mutableState.setValue(Boolean.TRUE);
                return unit;
            }
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                mutableState.setValue(null);
                return unit;
            case 26:
                mutableState.setValue(null);
                return unit;
            case 27: {
                Object vipPerks = StoreScreenKt.getVipPerksByLevel();
                mutableState.setValue(null);
                return unit;
            }
            case 28:
                mutableState.setValue(null);
                return unit;
            default:
                ((Function0) mutableState.getValue()).invoke();
                return unit;
        }
    }
}
