package app.dealer;

/**
 * Runs action only while the captured state's busy is false, and otherwise does nothing. Both
 * kinds behave alike.
 */
public final class ConditionalAction implements f7.a {
    public final int kind;
    public final GoldExchangeState state;
    public final f7.a action;

    public ConditionalAction(int kind, f7.a action, GoldExchangeState state) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        R6.D_2 unit = R6.D_2.a;
        switch (kind) {
            case 0: {
                if (!state.busy) {
                    action.invoke();
                }
                return unit;
            }
            default: {
                if (!state.busy) {
                    action.invoke();
                }
                return unit;
            }
        }
    }
}
