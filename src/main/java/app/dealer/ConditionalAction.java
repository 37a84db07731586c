/*
 * Wraps action so that it runs only when state is not busy. Otherwise invoking does nothing and
 * still returns Unit. Both kind branches behave the same, and state is the snapshot captured at
 * construction, not a live read of the flow.
 */
package app.dealer;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final GoldExchangeState state;
    public final kotlin.jvm.functions.Function0 action;

    public ConditionalAction(int kind, kotlin.jvm.functions.Function0 action, GoldExchangeState state) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                if (!state.getBusy()) {
                    action.invoke();
                }
                return unit;
            }
            default: {
                if (!state.getBusy()) {
                    action.invoke();
                }
                return unit;
            }
        }
    }
}
