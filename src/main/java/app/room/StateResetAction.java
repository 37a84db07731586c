/*
 * A callback that pairs one MutableState with one action, where kind picks how the state is read
 * or written around the action. Kinds 0, 1, 5 and 6 run the action only while a boolean reads
 * false. Kinds 2 and 3 run the action and then set the state true. Most other kinds first clear
 * the state to false, to null or to a fresh random UUID string, and then run the action. The
 * two-argument constructor fixes kind 18, which falls to the default branch.
 */
package app.room;

import app.assistant.GifsErrorState;
import app.family.MomentCardKt;
import app.ui.rows.JetonUiKt;
import messenger.BadgeLocals;

import java.util.List;
import java.util.UUID;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    /**
     * This form takes the state first and always uses kind 18; the three-argument form takes the
     * action first.
     */
    public StateResetAction(androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function0 action) {
        this.kind = 18;
        this.state = state;
        this.action = action;
    }

    public StateResetAction(kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, int i) {
        this.kind = i;
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast needs a non-null Boolean: a null value makes booleanValue throw, and
                // any other type makes the cast throw.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (!((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                // The state becomes true only after the action returns, so if the action throws,
                // the state keeps its old value.
                action.invoke();
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 3:
                action.invoke();
                state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 4:
                // Because the write comes first, the state is already false when the action runs
                // and stays false even if the action throws.
                state.setValue(Boolean.FALSE);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            // R8's b_2.i is one of the merged boolean state readers; readFlag is that reader.
            case 5:
                if (!JetonUiKt.readFlag(state)) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                if (!JetonUiKt.readFlag(state)) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 8: {
                List list = GifsErrorState.faqItems;
                state.setValue(null);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                List list = GifsErrorState.faqItems;
                state.setValue(null);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 10:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                MomentCardKt.setFlag(state, false);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 14: {
                List list = MomentCardKt.moments;
                state.setValue(Boolean.FALSE);
                // Only this kind checks the action for null; the other kinds call it without a
                // check.
                if (action != null) {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                List list = MomentCardKt.moments;
                state.setValue(Boolean.FALSE);
                action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            case 16:
                // Each call stores a new random UUID string, so the state takes a different value
                // on every invocation.
                state.setValue(UUID.randomUUID().toString());
                action.invoke();
                return kotlin.Unit.INSTANCE;
            case 17:
                state.setValue(UUID.randomUUID().toString());
                action.invoke();
                return kotlin.Unit.INSTANCE;
            // Kind 18 and any value outside 0 to 17 land here. Example: while the state holds any
            // non-null value, one call sets badgeState to 1 and the state to null without running
            // the action. The next call finds null and runs the action.
            default:
                // A pending value is cleared and the badge reset instead of running the action.
                if (state.getValue() != null) {
                    androidx.compose.runtime.MutableState local = BadgeLocals.badgeLocal;
                    Integer integer = 1;
                    BadgeLocals.badgeState.setValue(integer);
                    state.setValue(null);
                } else {
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
