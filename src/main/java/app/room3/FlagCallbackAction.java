/*
 * Calls one Function1 with a fixed value chosen by branch. Branches 0, 3 and 4 pass false; branch
 * 1 passes the number 0; branch 2 passes null; and 5, 6 and any other value pass true.
 */
package app.room3;

public final class FlagCallbackAction implements kotlin.jvm.functions.Function0 {
    public final int branch;
    public final kotlin.jvm.functions.Function1 callback;

    public FlagCallbackAction(kotlin.jvm.functions.Function1 callback, int branch) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Passes a boxed Integer, not a Boolean, so the callback used with this branch
                // must accept a number.
                this.callback.invoke(0);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Passes null, so the callback used with this branch must accept a nullable
                // argument.
                this.callback.invoke(null);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.callback.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
