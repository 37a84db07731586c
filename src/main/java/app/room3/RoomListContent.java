/*
 * Stores the arguments of RoomScreenKt.RoomList so a recompose scope can call it again through
 * Function2; the Integer from the scope is unused. Both switch branches make the same call, so the
 * mode changes nothing.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomListContent implements Function2<Composer, Integer, Unit> {
    public final int mode;
    public final List items;
    public final long timestamp;
    public final Function1 onResult;
    public final int changed;

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Argument order differs from the field order: the fourth argument becomes changed and the
     * last becomes mode.
     */
    public RoomListContent(List list, long j, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.items = list;
        this.timestamp = j;
        this.onResult = function1;
        this.changed = i;
    }

    public final void invoke(Composer composer, int i) {
        switch (this.mode) {
            case 0: {
                // The OR sets the lowest bit first, so changed 2 is passed as
                // updateChangedFlags(3).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.RoomList(this.items, this.timestamp, this.onResult, composer, flags);
                break;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomScreenKt.RoomList(this.items, this.timestamp, this.onResult, composer, flags);
                break;
            }
        }
    }
}
