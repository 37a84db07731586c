/*
 * Flow wrapper over the upstream held in the inherited field d. d(…) returns a new instance with
 * the given context, int and overflow arguments over the same upstream. e() returns that upstream,
 * and g(…) collects it straight into the given collector.
 */
package app.flow2;

public final class ChannelFlowOperator extends u7.i_2 {
    @Override
    public final u7.g_2 d(W6.j_2 coroutineContext, int i, s7.a bufferOverflow) {
        return new ChannelFlowOperator(i, coroutineContext, bufferOverflow, this.d);
    }

    @Override
    public final t7.f_2 e() {
        return this.d;
    }

    @Override
    public final Object g(t7.g_2 collector, W6.e_2 continuation) {
        Object collect = this.d.collect(collector, continuation);
        // Passes the suspension marker through so the caller suspends; otherwise returns R6.D_2.a.
        return collect == X6.a.COROUTINE_SUSPENDED ? collect : R6.D_2.a;
    }

    public ChannelFlowOperator(int i, W6.j_2 coroutineContext, s7.a bufferOverflow, t7.f_2 flow) {
        super(i, coroutineContext, bufferOverflow, flow);
    }
}
