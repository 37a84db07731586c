/*
 * Sets one Compose state flag to true through a RoomScreenKt helper and asks the RoomViewModel for
 * work, with variant choosing which helper and which request, and in what order.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {

    public final int variant;
    public final RoomViewModel viewModel;
    public final MutableState flag;

    public DialogDismissAction(RoomViewModel viewModel, MutableState flag, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1, 2 and any unlisted value all set the flag with setFlag2 before
        // refreshRoom runs.
        switch (variant) {
            case 0:
                RoomScreenKt.setFlag2(flag, true);
                viewModel.refreshRoom();
                return Unit.INSTANCE;
            case 1:
                RoomScreenKt.setFlag2(flag, true);
                viewModel.refreshRoom();
                return Unit.INSTANCE;
            case 2:
                RoomScreenKt.setFlag2(flag, true);
                viewModel.refreshRoom();
                return Unit.INSTANCE;
            case 3:
                // Variants 3 and 5 use the other order: requestSync is issued first, and only then
                // is the seat error flag raised.
                viewModel.requestSync();
                RoomScreenKt.showSeatError(flag, true);
                return Unit.INSTANCE;
            case 4:
                // Variant 4 marks the flag selected before calling connect on the connector, so
                // the flag is already true if connect throws.
                RoomScreenKt.setSelected(flag, true);
                viewModel.getConnector().connect();
                return Unit.INSTANCE;
            case 5:
                viewModel.requestSync();
                RoomScreenKt.showSeatError(flag, true);
                return Unit.INSTANCE;
            default:
                RoomScreenKt.setFlag2(flag, true);
                viewModel.refreshRoom();
                return Unit.INSTANCE;
        }
    }
}
