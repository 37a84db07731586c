/*
 * Wraps two no-argument actions into one callback that runs them in order, first then second, and
 * returns Unit. The kind passed to the constructor is stored, but every branch, including default
 * for any other value, does the same thing.
 */
package app.room;

public final class SequenceAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;

    /**
     * The int argument comes last, after the two actions, and becomes kind.
     */
    public SequenceAction(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Every kind runs the first action, then the second.
        switch (this.kind) {
            case 0:
                // If first throws, the exception propagates and second does not run.
                first.invoke();
                second.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                first.invoke();
                second.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                first.invoke();
                second.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                first.invoke();
                second.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                first.invoke();
                second.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                first.invoke();
                second.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                first.invoke();
                second.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
