package app.room3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects source.a_2 through an A3.o wrapper; variant picks wrapper mode 6 or 7.
 */
public final class MappedFlow implements Flow {
    public final /* synthetic */ int variant;
    public final /* synthetic */ app.flow.G_2 source;

    public /* synthetic */ MappedFlow(app.flow.G_2 source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collectResult;
        switch (this.variant) {
            case 0:
                collectResult = this.source.a_2.collect(new A3.o(collector, 6), continuation);
                // A non-suspended result becomes Unit. COROUTINE_SUSPENDED is returned as is so
                // the caller suspends.
                if (collectResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
            default:
                collectResult = this.source.a_2.collect(new A3.o(collector, 7), continuation);
                if (collectResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                break;
        }
        return collectResult;
    }
}
