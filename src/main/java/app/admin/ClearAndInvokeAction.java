package app.admin;

public final class ClearAndInvokeAction implements f7.a {
    public final f7.c_2 callback;
    public final long id;
    public final Z.d0_2 state;
    public final int kind;

    public ClearAndInvokeAction(f7.c_2 callback, long id, Z.d0_2 state, int i) {
        this.kind = i;
        this.callback = callback;
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is cleared before the callback runs, so the callback already sees it
                // cleared. Kind 0 clears it to null and every other kind to an empty string.
                this.state.setValue(null);
                Long valueOf = Long.valueOf(id);
                callback.invoke(valueOf);
                return R6.D_2.a;
            case 1:
                this.state.setValue("");
                Long valueOf2 = Long.valueOf(id);
                callback.invoke(valueOf2);
                return R6.D_2.a;
            default:
                this.state.setValue("");
                Long valueOf3 = Long.valueOf(id);
                callback.invoke(valueOf3);
                return R6.D_2.a;
        }
    }
}
