/*
 * Sends one clamped integer to callback each time it is invoked. Mode 0 subtracts offset from
 * value and raises the result to at least limit; any other mode adds them and lowers the result to
 * at most limit.
 */
package app.admin;

public final class ClampedCallback implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 callback;
    public final int value;
    public final Integer offset;
    public final int limit;

    public ClampedCallback(kotlin.jvm.functions.Function1 callback, int value, Integer offset, int limit, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.value = value;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke() {
        // offset is unboxed, so it must be non-null. Example for mode 0: value 5, offset 3, limit
        // 0 gives 2, while value 1 gives -2, which is raised to 0.
        if (this.mode == 0) {
            int newVal = this.value - this.offset;
            callback.invoke(newVal < this.limit ? limit : Integer.valueOf(newVal));
            return kotlin.Unit.INSTANCE;
        } else {
            int newVal2 = this.offset + this.value;
            callback.invoke(newVal2 > this.limit ? limit : Integer.valueOf(newVal2));
            return kotlin.Unit.INSTANCE;
        }
    }
}
