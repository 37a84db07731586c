/*
 * Captures the arguments of RoomScreenKt.PaddedButton so a recompose scope can call it again
 * through the two-argument Function2 entry point; the Integer the scope passes is ignored.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoomContentLambda implements Function2<Composer, Integer, Unit> {
    public final RoomUiState state;
    public final Function1<? super Long, Unit> listener;
    public final float alpha;
    public final int flags;
    public final int changedBits;

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public RoomContentLambda(RoomUiState roomUiState, Function1<? super Long, Unit> function1, float f, int i, int i2) {
        this.state = roomUiState;
        this.listener = function1;
        this.alpha = f;
        this.flags = i;
        this.changedBits = i2;
    }

    public final void invoke(Composer composer, int i) {
        // Only the first flag word gets its lowest bit set and goes through updateChangedFlags, so
        // flags 4 becomes updateChangedFlags(5); changedBits is passed as given.
        RoomScreenKt.PaddedButton(this.state, this.listener, this.alpha, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedBits);
    }
}
