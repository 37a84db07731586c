/*
 * Forwards flow emissions into a MutableState without reading the emitted value. Variant 0 sets
 * the state to true, and other variants run the Function0 held in the state. emit returns Unit
 * straight away and never suspends.
 */
package app.login;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector<Object> {
    // Selects which collector body runs
    public final int variant;
    public final MutableState state;

    public StateCollector(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState state = this.state;
        switch (this.variant) {
            case 0:
                state.setValue(Boolean.TRUE);
                return unit;
            default:
                // The state holds the latest callback to run
                ((kotlin.jvm.functions.Function0) state.getValue()).invoke();
                return unit;
        }
    }
}
