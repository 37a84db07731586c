/*
 * Zero-argument action that reads the user id from the stored RoomTarget when run and passes it
 * with the stored text to a two-argument callback; both switch branches are identical.
 */
package app.room3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Passes the target's user id together with the text to the callback.
public final class SeatUserStringCallback implements Function0<Unit> {
    public final int index;
    public final Function2<? super Long, ? super String, Unit> callback;
    public final RoomTarget seat;
    public final String text;

    public SeatUserStringCallback(Function2<? super Long, ? super String, Unit> function2, RoomTarget roomTarget, String str, int i) {
        this.index = i;
        this.callback = function2;
        this.seat = roomTarget;
        // The text is fixed at construction, while the id is read later inside invoke.
        this.text = str;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0: {
                Long l = this.seat.getUserId();
                this.callback.invoke(l, this.text);
                return Unit.INSTANCE;
            }
            default: {
                Long l2 = this.seat.getUserId();
                this.callback.invoke(l2, this.text);
                return Unit.INSTANCE;
            }
        }
    }
}
