package app.flow2;

public final class FlowCollectorAdapter implements t7.g_2 {
    public final s7.q_2 upstream;

    public FlowCollectorAdapter(s7.q_2 channelSource) {
        this.upstream = channelSource;
    }

    @Override
    public final Object emit(Object obj, W6.e_2 continuation) {
        // Each value goes to the upstream; a suspended result passes back unchanged.
        Object send = ((s7.p_2) this.upstream).d.h(continuation, obj);
        return send == X6.a.COROUTINE_SUSPENDED ? send : R6.D_2.a;
    }
}
