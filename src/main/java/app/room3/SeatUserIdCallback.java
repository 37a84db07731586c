/*
 * Zero-argument action that looks up the user id on the stored RoomTarget when run and passes it
 * to a one-argument callback. All five branches do the same thing, so index has no effect on the
 * result.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the target's user id to the callback; every mode does the same.
public final class SeatUserIdCallback implements Function0<Unit> {
    public final int index;
    public final Function1<? super Long, Unit> callback;
    /**
     * Read only inside invoke, so the id is the target's value at the time of the call, not at
     * construction.
     */
    public final RoomTarget holder;

    public SeatUserIdCallback(Function1<? super Long, Unit> function1, RoomTarget roomTarget, int i) {
        this.index = i;
        this.callback = function1;
        this.holder = roomTarget;
    }

    @Override
    public final Unit invoke() {
        // Index values 0 to 3 and any other value reach identical code; giving an index its own
        // behaviour means editing its branch.
        switch (this.index) {
            case 0: {
                Long l = this.holder.getUserId();
                this.callback.invoke(l);
                return Unit.INSTANCE;
            }
            case 1: {
                Long l2 = this.holder.getUserId();
                this.callback.invoke(l2);
                return Unit.INSTANCE;
            }
            case 2: {
                Long l3 = this.holder.getUserId();
                this.callback.invoke(l3);
                return Unit.INSTANCE;
            }
            case 3: {
                Long l4 = this.holder.getUserId();
                this.callback.invoke(l4);
                return Unit.INSTANCE;
            }
            default: {
                Long l5 = this.holder.getUserId();
                this.callback.invoke(l5);
                return Unit.INSTANCE;
            }
        }
    }
}
