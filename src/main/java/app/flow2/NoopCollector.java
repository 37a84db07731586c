/*
 * Shared collector whose emit ignores each value and returns Unit at once, never suspending.
 */
package app.flow2;

public final class NoopCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
