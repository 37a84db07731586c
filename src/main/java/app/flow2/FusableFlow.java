package app.flow2;

public interface FusableFlow extends t7.f_2 {
    /**
     * Returns a flow with the given context, capacity and overflow setting.
     */
    t7.f_2 fuse(W6.j_2 coroutineContext, int i, s7.a bufferOverflow);
}
