/*
 * Zero-argument action for a seat application row: running it calls a two-argument callback with
 * the stored application and a boxed Boolean chosen by the mode.
 */
package app.room3;

import com.pelvalin.app.data.net.SeatApplicationDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Mode 0 rejects the seat application, any other mode accepts it.
public final class SeatApplicationToggle implements Function0<Unit> {
    public final int mode;
    public final Function2<? super SeatApplicationDto, ? super Boolean, Unit> callback;
    /**
     * The callback receives this same reference, so it sees the application's state at call time.
     */
    public final SeatApplicationDto application;

    public SeatApplicationToggle(Function2<? super SeatApplicationDto, ? super Boolean, Unit> function2, SeatApplicationDto seatApplicationDto, int i) {
        this.mode = i;
        this.callback = function2;
        this.application = seatApplicationDto;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                Boolean accepted = Boolean.FALSE;
                this.callback.invoke(this.application, accepted);
                return Unit.INSTANCE;
            }
            // Every mode other than 0, negatives included, sends TRUE.
            default: {
                Boolean accepted = Boolean.TRUE;
                this.callback.invoke(this.application, accepted);
                return Unit.INSTANCE;
            }
        }
    }
}
