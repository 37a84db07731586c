/*
 * Wraps a string and a one-argument callback as a no-argument action that, when invoked, passes
 * the string to the callback and returns Unit.
 */
package app.ui.screen;

/* Passes the captured string to the captured callback. */
public final class CallbackInvoker2 implements kotlin.jvm.functions.Function0 {
    public final int context;
    public final kotlin.jvm.functions.Function1 flags;
    public final String value;

    /**
     * Arguments arrive as selector, string, callback; the callback is kept in flags and the
     * selector in context.
     */
    public CallbackInvoker2(int i, String str, kotlin.jvm.functions.Function1 function1) {
        this.context = i;
        this.flags = function1;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Every branch, default included, makes the same call, so the result does not depend on
        // context.
        switch (this.context) {
            case 0:
                this.flags.invoke(this.value);
                break;
            case 1:
                this.flags.invoke(this.value);
                break;
            case 2:
                this.flags.invoke(this.value);
                break;
            case 3:
                this.flags.invoke(this.value);
                break;
            case 4:
                this.flags.invoke(this.value);
                break;
            case 5:
                this.flags.invoke(this.value);
                break;
            default:
                this.flags.invoke(this.value);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
