/*
 * Restart lambda for a tile row. It keeps every argument of a TileRow call plus the two
 * changed-flag words. Each time Compose re-invokes it with a Composer, it calls TileRow again with
 * the same values. The flags pass through updateChangedFlags so the restarted call gets current
 * flags.
 */
package app.okey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.pelvalin.app.data.net.OkeyColorNum;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.notifications.NotificationUiKt;

public final class OkeyBoardLambda implements Function2 {
    public final List tiles;
    public final OkeyColorNum colorNum;
    public final Integer fromIdx;
    public final Integer hoverIdx;
    public final Function1 onDragStart;
    public final Function2 onReorder;
    public final Modifier modifier;
    public final Function1 onAutoFinish;
    public final Function0 onFinish;
    public final Function1 onDiscardX;
    public final Function1 onDiscardClick;
    /**
     * The two changed words from the first call; only the first one gets its lowest bit set before
     * the update.
     */
    public final int changed;
    public final int changed1;

    public OkeyBoardLambda(List list, OkeyColorNum okeyColorNum, Integer num, Integer num2, Function1 function1, Function2 function2, Modifier modifier, Function1 function12, Function0 function0, Function1 function13, Function1 function14, int i, int i2) {
        this.tiles = list;
        this.colorNum = okeyColorNum;
        this.fromIdx = num;
        this.hoverIdx = num2;
        this.onDragStart = function1;
        this.onReorder = function2;
        this.modifier = modifier;
        this.onAutoFinish = function12;
        this.onFinish = function0;
        this.onDiscardX = function13;
        this.onDiscardClick = function14;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit marks the restarted call as forced, so TileRow runs its body
        // rather than skipping.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedInstance2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function1 function13 = this.onDiscardX;
        Function1 function14 = this.onDiscardClick;
        // The arguments go to TileRow in the order they were captured, which is also the
        // constructor order.
        NotificationUiKt.TileRow(this.tiles, this.colorNum, this.fromIdx, this.hoverIdx, this.onDragStart, this.onReorder, this.modifier, this.onAutoFinish, this.onFinish, function13, function14, composer, changedInstance, changedInstance2);
        return Unit.INSTANCE;
    }
}
