/*
 * Click action that asks the view model to take the seat shown by the captured seat view, using
 * its seatIndex. Both index branches make the same call.
 */
package app.okey;

import com.pelvalin.app.data.net.OkeySeatView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OkeySeatClickAction implements Function0 {
    public final int index;
    public final OkeyTableViewModel viewModel;
    public final OkeySeatView seat;

    public OkeySeatClickAction(OkeyTableViewModel okeyTableViewModel, OkeySeatView okeySeatView, int i) {
        this.index = i;
        this.viewModel = okeyTableViewModel;
        this.seat = okeySeatView;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // The seat index is read from the captured view at click time, not when the action
                // was built.
                int seatIndex = this.seat.seatIndex;
                this.viewModel.takeSeat(seatIndex);
                return Unit.INSTANCE;
            }
            default: {
                int seatIndex = this.seat.seatIndex;
                this.viewModel.takeSeat(seatIndex);
                return Unit.INSTANCE;
            }
        }
    }
}
