package app.flow2;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    /**
     * Transient, so serializing the exception leaves out the collector.
     */
    public final transient t7.g_2 collector;

    public FlowAbortException(t7.g_2 collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    // Skips capturing a stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
