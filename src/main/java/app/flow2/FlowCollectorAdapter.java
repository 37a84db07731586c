/*
 * FlowCollector that sends each emitted value into the upstream's d through h and relays
 * suspension.
 */
package app.flow2;

public final class FlowCollectorAdapter implements kotlinx.coroutines.flow.FlowCollector {
    public final s7.q_2 upstream;

    public FlowCollectorAdapter(s7.q_2 channelSource) {
        this.upstream = channelSource;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // upstream must be an s7.p_2, or the cast throws ClassCastException.
        Object send = ((s7.p_2) this.upstream).d.h(continuation, obj);
        return send == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? send : kotlin.Unit.INSTANCE;
    }
}
