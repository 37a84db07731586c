/*
 * Flow that collects the StateFlow source into a fresh MappedFlowCollector for each collect call.
 * The collector is of kind 6 when variant is 0 and of kind 7 for any other variant, and it wraps
 * the downstream collector.
 */
package app.room3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects the room's state (source) through a MappedFlowCollector (R8's A3.o); variant picks its kind 6 or 7.
 */
public final class MappedFlow implements Flow {
    public final /* synthetic */ int variant;
    public final /* synthetic */ kotlinx.coroutines.flow.StateFlow source;

    public /* synthetic */ MappedFlow(kotlinx.coroutines.flow.StateFlow source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult;
        switch (this.variant) {
            case 0:
                // A new wrapper is created for each collect, so separate collectors never share
                // one.
                collectResult = this.source.collect(new MappedFlowCollector(collector, 6), continuation);
                // COROUTINE_SUSPENDED is returned upward so the caller suspends as well. Any other
                // result means collection ended, and Unit is returned.
                if (collectResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                collectResult = this.source.collect(new MappedFlowCollector(collector, 7), continuation);
                if (collectResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
        }
        return collectResult;
    }
}
