/*
 * Bundles many small click handlers into one Function0 whose behaviour is chosen by branch. target
 * and payload are untyped, and each branch casts them to the types it expects, so a branch paired
 * with the wrong objects fails with ClassCastException only when invoked, not when built. Most
 * branches forward an id or object to a callback, write a state holder or navigate, and return
 * Unit. The default branch instead returns a Pair or null.
 */
package app.room3;

import com.pelvalin.app.AppContainer.RoomTrack;
import com.pelvalin.app.data.net.GiftDto;
import com.pelvalin.app.data.net.OkeySalonTable;
import com.pelvalin.app.data.net.OkeySeatView;
import com.pelvalin.app.data.net.OkeyTableView;
import com.pelvalin.app.data.net.RoomFollower;
import com.pelvalin.app.data.net.RoomTopItem;
import app.nav.AppNavigator;
import app.okey.OkeyTableViewModel;
import app.okey.SetPrivateRequestKt;
import app.arena.BannerAnimationState;
import app.arena.GameComposablesKt;

public final class CallbackAction implements kotlin.jvm.functions.Function0 {
    /**
     * Values 0 to 9 have their own case in invoke; any other value falls through to the
     * text-measuring default.
     */
    public final int branch;

    /**
     * Its role depends on branch: a callback, a view model, a UI state, a table, a seat or a
     * banner state, as cast in invoke.
     */
    public final Object target;

    /**
     * Its role also depends on branch: a track, a ranking or follower item, a navigator, a table
     * view, a state holder, a seat, a gift or a text measurer.
     */
    public final Object payload;

    public CallbackAction(Object target, int branch, Object payload) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Only the track id reaches the callback, not the whole RoomTrack.
                String trackId = ((RoomTrack) this.payload).getTrackId();
                ((kotlin.jvm.functions.Function1) this.target).invoke(trackId);
                return kotlin.Unit.INSTANCE;
            case 1:
                // For a host the press does nothing, though invoke still returns Unit.
                if (!((RoomUiState) this.target).isHost()) {
                    ((kotlin.jvm.functions.Function0) this.payload).invoke();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Long userId = ((RoomTopItem) this.payload).getUserId();
                ((kotlin.jvm.functions.Function1) this.target).invoke(userId);
                return kotlin.Unit.INSTANCE;
            case 3:
                Long userId2 = ((RoomFollower) this.payload).getUserId();
                ((kotlin.jvm.functions.Function1) this.target).invoke(userId2);
                return kotlin.Unit.INSTANCE;
            // The room view model is reset before the recharge screen is opened.
            case 4:
                ((RoomViewModel) this.target).resetState();
                ((AppNavigator) this.payload).openRecharge();
                return kotlin.Unit.INSTANCE;
            case 5:
                // This is the only branch that tolerates a null target; with no table, the press
                // is ignored.
                OkeySalonTable okeySalonTable = (OkeySalonTable) this.target;
                if (okeySalonTable != null) {
                    long j = okeySalonTable.getRoomId();
                    ((AppNavigator) this.payload).openRoom(j);
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                // Negates getDavetli from the payload, so each press requests the opposite of the
                // table's current value.
                boolean z = !((OkeyTableView) this.payload).getDavetli();
                OkeyTableViewModel viewModel = (OkeyTableViewModel) this.target;
                // Fails fast with NullPointerException if the view model is null, before runAction
                // is reached.
                viewModel.getClass();
                viewModel.runAction(null, SetPrivateRequestKt.setPrivateRequest(viewModel, z));
                return kotlin.Unit.INSTANCE;
            // Writes the target seat into the payload state, so target is the seat and payload is
            // the holder here, reversed from branch 8.
            case 7:
                ((androidx.compose.runtime.MutableState) this.payload).setValue((OkeySeatView) this.target);
                return kotlin.Unit.INSTANCE;
            case 8:
                ((kotlin.jvm.functions.Function1) this.target).invoke((OkeySeatView) this.payload);
                return kotlin.Unit.INSTANCE;
            case 9:
                ((kotlin.jvm.functions.Function1) this.target).invoke((GiftDto) this.payload);
                return kotlin.Unit.INSTANCE;
            default:
                // Measures the "<n>x" label only when the count is at least 2.
                int intValue = ((BannerAnimationState) this.target).indexAnim.getIntValue();
                Number valueOf = Integer.valueOf(intValue);
                // A count of 0 or 1 gives null and nothing is measured; a count of 3 yields the
                // text "3x".
                if (intValue < 2) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    int intValue2 = valueOf.intValue();
                    Integer num = intValue2;
                    androidx.compose.ui.text.AnnotatedString text = new androidx.compose.ui.text.AnnotatedString(intValue2 + "x", java.util.Collections.emptyList(), java.util.Collections.emptyList());
                    androidx.compose.ui.text.TextStyle labelStyle = GameComposablesKt.getLabelStyle();
                    // Measured with the shared label style, so any change to that style also
                    // changes this layout.
                    androidx.compose.ui.text.TextLayoutResult layout = app.admin.TextBridge.measure((androidx.compose.ui.text.TextMeasurer) this.payload, text, labelStyle);
                    // Returns the count together with its measured layout, so the caller gets both
                    // in one value.
                    return new kotlin.Pair(num, layout);
                }
                return null;
        }
    }
}
