package app.ui.rows;

public final class ContinuationState extends Y6.c_2 {
    public int label;
    public Object result;
    public Z.d0_2 stateHolder;

    public ContinuationState(W6.e_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state as resumed through label's sign bit, then re-enters fetchJetonInto with
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return JetonUiKt.fetchJetonInto(null, null, this);
    }
}
