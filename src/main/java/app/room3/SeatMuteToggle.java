/*
 * Zero-argument action for a seat control: running it reads the current flag from the stored
 * SeatDto and calls the callback with the seat and the negated value, so each press asks for the
 * opposite of the state it sees.
 */
package app.room3;

import com.pelvalin.app.data.net.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Mode 0 toggles the seat lock, the other modes toggle its mute flag.
public final class SeatMuteToggle implements Function0<Unit> {
    /**
     * 0 selects the lock flag; 1, 2 and every other value select isMuted through identical
     * branches.
     */
    public final int index;
    public final Function2<? super SeatDto, ? super Boolean, Unit> callback;
    public final SeatDto seat;

    public SeatMuteToggle(Function2<? super SeatDto, ? super Boolean, Unit> function2, SeatDto seatDto, int i) {
        this.index = i;
        this.callback = function2;
        this.seat = seatDto;
    }

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0: {
                SeatDto seatDto = this.seat;
                // Read when the action runs, not at construction; a seat whose isLocked is true at
                // that moment yields locked false.
                Boolean locked = !seatDto.isLocked;
                this.callback.invoke(seatDto, locked);
                return Unit.INSTANCE;
            }
            case 1: {
                SeatDto seatDto2 = this.seat;
                // Same negation for mute: isMuted false at call time sends true.
                Boolean muted = !seatDto2.isMuted;
                this.callback.invoke(seatDto2, muted);
                return Unit.INSTANCE;
            }
            case 2: {
                SeatDto seatDto3 = this.seat;
                Boolean muted = !seatDto3.isMuted;
                this.callback.invoke(seatDto3, muted);
                return Unit.INSTANCE;
            }
            default: {
                SeatDto seatDto5 = this.seat;
                Boolean muted = !seatDto5.isMuted;
                this.callback.invoke(seatDto5, muted);
                return Unit.INSTANCE;
            }
        }
    }
}
