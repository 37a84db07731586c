/*
 * Flow that keeps a producer function next to its upstream. d(…) rebuilds it with new context, int
 * and overflow arguments but the same producer and upstream. g(…) runs q7.y_2.i with a u7.m_2
 * built from this flow and the collector.
 */
package app.flow2;

public final class ProducerChannelFlow extends u7.i_2 {
    public final Y6.i_2 producer;

    public ProducerChannelFlow(f7.f_2 function3, t7.f_2 flow, W6.j_2 coroutineContext, int i, s7.a bufferOverflow) {
        super(i, coroutineContext, bufferOverflow, flow);
        // The function must be a Y6.i_2, or the cast throws.
        this.producer = (Y6.i_2) function3;
    }

    @Override
    public final u7.g_2 d(W6.j_2 coroutineContext, int i, s7.a bufferOverflow) {
        return new ProducerChannelFlow((f7.f_2) this.producer, this.d, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object g(t7.g_2 collector, W6.e_2 continuation) {
        Object coroutineScope = q7.y_2.i(new u7.m_2(this, collector, null), continuation);
        return coroutineScope == X6.a.COROUTINE_SUSPENDED ? coroutineScope : R6.D_2.a;
    }
}
