/*
 * Packs many one-line state updates into a single Function0, chosen by branch, that acts on the
 * one MutableState given at construction. Most branches write false, true, null or a fixed
 * section, some through RoomScreenKt setter helpers, and return Unit. Branches 11 and 12 only read
 * the state and return a Boolean, and the default branch flips a Boolean in place.
 */
package app.room3;

import app.arena.PkMatchState;

public final class StateSetterAction implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 28 have their own case; every other value falls through to the toggle in the
     * default case.
     */
    public final int branch;

    /**
     * What it must hold depends on branch: a Boolean, a nullable value, a ModeratorSection or a
     * PkMatchState. A mismatch throws ClassCastException only in branches that cast the value they
     * read.
     */
    public final androidx.compose.runtime.MutableState state;

    public StateSetterAction(int i, androidx.compose.runtime.MutableState state) {
        this.branch = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Boolean valueOf;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.state;
        switch (this.branch) {
            case 0:
                // Goes through a RoomScreenKt helper instead of setValue. Branches 5, 13, 15, 17,
                // 19 and 26 do the same with their own helpers.
                RoomScreenKt.setShowDialog(mutableState, false);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(null);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 5:
                RoomScreenKt.setFlag2(mutableState, false);
                return unit;
            case 6:
                mutableState.setValue(null);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                mutableState.setValue(null);
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                // Sets the Moderators section rather than clearing the state.
                mutableState.setValue(ModeratorSection.Moderators);
                return unit;
            case 11:
                // Read-only: returns true whenever the state holds any non-null value, and leaves
                // the state unchanged.
                return mutableState.getValue() == null ? Boolean.FALSE : Boolean.TRUE;
            case 12:
                PkMatchState matchState = (PkMatchState) mutableState.getValue();
                // A null state or an inactive match gives false; only a non-null, active match
                // gives true.
                valueOf = matchState == null || !matchState.isActive() ? Boolean.FALSE : Boolean.TRUE;
                return valueOf;
            case 13:
                RoomScreenKt.setFlag(mutableState, false);
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                RoomScreenKt.writeFlagState(mutableState, false);
                return unit;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 17:
                RoomScreenKt.setChatState(mutableState, false);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                RoomScreenKt.setShowOverlay(mutableState, false);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(null);
                return unit;
            case 24:
                float f = RoomScreenKt.seatSpacing;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 25:
                float f2 = RoomScreenKt.seatSpacing;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                RoomScreenKt.setFlag(mutableState, false);
                return unit;
            case 27:
                float f3 = RoomScreenKt.seatSpacing;
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                float f4 = RoomScreenKt.seatSpacing;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                float f5 = RoomScreenKt.seatSpacing;
                // The cast requires a non-null Boolean, which is then inverted, so true becomes
                // false and false becomes true.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
        }
    }
}
