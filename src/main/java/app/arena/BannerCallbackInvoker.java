/*
 * Turns a one-argument callback into a no-argument function by binding a SeatSlice, and kind
 * chooses what the callback receives. Kinds 0, 2 and 4 pass the slice's seat index. Kind 1 passes
 * the seat index, or 0 when the slice is null. Kind 3 and any other kind pass the slice itself.
 * Each call returns Unit.
 */
package app.arena;

public final class BannerCallbackInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final SeatSlice value;

    public BannerCallbackInvoker(kotlin.jvm.functions.Function1 callback, SeatSlice slice, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = slice;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Throws NullPointerException if value is null.
            case 0:
                this.callback.invoke(this.value.getSeatIndex());
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.functions.Function1 callback = this.callback;
                SeatSlice slice = this.value;
                callback.invoke(slice != null ? slice.getSeatIndex() : 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value.getSeatIndex());
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.value.getSeatIndex());
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
