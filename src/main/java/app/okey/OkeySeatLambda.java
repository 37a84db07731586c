/*
 * Restart lambda for a seat card. It keeps every argument of a renderSeatCard call plus two
 * changed-flag words. Each time Compose re-invokes it with a Composer, it calls renderSeatCard
 * again with the same values.
 */
package app.okey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.pelvalin.app.data.net.OkeySeatView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OkeySeatLambda implements Function2 {
    public final OkeySeatView seat;
    public final boolean isMyTurn;
    public final boolean isReady;
    public final Long tableId;
    public final boolean showReady;
    public final String status;
    public final Function0 onSeatClick;
    public final boolean isMe;
    public final Modifier modifier;
    public final FamilyChatState side;
    public final boolean isDimmed;
    /**
     * These are the two changed words of the first call; only the first gets its lowest bit set.
     */
    public final int changed;
    public final int changed1;

    public OkeySeatLambda(OkeySeatView okeySeatView, boolean z, boolean z2, Long l, boolean z3, String str, Function0 function0, boolean z4, Modifier modifier, FamilyChatState familyChatState, boolean z5, int i, int i2) {
        this.seat = okeySeatView;
        this.isMyTurn = z;
        this.isReady = z2;
        this.tableId = l;
        this.showReady = z3;
        this.status = str;
        this.onSeatClick = function0;
        this.isMe = z4;
        this.modifier = modifier;
        this.side = familyChatState;
        this.isDimmed = z5;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit forces the restarted card to run; the second word is only
        // updated.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        OkeySeatView okeySeatView = this.seat;
        FamilyChatState familyChatState = this.side;
        boolean z5 = this.isDimmed;
        // The arguments go to renderSeatCard in constructor order.
        OkeyTableScreen.renderSeatCard(okeySeatView, this.isMyTurn, this.isReady, this.tableId, this.showReady, this.status, this.onSeatClick, this.isMe, this.modifier, familyChatState, z5, composer, changedInstance, changedInstance2);
        return Unit.INSTANCE;
    }
}
