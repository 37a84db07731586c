/*
 * CancellationException with a fixed message that records the collector it concerns.
 */
package app.flow2;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    /**
     * Transient, so Java serialization of the exception leaves the collector out.
     */
    public final transient kotlinx.coroutines.flow.FlowCollector collector;

    public FlowAbortException(kotlinx.coroutines.flow.FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    // Skips capturing a stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace is set and this is returned without calling super.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
