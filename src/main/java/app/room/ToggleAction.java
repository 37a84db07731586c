/*
 * Packs many small callbacks on one MutableState into a single Function0, with the index given at
 * construction picking which one invoke runs. Index 0 only reads the state, treating its value as
 * a Collection and returning whether it is non-empty. Index 1 flips a Boolean. Every other index
 * writes a fixed value (TRUE, FALSE or null) and returns Unit.
 */
package app.room;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Collection;

public final class ToggleAction implements Function0 {

    public final int index;
    public final MutableState state;

    public ToggleAction(int index, MutableState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.index) {
            case 0:
                // Needs a non-null Collection in the state, or the cast or isEmpty throws; an
                // empty list gives FALSE, and a list of two gives TRUE.
                return Boolean.valueOf(!((Collection) state.getValue()).isEmpty());
            case 1:
                // Needs a non-null Boolean; each call turns FALSE into TRUE and TRUE into FALSE.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            // Indexes 4, 7, 10, 12 to 15, 24 and 26 write TRUE, 22 and 23 write null, and the rest
            // from 2 to 28 write FALSE.
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(Boolean.TRUE);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                state.setValue(Boolean.TRUE);
                return unit;
            case 14:
                state.setValue(Boolean.TRUE);
                return unit;
            case 15:
                state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(Boolean.FALSE);
                return unit;
            case 20:
                state.setValue(Boolean.FALSE);
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(null);
                return unit;
            case 23:
                state.setValue(null);
                return unit;
            case 24:
                state.setValue(Boolean.TRUE);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                state.setValue(Boolean.FALSE);
                return unit;
            // Any index above 28 or below 0 lands here and writes TRUE.
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
