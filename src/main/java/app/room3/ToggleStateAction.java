/*
 * Writes to one MutableState, with variant picking the write: flip a boolean, set it to true,
 * false or null, or go through a RoomScreenKt helper with a fixed argument. Some branches first
 * read a static field of RoomScreenKt or OkeyUi and then write directly.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import app.okey.OkeyUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {

    public final int variant;
    public final MutableState state;

    /**
     * Unlike the sibling actions, this constructor takes variant first and the state second.
     */
    public ToggleStateAction(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // Reading the static field makes sure RoomScreenKt is initialized.
                float baseDp = RoomScreenKt.baseDp;
                // Unboxing the current value throws NullPointerException if the state holds null
                // and ClassCastException if it holds a non-Boolean; variants 7, 9 and 12 flip the
                // same way.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 1: {
                // Variants 4 and 13 make the same setChatState call.
                RoomScreenKt.setChatState(state, true);
                return Unit.INSTANCE;
            }
            case 2: {
                // The flag is read through getBattleFlagAlt rather than directly, and its negation
                // is written back; variant 5 does the same.
                boolean flag = RoomScreenKt.getBattleFlagAlt(state);
                state.setValue(!flag);
                return Unit.INSTANCE;
            }
            case 3: {
                float baseDp = RoomScreenKt.baseDp;
                // Variants 8, 10, 18 and 24 also write TRUE after the same static read, while 15
                // and 16 write TRUE without it.
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4: {
                RoomScreenKt.setChatState(state, true);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean flag = RoomScreenKt.getBattleFlagAlt(state);
                state.setValue(!flag);
                return Unit.INSTANCE;
            }
            case 6: {
                // Variant 11 makes the same call.
                RoomScreenKt.setScoreFlag(state, false);
                return Unit.INSTANCE;
            }
            case 7: {
                float baseDp = RoomScreenKt.baseDp;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 8: {
                float baseDp = RoomScreenKt.baseDp;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 9: {
                float baseDp = RoomScreenKt.baseDp;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 10: {
                float baseDp = RoomScreenKt.baseDp;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 11: {
                RoomScreenKt.setScoreFlag(state, false);
                return Unit.INSTANCE;
            }
            case 12: {
                float baseDp = RoomScreenKt.baseDp;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 13: {
                RoomScreenKt.setChatState(state, true);
                return Unit.INSTANCE;
            }
            case 14: {
                float baseDp = RoomScreenKt.baseDp;
                // Variants 17, 28 and any value above 28 also write FALSE, without the static
                // read.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 15: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 16: {
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 17: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 18: {
                float baseDp = RoomScreenKt.baseDp;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 19: {
                // Variants 19 and 21 differ only in the boolean passed to setShowDialog.
                RoomScreenKt.setShowDialog(state, false);
                return Unit.INSTANCE;
            }
            case 20: {
                // writeFlag gets false here and true in variants 22 and 23.
                RoomScreenKt.writeFlag(state, false);
                return Unit.INSTANCE;
            }
            case 21: {
                RoomScreenKt.setShowDialog(state, true);
                return Unit.INSTANCE;
            }
            case 22: {
                RoomScreenKt.writeFlag(state, true);
                return Unit.INSTANCE;
            }
            case 23: {
                RoomScreenKt.writeFlag(state, true);
                return Unit.INSTANCE;
            }
            case 24: {
                float baseDp = RoomScreenKt.baseDp;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 25: {
                float baseDp = RoomScreenKt.baseDp;
                // Stores null, so a later flip of this same state by a toggling variant would
                // throw on unboxing.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 26: {
                // Reading the static field makes sure OkeyUi is initialized.
                int defaultSize = OkeyUi.defaultSize;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 27: {
                int defaultSize = OkeyUi.defaultSize;
                // Flips like variant 0, after reading OkeyUi's static field instead of the
                // RoomScreenKt one.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 28: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
