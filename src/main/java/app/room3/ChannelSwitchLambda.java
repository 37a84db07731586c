/*
 * A one-argument callback that receives a room id as a Long, clears one pending room effect chosen
 * by kind, and, when the id differs from the room shown now, leaves this room and navigates to the
 * new one. Kind 0 cancels the boost job and clears its holder, kind 1 does the same for the rocket
 * job and banner, and any other kind calls cancelAndReset on the view model.
 */
package app.room3;

import kotlinx.coroutines.Job;
import app.nav.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelSwitchLambda implements Function1 {
    public final AppNavigator onDone;
    public final long roomId;
    public final RoomViewModel viewModel;
    public final int kind;

    public ChannelSwitchLambda(RoomViewModel roomViewModel, long roomId, AppNavigator screen, int n) {
        this.kind = n;
        this.viewModel = roomViewModel;
        this.roomId = roomId;
        this.onDone = screen;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument throws on unboxing, and a non-Long one fails the cast, before any effect
        // is cleared.
        long longValue = ((Long) obj).longValue();
        switch (this.kind) {
            case 0:
                Job asyncJob = this.viewModel.getBoostJob();
                if (asyncJob != null) {
                    asyncJob.cancel(null);
                }
                this.viewModel.getBoostHolder().setValue(null);
                // Choosing the room already shown only clears the effect; leaving and navigating
                // happen only for a different id.
                if (longValue != this.roomId) {
                    this.viewModel.leaveRoom();
                    this.onDone.goBack();
                    this.onDone.openRoom(longValue);
                }
                return Unit.INSTANCE;
            case 1:
                Job asyncJob2 = this.viewModel.getRocketJob();
                if (asyncJob2 != null) {
                    asyncJob2.cancel(null);
                }
                this.viewModel.getRocketBanner().setValue(null);
                if (longValue != this.roomId) {
                    this.viewModel.leaveRoom();
                    this.onDone.goBack();
                    this.onDone.openRoom(longValue);
                }
                return Unit.INSTANCE;
            default:
                this.viewModel.cancelAndReset();
                if (longValue != this.roomId) {
                    this.viewModel.leaveRoom();
                    this.onDone.goBack();
                    this.onDone.openRoom(longValue);
                }
                return Unit.INSTANCE;
        }
    }
}
