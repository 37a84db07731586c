package app.arena;

public final class BannerCallbackInvoker implements f7.a {

    public final int kind;
    public final f7.c_2 callback;
    public final SeatSlice value;

    public BannerCallbackInvoker(f7.c_2 callback, SeatSlice slice, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = slice;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and 4 dereference value, so a null slice throws there.
                this.callback.invoke(this.value.seatIndex);
                return R6.D_2.a;
            case 1:
                f7.c_2 callback = this.callback;
                SeatSlice slice = this.value;
                // Only this branch tolerates a null slice, passing seat 0 instead.
                callback.invoke(slice != null ? slice.seatIndex : 0);
                return R6.D_2.a;
            case 2:
                this.callback.invoke(this.value.seatIndex);
                return R6.D_2.a;
            case 3:
                // Kind 3 and the default pass the whole slice, the others its seatIndex.
                this.callback.invoke(this.value);
                return R6.D_2.a;
            case 4:
                this.callback.invoke(this.value.seatIndex);
                return R6.D_2.a;
            default:
                this.callback.invoke(this.value);
                return R6.D_2.a;
        }
    }
}
