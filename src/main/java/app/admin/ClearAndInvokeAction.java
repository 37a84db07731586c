/*
 * A no-argument action that resets a Compose state and then reports a fixed id, boxed as a Long,
 * to a one-argument callback.
 */
package app.admin;

public final class ClearAndInvokeAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 callback;
    public final long id;
    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    public ClearAndInvokeAction(kotlin.jvm.functions.Function1 callback, long id, androidx.compose.runtime.MutableState state, int i) {
        this.kind = i;
        this.callback = callback;
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // kind 0 clears the state to null, while kind 1 and every other kind clear it to
                // "". The reset happens before the callback runs, so anything the callback reads
                // from the state is already cleared.
                this.state.setValue(null);
                Long valueOf = Long.valueOf(id);
                callback.invoke(valueOf);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.state.setValue("");
                Long valueOf2 = Long.valueOf(id);
                callback.invoke(valueOf2);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue("");
                Long valueOf3 = Long.valueOf(id);
                callback.invoke(valueOf3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
